/*
 * Renders the admin video gallery dashboard from the view model's video gallery list: a progress
 * indicator while loading, a message on failure, and otherwise published and unpublished counts,
 * two filter cards and a two-column grid. The top-level lambdas are handler factories that capture
 * a MutableState and set it when invoked. The add flag belongs to the caller, and the filter mode
 * is remembered inside the success branch. Tapping a grid item saves the gallery id on the current
 * back stack entry and then navigates to the info route. A second collection of the add result
 * reloads both gallery lists once an add succeeds, blocks with a progress dialog while it runs,
 * and reports failures.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery.video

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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.gallery.GalleryItem as GalleryItemModel
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.gallery.AddGalleryItemPopupScreen
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarTopCard
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryDashCommonItem
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Each call returns a new closure over the given state. Invoking it sets the flag to true, and on
 * the next recomposition invoke() shows the add popup.
 */
internal val openAddGalleryItem: (isAddGalleryItem: MutableState<Boolean>) -> (() -> Unit) = { isAddGalleryItem ->
    {
        isAddGalleryItem.value = true
    }
}

/**
 * Passed to the popup as onDismiss. Clearing the flag takes the popup out of composition.
 */
internal val closeAddGalleryItem: (isAddGalleryItem: MutableState<Boolean>) -> (() -> Unit) = { isAddGalleryItem ->
    {
        isAddGalleryItem.value = false
    }
}

/**
 * Does nothing, so a back press or an outside tap leaves the progress dialog open. The dialog goes
 * away only when addGalleryResult stops being Loading.
 */
internal val addGalleryDialogDismiss: () -> Unit = {}

/**
 * Sets a fixed mode rather than toggling it, so tapping the published card twice keeps mode 1.
 */
internal val publishedFilterClick: (state: MutableState<Int>) -> (() -> Unit) = { state ->
    {
        state.value = 1
    }
}

/**
 * Same pattern as the published handler, but selects mode 2.
 */
internal val unpublishedFilterClick: (state: MutableState<Int>) -> (() -> Unit) = { state ->
    {
        state.value = 2
    }
}

internal val galleryGridItemClick: (navController: NavController, it: GalleryItemModel) -> (() -> Unit) = { navController, it ->
    {
        // Must run before navigate(): afterwards currentBackStackEntry is the detail screen's
        // entry, not this one. The key string has to match the one the reader uses. Saved state
        // only takes values it can put in a Bundle, so the gallery is kept by its id.
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "selectedVideoGallery",
            it.id,
        )
        // The id is appended as a path segment, so a route R and an id of 7 give "R/7".
        navController.navigate(
            route = AdminAppScreen.AdminGallery.VideoGalleryInfo.route + "/${it.id}",
        )
    }
}

/**
 * Because invoke is an operator, callers can run an instance as if it were a composable function.
 * The add flag is passed in, so the caller and this class share it.
 */
