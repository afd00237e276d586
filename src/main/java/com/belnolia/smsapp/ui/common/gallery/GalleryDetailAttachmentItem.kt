/*
 * Renders one gallery attachment as a square cropped thumbnail, a third of the screen wide, whose
 * tap either opens a YouTube link or shows a full-screen viewer. Two remembered flags connect the
 * gestures to the dialogs. For admins, a long press sets the delete flag, and confirming the
 * dialog asks the view model to delete the attachment by its webappid. For video items, the link
 * is built from the ID taken out of the thumbnail path, so item.path must be a YouTube thumbnail
 * URL.
 */
package com.belnolia.smsapp.ui.common.gallery

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.utils.createYouTubeLink
import com.belnolia.smsapp.ui.utils.getYouTubeIdFromThumbnailUrl

/**
 * If viewModel is null, confirming a delete only closes the dialog. The index is passed to the
 * viewer so it opens at this attachment.
 */
@Composable
fun GalleryDetailAttachmentItem(
    isFromVideo:Boolean=false,
    isAdmin:Boolean=false,
    galleryItem: GalleryItem,
    index: Int,
    item: Attachment,
    viewModel: GalleryViewModel? = null,
) {
    // Set only by the admin long press, and cleared by either dialog button.
    val isDeleteConfirm= remember{ mutableStateOf(false)  }

    val isAttachmentViewer= remember{ mutableStateOf(false)  }


    // On a 360dp-wide screen the cell is 120dp and the inner box below is 100dp, which leaves a
    // centred margin around each thumbnail.
    Box(
        modifier = Modifier
            .size((LocalConfiguration.current.screenWidthDp / 3).dp)
        .padding(5.dp),
        contentAlignment = Alignment.TopStart

    ) {
        val uriHandler = LocalUriHandler.current
        Box(
            modifier = Modifier
                .size((LocalConfiguration.current.screenWidthDp / 3).dp - 20.dp)
                .align(Alignment.Center)
        ) {
            // Admins can long-press an attachment to delete it
            Card(modifier = (if (isAdmin)
                Modifier.pointerInput(Unit) {
                    // Admins need the long press as well as the tap, so both come from one gesture
                    // detector. The tap branch does the same as the non-admin clickable below.
                    detectTapGestures(
                        onLongPress = {
                            isDeleteConfirm.value=true
                        },
                        onTap = {
                            Log.d("Video Url",createYouTubeLink(getYouTubeIdFromThumbnailUrl(item.path)))
                            if (isFromVideo)
                            uriHandler.openUri(createYouTubeLink(getYouTubeIdFromThumbnailUrl(item.path)))
                            else
                                isAttachmentViewer.value=true

                        }
                    )
                }
            else
                Modifier.clickable {
                  // Non-admins get the same tap routing with no long press, so they can never
                  // reach the delete dialog.
                  if(isFromVideo)
                      uriHandler.openUri(createYouTubeLink(getYouTubeIdFromThumbnailUrl(item.path)))
                    else
                    isAttachmentViewer.value=true}).fillMaxSize()
            )
            {

                    // The collections icon shows while the path loads, and Crop fills the square
                    // without distortion.
                    AsyncImage(
                        model = item.path,
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.ic_collections),
                        contentScale = ContentScale.Crop
                    )

            }

                // Declared after the image card, so the play badge is drawn on top of it, centred,
                // and only for video items.
                if(isFromVideo)
            Card(modifier = Modifier.align(Alignment.Center),
                shape = CircleShape,
                colors = CardDefaults.cardColors(containerColor = Color.Black),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                Icon(Icons.Filled.PlayArrow, contentDescription = "", tint = Color.Green)
            }


        }


        // The dialog sits in the outer box and stays composed while the flag is true.
        if(isDeleteConfirm.value)
            ManageStudentStatusConfirmationDialog(
                message = "Are you sure want to delete ${item.name} attachment ?",
                true,
                onDismiss = remember(isDeleteConfirm){
                    {
                        // The dialog exists only while the flag is true, so this toggle always
                        // closes it. Keying remember on the state object keeps the lambda stable
                        // across recompositions.
                        isDeleteConfirm.value=!isDeleteConfirm.value
                    }
                },
                onConfirm = {
                    viewModel?.deleteAttachment(item.webappid)
                    isDeleteConfirm.value=false
                }
            )

        // The viewer gets the whole attachment list plus this index, so the user can move between
        // all of the gallery's attachments.
        if (isAttachmentViewer.value){
            GalleryDetailAttachmentViewer(index,galleryItem.attachments,onDismiss = remember(isAttachmentViewer){
                {isAttachmentViewer.value=false}
            })
        }

    }
}
