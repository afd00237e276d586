/*
 * Draws the admin gallery dashboard from two flows on the same view model. The first flow is
 * `galleryList`. While it is loading, a full-screen progress bar shows. On success the screen
 * shows published and unpublished counts, two filter cards that toggle, and a two-column grid
 * whose cells open the gallery info route. On failure the error goes to `onAPIFailed`. A floating
 * button sets a local flag that shows `AddGalleryItemPopupScreen`, which gets the same view model.
 * The second flow, `addGalleryResult`, is watched on its own: it shows a progress dialog while
 * loading and, on success, calls `getGalleryList(0, false)` so the grid is rebuilt from fresh
 * data.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.gallery.AddGalleryItemPopupScreen
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarTopCard
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Keeps no data of its own beyond two remembered flags. Everything it shows is read from the view
 * model's state flows on each recomposition.
 */
@Composable
fun GalleryDashboardScreen(
    viewModel: GalleryViewModel,
    navController: NavController
) {
    // Remembered outside the gallery `when`, so the popup stays open even if the list state
    // changes between Loading, Success and Failure while it is shown. Its value is true only
    // between the button press and the popup's `onDismiss`.
    val isAddGalleryItem= remember {
        mutableStateOf(false)
    }
    // Passes `darkTheme = false`, so this screen uses the light colour scheme whatever the system
    // setting is.
    AppTheme(darkTheme = false) {
        // The list, the floating button and both dialogs share this Box. Children declared later
        // draw on top of earlier ones.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Every value emitted by `galleryList` recomposes this block and runs the `when` below
            // again.
            val galleryState= viewModel.galleryList.collectAsState()
            // All four cases are handled, including null. When the value is null, the Box holds
            // only the floating button.
            when(galleryState.value){
                is Resource.Loading->{
                    FullScreenProgressbar()
                }
                is Resource.Success->{
                    // Counts are taken with `== true` and `== false`. An item whose flag matches
                    // neither test is left out of both counts and out of filters 1 and 2, but
                    // still shows under filter 0. Example: items flagged true, true, false give 2
                    // published, 1 unpublished and a total of 3.
                    val publishedItems=(galleryState.value as Resource.Success).result.filter { it.ispublished==true }.size
                    val unpublishedItems=(galleryState.value as Resource.Success).result.filter { it.ispublished==false }.size
                    // Filter codes: 0 shows all items, 1 shows published and 2 shows unpublished.
                    // This state is remembered inside the Success branch. If the list state passes
                    // through Loading, for example during the refresh after an add, the branch
                    // leaves composition and the filter resets to 0.
                    val selectedFilter= remember {
                        mutableStateOf(0)
                    }
                    // Recomputed on every recomposition from the current result. Any value other
                    // than 1 or 2 falls through to the full list.
                    val displayItems=when(selectedFilter.value){
                        1->{
                            (galleryState.value as Resource.Success).result.filter { it.ispublished==true }
                        }
                        2->{
                            (galleryState.value as Resource.Success).result.filter { it.ispublished==false }
                        }
                        else->{
                            (galleryState.value as Resource.Success).result
                        }
                    }
                    Column(modifier = Modifier) {
                        Spacer(modifier = Modifier.height(10.dp))
                        // Reuses the calendar top card with published, unpublished and their sum.
                        // The total is the sum of the two counts, not the size of the result list.
                        AdminCalendarTopCard(publishedItems, unpublishedItems, publishedItems+unpublishedItems, "Total Image Galleries")

                        /* Filter Section */
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = MaterialTheme.spacing.small,
                                    end = MaterialTheme.spacing.small),
                            horizontalArrangement = Arrangement.SpaceAround,
                            verticalAlignment = Alignment.Top,
                        ) {
                            /* Published */
                            Card(
                                modifier = Modifier
                                    .weight(0.45f)
                                    .clickable(onClick = {
                                        if (selectedFilter.value == 1) {
                                            // Tapping the card that is already selected clears the
                                            // filter back to 0.
                                            selectedFilter.value = 0
                                        } else {
                                            // Otherwise this card is selected, which also replaces
                                            // filter 2. Example: filter 2 is active, tapping
                                            // Published gives 1, and tapping Published again gives
                                            // 0.
                                            selectedFilter.value = 1
                                        }
                                    }),
                                colors = CardDefaults.cardColors(
                                    containerColor = if (selectedFilter.value == 1) mainColor else Color.White
                                ),
                                elevation = CardDefaults.cardElevation(
                                    defaultElevation = 30.dp,
                                )
                            ) {
                                // Count and label text turn white when the card is selected, so
                                // they stay readable on the `mainColor` background.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            top = MaterialTheme.spacing.small,
                                            bottom = MaterialTheme.spacing.small
                                        ),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {

                                    // Shows the published count from the whole result, not from
                                    // the filtered list, so the number does not change when a
                                    // filter is chosen.
                                    Text(text = "${publishedItems}",
                                        color = if (selectedFilter.value == 1) Color.White else MaterialTheme.colorScheme.primary,
                                        fontSize = 25.sp, fontWeight = FontWeight.Bold)
                                    Spacer(modifier = Modifier.height(8.dp))
                                    Text(text = "Published", fontSize = 12.sp,
                                        color = if (selectedFilter.value == 1) Color.White else MaterialTheme.colorScheme.primary,
                                        fontWeight = FontWeight.SemiBold)
                                }
                            }

                            // The weights 0.45, 0.1 and 0.45 add up to 1. The two cards get equal
                            // widths with a gap of one tenth of the row between them.
                            Spacer(modifier = Modifier.weight(0.1f))


                            /* Unpublished */
                            Card(
                                modifier = Modifier
                                    .weight(0.45f)
                                    .clickable(onClick = {
                                        if (selectedFilter.value == 2) {
                                            // Same toggle as the Published card, using code 2:
                                            // tapping the selected card clears the filter.
                                            selectedFilter.value = 0
                                        } else {
                                            // Selecting Unpublished replaces filter 1 if it was
                                            // active.
                                            selectedFilter.value = 2
                                        }
                                    }),
                                colors = CardDefaults.cardColors(
                                    containerColor = if (selectedFilter.value == 2) mainColor else Color.White
                                ),
                                elevation = CardDefaults.cardElevation(
                                    defaultElevation = 30.dp,
                                )
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            top = MaterialTheme.spacing.small,
                                            bottom = MaterialTheme.spacing.small
                                        ),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {

                                    // The unpublished count also comes from the whole result, not
                                    // from `displayItems`.
                                    Text(text = "${unpublishedItems}",
                                        color = if (selectedFilter.value == 2) Color.White else MaterialTheme.colorScheme.primary,
                                        fontSize = 25.sp, fontWeight = FontWeight.Bold)
                                    Spacer(modifier = Modifier.height(8.dp))
                                    Text(text = "Unpublished", fontSize = 12.sp,
                                        color = if (selectedFilter.value == 2) Color.White else MaterialTheme.colorScheme.primary,
                                        fontWeight = FontWeight.SemiBold)
                                }
                            }
                        }

                        Spacer(modifier = Modifier.height(5.dp))

                        // Two fixed columns. Cells are filled left to right, row by row, in
                        // `displayItems` order.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier.fillMaxSize(),
                        ) {
                            // `pos` runs from 0 to `displayItems.size - 1`, so `get(pos)` stays in
                            // range for the list captured in this recomposition.
                            items(displayItems.size) { pos ->
                                val item = displayItems.get(pos)
                                // The whole cell, padding included, is clickable. It navigates to
                                // the Info route with a slash and the item's id appended, for
                                // example `route + "/7"` for id 7.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            top = MaterialTheme.spacing.medium,
                                            start = MaterialTheme.spacing.medium,
                                            end = MaterialTheme.spacing.medium,
                                            bottom = 6.dp
                                        )
                                        .clickable(onClick = {
                                            navController.navigate(AdminAppScreen.AdminGallery.Info.route + "/${(item.id)}")
                                        })
                                ) {
                                    // The card has a fixed height of 125dp. The 100dp image, two
                                    // 5dp spacers, the title row and the date row all have to
                                    // share that height.
                                    Card(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(125.dp),
                                        elevation = CardDefaults.cardElevation(
                                            defaultElevation = 25.dp,
                                            pressedElevation = 25.dp,
                                            focusedElevation = 25.dp
                                        ),
                                        shape = RoundedCornerShape(corner = CornerSize(5.dp)),
                                        colors = CardDefaults.cardColors(containerColor = Color.White)
                                    ) {
                                        // Every cell draws the same drawable resource. No field of
                                        // the item feeds the image.
                                        Column(modifier = Modifier.fillMaxSize()) {


                                            /* Image Here */
                                            Image(painter = painterResource(id = R.drawable.splash_img),
                                                contentDescription = "Cal Img",
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .height(100.dp),
                                                contentScale = ContentScale.Crop)

                                            // Gap between the image and the title row.
                                            Spacer(modifier = Modifier.height(5.dp))

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(start = MaterialTheme.spacing.small),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {

                                                // A null title shows as empty text. A long title
                                                // wraps to at most two lines and then ends in an
                                                // ellipsis.
                                                Text(
                                                    text = item.title ?: "",
                                                    maxLines = 2,
                                                    fontSize = 10.sp,
                                                    overflow = TextOverflow.Ellipsis,
                                                    color = Color.Black
                                                )
                                            }

                                            // Gap between the title row and the row with the date
                                            // and count.
                                            Spacer(modifier = Modifier.height(5.dp))

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(
                                                        start = MaterialTheme.spacing.small,
                                                        end = MaterialTheme.spacing.small
                                                    ),
                                                horizontalArrangement = Arrangement.SpaceBetween,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {

                                                // The second positional argument is the content
                                                // description. Passing null makes the icon
                                                // decorative to accessibility services.
                                                Icon(
                                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_date),
                                                    null,
                                                    tint = mainColor,
                                                    modifier = Modifier.size(10.dp)
                                                )
                                                // Small fixed gap between the date icon and the date
                                                // text.
                                                Spacer(modifier = Modifier.width(4.dp))

                                                // `eventdate` is shown exactly as received, with no
                                                // parsing or formatting. Null shows as empty.
                                                Text(
                                                    text = item.eventdate ?: "",
                                                    maxLines = 1,
                                                    fontSize = 7.sp,
                                                    overflow = TextOverflow.Ellipsis,
                                                    color = Color.Black
                                                )

                                                // This weighted spacer takes all the space left in
                                                // the row, which pushes the views icon and count to
                                                // the right edge.
                                                Spacer(modifier = Modifier.weight(1f))

                                                // Decorative icon, tinted `mainColor` like the date
                                                // icon.
                                                Icon(
                                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_views),
                                                    null,
                                                    tint = mainColor,
                                                    modifier = Modifier.size(10.dp)
                                                )
                                                // The same 4dp gap as on the date side.
                                                Spacer(modifier = Modifier.width(4.dp))

                                                // The number beside this icon is the size of
                                                // `attachments`. For example, three attachments show
                                                // "3".
                                                Text(
                                                    text = "${item.attachments.size}",
                                                    maxLines = 1,
                                                    fontSize = 7.sp,
                                                    overflow = TextOverflow.Ellipsis,
                                                    color = Color.Black
                                                )
                                            }
                                        }

                                    }
                                }
                            }

                            // A trailing 50dp item. It gives scroll room below the last row, where
                            // the bottom-end floating button sits. In the two-column grid it takes
                            // one cell.
                            item {
                                // Only a spacer; it has no click handler and no content.
                                Spacer(Modifier.height(50.dp))
                            }
                        }
                    }
                }
                is Resource.Failure->{
                    // Any error body that contains "204" anywhere is treated as empty data: a
                    // fixed message is shown and `false` is passed as the second argument. All
                    // other failures pass the raw error body with the default second argument.
                    when {
                        (galleryState.value as Resource.Failure).errorMsgBody.contains("204") -> { onAPIFailed("No data for image gallery",false) }
                        else -> {
                            // The raw error body is passed through unchanged.
                            onAPIFailed((galleryState.value as Resource.Failure).errorMsgBody)
                        }
                    }
                }
                // Nothing is drawn for null. The floating button below is still shown.
                null -> {}
            }


            /* Add Gallery Item Floating Btn */
            FloatingActionButton(
                    onClick = {
                        isAddGalleryItem.value=true
                    },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(30.dp),
                ) {
                    // Pressing the button only sets the flag; the popup appears on the next
                    // recomposition. Because it is declared after the list content in the Box, the
                    // button draws above the grid.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_add),
                        contentDescription = "Add Btn", tint = Color.White
                    )
                }



            /* Add Gallery Item */
            if(isAddGalleryItem.value){
                // The popup gets the same view model, so the result of its add request arrives
                // through `addGalleryResult`, which is watched below. Dismissing the popup clears
                // the flag.
                AddGalleryItemPopupScreen(viewModel = viewModel, onDismiss = {
                    isAddGalleryItem.value=false
                })
            }

            // Watched independently of `galleryList`. This `when` and the gallery `when` can both
            // show something at the same time.
            val addItemObject=viewModel.addGalleryResult.collectAsState()
            when(addItemObject.value){
                is Resource.Failure->{
                    // Add failures pass the raw error body to `onAPIFailed` with the default
                    // second argument. The "204" special case is not applied here.
                    onAPIFailed((addItemObject.value as Resource.Failure).errorMsgBody)
                }
                is Resource.Loading->{
                    // `onDismissRequest` is empty, so back presses and outside taps do not close
                    // this dialog. It goes away only when `addGalleryResult` leaves Loading.
                    Dialog(
                        onDismissRequest = { },
                    ) {
                        // The progress indicator sits centred in a 90dp white rounded square
                        // inside the dialog.
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .size(90.dp)
                                .background(Color.White, shape = RoundedCornerShape(corner = CornerSize(10.dp)))
                        ) {
                            // Spinner in `mainColor`; it has no cancel action.
                            CircularProgressIndicator(color = mainColor)
                        }
                    }
                }
                is Resource.Success->{
                    // The key is the constant `true`, so the block runs once each time this
                    // Success branch enters composition. Further Success values that arrive
                    // without the state leaving Success do not run it again. The refresh reloads
                    // the gallery list, and if that emits Loading, the grid's filter resets to 0.
                    LaunchedEffect(key1 = true, block ={
                        /* Refresh */
                        viewModel.getGalleryList(0, false)
                    })
                }
                // Nothing is drawn for null; no add request has reported yet.
                null -> {}
            }

        }
    }
}
