/*
 * Renders the header card of one gallery's detail screen, showing an uppercase title with the
 * attachment count, the formatted event date and the body text over a horizontal two-color
 * gradient. When isAdmin is true it adds pencil icons that open an edit dialog for the title, body
 * or event date. It also adds a row of Publish/Unpublish, Add and Delete buttons, where
 * Publish/Unpublish and Delete are backed by confirmation dialogs that call the GalleryViewModel.
 * Dialog visibility lives in remembered boolean flags that clicks set and dialog callbacks clear.
 * The card also observes the view model's addGalleryResult to show an error or a blocking progress
 * dialog, and on success it reloads the item and the first page of the photo or video list.
 */
package com.belnolia.smsapp.ui.common.gallery

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.PublishUnpublishConfirmationDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.calendar.getLocalDateFromServer
import com.belnolia.smsapp.ui.main.adminhome.gallery.EditGalleryDialog
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.ConstantsValue
import java.time.format.DateTimeFormatter

/**
 * isFromVideo switches the Add label and the refresh calls between the video and photo gallery.
 * When model is null, edit dialogs never open, no result is observed, and publish or delete
 * confirmations call nothing. onAddPhotos is passed straight to the Add button.
 */
@Composable
fun GalleryDetailTopCard(
    isFromVideo: Boolean = false,
    isAdmin: Boolean = false,
    item: GalleryItem,
    model: GalleryViewModel? = null,
    onAddPhotos: () -> Unit = {}
) {
    // Visibility flags for the publish and delete confirmation dialogs. remember keeps them across
    // recompositions of this card but not after it leaves the composition.
    var isPublishConfirm by remember { mutableStateOf(false) }
    var isDeleteConfirm by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.horizontalGradient(
                        listOf<Color>(
                            Color(0xFFBBDEFB),
                            Color(0xFFF0F4C3)
                        )
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Declared before the Column inside the Box, so it is aligned to the top-right corner
            // on its own while the full-width Column is drawn over it.
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = "",
                modifier = Modifier
                    .padding(5.dp)
                    .size(25.dp)
                    .align(Alignment.TopEnd),
                tint = mainColor
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // One flag per editable field. All three open the same EditGalleryDialog and
                // differ only in the valueHead passed.
                var isTitleEdit by remember {
                    mutableStateOf(false)
                }
                var isBodyEdit by remember {
                    mutableStateOf(false)
                }
                var isEventDateEdit by remember {
                    mutableStateOf(false)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // title must be non-null here because !! throws otherwise. For example, title
                    // "spring fest" with three attachments reads "SPRING FEST (3)".
                    Text(
                        text = item.title!!.uppercase() + " (${item.attachments.size})",
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.sp,
                        softWrap = true,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Clicking only sets isTitleEdit. The matching dialog further down appears on
                    // the next recomposition, and only when model is not null.
                    if (isAdmin) {
                        Spacer(modifier = Modifier.width(5.dp))
                        Icon(
                            imageVector = Icons.Filled.Edit,
                            contentDescription = "",
                            modifier = Modifier
                                .size(15.dp)
                                .clickable {
                                    isTitleEdit = true
                                },
                            tint = Color.Gray
                        )
                    }
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // eventdate must be non-null. The server value goes through
                    // getLocalDateFromServer and is then printed as a two-digit day, abbreviated
                    // month text for the default locale and a four-digit year.
                    Text(
                        text = "Event Date : " + getLocalDateFromServer(item.eventdate!!).format(
                            DateTimeFormatter.ofPattern(
                                "dd MMM yyyy"
                            )
                        ),
                        style = MaterialTheme.typography.bodySmall
                    )
                    if (isAdmin) {
                        Spacer(modifier = Modifier.width(5.dp))
                        Icon(
                            imageVector = Icons.Filled.Edit,
                            contentDescription = "",
                            modifier = Modifier
                                .size(15.dp)
                                .clickable {
                                    isEventDateEdit = true
                                },
                            tint = Color.Gray
                        )
                    }
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = item.body,
                        style = MaterialTheme.typography.bodySmall
                    )
                    if (isAdmin) {
                        Spacer(modifier = Modifier.width(5.dp))
                        Icon(
                            imageVector = Icons.Filled.Edit,
                            contentDescription = "",
                            modifier = Modifier
                                .size(15.dp)
                                .clickable {
                                    isBodyEdit = true
                                },
                            tint = Color.Gray
                        )
                    }
                }
                // Each dialog's trailing lambda clears its own flag, which removes the dialog from
                // composition. Without that reset the dialog would keep being composed on every
                // recomposition.
                if (isTitleEdit && model != null) {
                    EditGalleryDialog(
                        valueHead = "Title",
                        item = item,
                        model = model
                    ) {
                        isTitleEdit = false
                    }
                }
                if (isBodyEdit && model != null) {
                    EditGalleryDialog(
                        valueHead = "Body",
                        item = item,
                        model = model
                    ) {
                        isBodyEdit = false
                    }
                }
                if (isEventDateEdit && model != null) {
                    EditGalleryDialog(
                        valueHead = "Event Date",
                        item = item,
                        model = model
                    ) {
                        isEventDateEdit = false
                    }
                }
                // addGalleryResult is collected only when model is present. A null model yields
                // null, which falls into the null branch so nothing is shown. Failure hands the
                // error body to onAPIFailed, and Loading shows a non-cancelable progress dialog
                // for as long as that state lasts.
                when (val addGalleryResult = model?.addGalleryResult?.collectAsState()?.value) {
                    is Resource.Failure -> {
                        onAPIFailed(addGalleryResult.errorMsgBody)
                    }

                    is Resource.Loading -> {
                        ProgressDialogNonCancelable()
                    }

                    is Resource.Success -> {
                        // Keyed on the constant true, this effect runs once each time the Success
                        // branch enters composition rather than on every recomposition. It calls
                        // resetAddGalleryResult first and then reloads this item and page 0 of the
                        // matching list, passing false as each call's second argument.
                        LaunchedEffect(true) {
                            model.resetAddGalleryResult()
                            model.getGalleryItem(item.id, false, isFromVideo)
                            if (isFromVideo) model.getVideoGalleryList(0, false)
                            else model.getGalleryList(0, false)
                        }
                    }

                    null -> Unit
                }
                // This action row is shown only to admins. horizontalScroll lets the buttons
                // scroll sideways when together they are wider than the card.
                if (isAdmin) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(5.dp)
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OutlinedButton(
                            onClick = {
                                isPublishConfirm = true
                            },
                            modifier = Modifier.padding(top = 10.dp),
                            border = BorderStroke(0.5.dp, mainColor)
                        ) {
                            Text(text = if (item.ispublished) "Unpublish" else "Publish")
                        }
                        if (isPublishConfirm) {
                            // One dialog serves both directions, with the label following
                            // item.ispublished. The date picker and notify option are requested
                            // only when publishing a currently unpublished item. On confirm it
                            // passes the id, the inverted published state, ConstantsValue.GALLERY,
                            // false, and the chosen date and notify values to publishUnpublish.
                            PublishUnpublishConfirmationDialog(
                                message = "Are you sure want to ${if (item.ispublished) "Unpublish" else "Publish"} this Gallery ?",
                                datePicker = !item.ispublished,
                                showNotify = !item.ispublished,
                                onDismiss = {
                                    isPublishConfirm = false
                                }) { date, notify ->
                                model?.publishUnpublish(
                                    item.id,
                                    !item.ispublished,
                                    ConstantsValue.GALLERY,
                                    false,
                                    date,
                                    notify
                                )
                            }
                        }
                        // This button only forwards to onAddPhotos. Its label reads "Add Video" or
                        // "Add Photos" depending on isFromVideo.
                        OutlinedButton(
                            onClick = onAddPhotos,
                            modifier = Modifier.padding(top = 10.dp),
                            border = BorderStroke(0.5.dp, mainColor)
                        ) {
                            Text(text = "Add ${if (isFromVideo) "Video" else "Photos"}")
                        }
                        OutlinedButton(
                            onClick = { isDeleteConfirm = true },
                            modifier = Modifier
                                .padding(top = 10.dp),
                            border = BorderStroke(0.5.dp, Color.Red)
                        ) {
                            Text(text = "Delete")
                        }
                        if (isDeleteConfirm) {
                            // Confirming calls deleteGallery with this item's id and then hides
                            // the dialog, while dismissing only hides it.
                            ManageStudentStatusConfirmationDialog(
                                message = "Do you want to Delete this Gallery ?",
                                isDelete = true,
                                onDismiss = {
                                    isDeleteConfirm = false
                                }
                            ) {
                                model?.deleteGallery(item.id)
                                isDeleteConfirm = false
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