internal class VideoGalleryDashboardContent(
    private val viewModel: GalleryViewModel,
    private val isAddGalleryItem: MutableState<Boolean>,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // collectAsState recomposes this Box each time the list's value changes. A value that
            // matches none of the three branches draws nothing here, but the button, popup and
            // add-result handling below still run.
            when (val response = viewModel.videoGalleryList.collectAsState().value) {
                is Resource.Loading -> {
                    FullScreenProgressbar()
                }

                is Resource.Success -> {
                    // Both counts come from a separate pass over the full result, so they do not
                    // depend on the active filter.
                    val publishedCount = response.result.filter { it.ispublished }.size
                    val unpublishedCount = response.result.filter { !it.ispublished }.size
                    // 0 = all items, 1 = published only, 2 = unpublished only
                    val filterMode = remember { mutableStateOf(0) }
                    // With 3 published and 2 unpublished items, mode 1 shows 3 cells, mode 2 shows
                    // 2 and mode 0 shows all 5.
                    val filteredList = when (filterMode.value) {
                        1 -> {
                            response.result.filter { it.ispublished }
                        }

                        2 -> {
                            response.result.filter { !it.ispublished }
                        }

                        else -> {
                            response.result
                        }
                    }
                    val spacing = MaterialTheme.spacing
                    Column {
                        Spacer(modifier = Modifier.height(10.dp))

                        // eventsSize always equals response.result.size; for example, 3 published and
                        // 2 unpublished give 3, 2 and 5.
                        AdminCalendarTopCard(
                            pubSize = publishedCount,
                            unPubSize = unpublishedCount,
                            eventsSize = publishedCount + unpublishedCount,
                            context = "Total Video Galleries",
                        )

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = spacing.small),
                            horizontalArrangement = Arrangement.SpaceAround,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // A card is highlighted with mainColor only while its mode is
                            // selected. In mode 0 both cards stay white.
                            Card(
                                colors = CardDefaults.cardColors(
                                    containerColor = if (filterMode.value == 1) mainColor else Color.White,
                                ),
                                elevation = CardDefaults.cardElevation(
                                    defaultElevation = 30.dp,
                                ),
                                modifier = Modifier
                                    .weight(0.45f)
                                    .clickable(
                                        onClick = publishedFilterClick(filterMode),
                                    ),
                            ) {
                                PublishedCard(
                                    count = publishedCount,
                                )
                            }
                            // The weights 0.45, 0.1 and 0.45 add up to 1 and split the padded row.
                            // With 400dp of width, that gives cards of 180dp around a 40dp gap.
                            Spacer(modifier = Modifier.weight(0.1f))
                            Card(
                                colors = CardDefaults.cardColors(
                                    containerColor = if (filterMode.value == 2) mainColor else Color.White,
                                ),
                                elevation = CardDefaults.cardElevation(
                                    defaultElevation = 30.dp,
                                ),
                                modifier = Modifier
                                    .weight(0.45f)
                                    .clickable(
                                        onClick = unpublishedFilterClick(filterMode),
                                    ),
                            ) {
                                UnpublishedCard(
                                    count = unpublishedCount,
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(5.dp))

                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier.fillMaxSize(),
                        ) {
                            // No key is given, so grid cells are identified by position. Changing
                            // the filter reuses cells by index.
                            items(filteredList) {
                                GalleryDashCommonItem(
                                    data = it,
                                    onClicked = galleryGridItemClick(
                                        navController,
                                        it,
                                    ),
                                )
                            }
                        }
                    }
                }

                is Resource.Failure -> {
                    // This is a substring match anywhere in the message. Any error body containing
                    // "204" is shown as "no data" with isError set to false, instead of the raw
                    // message.
                    if (response.errorMsgBody.contains("204")) {
                        onAPIFailed(
                            callingfrom = "No data for video gallery",
                            isError = false
                        )
                    } else {
                        onAPIFailed(
                            callingfrom = response.errorMsgBody,
                        )
                    }
                }

                else -> {}
            }

            //add gallery item fab
            FloatingActionButton(
                onClick = openAddGalleryItem(isAddGalleryItem),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(30.dp),
                content = {
                    Icon(Icons.Filled.Add, "Add Calendar")
                },
            )

            // The popup is placed after the button in the Box, so it is drawn on top of it.
            if (isAddGalleryItem.value) {
                AddGalleryItemPopupScreen(
                    isVideo = true,
                    viewModel = viewModel,
                    onDismiss = closeAddGalleryItem(isAddGalleryItem),
                )
            }

            // Collected separately from the list, so an add can be in progress or fail while the
            // grid stays visible underneath.
            when (val response = viewModel.addGalleryResult.collectAsState().value) {
                is Resource.Success -> {
                    // The constant key runs the effect once each time this branch enters
                    // composition. Later recompositions that stay in Success do not run it again.
                    LaunchedEffect(true) {
                        viewModel.getVideoGalleryList(0, false)
                        // The general gallery list is reloaded as well as the video list, so other
                        // screens built on getGalleryList see the new item.
                        viewModel.getGalleryList(0, false)
                    }
                }

                is Resource.Loading -> {
                    // Shown for as long as the add result stays Loading. The dismiss handler
                    // cannot close it.
                    Dialog(
                        onDismissRequest = addGalleryDialogDismiss,
                        content = {
                            CircularProgressIndicator()
                        }
                    )
                }

                is Resource.Failure -> {
                    // Unlike the list failure, there is no "204" check here, so the error body is
                    // passed through unchanged.
                    onAPIFailed(
                        callingfrom = response.errorMsgBody,
                    )
                }

                else -> {}
            }
        }
    }
}
