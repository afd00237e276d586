/*
 * Shows the admin detail view of one video gallery item, which is fetched by id through the shared
 * GalleryViewModel when the screen first enters composition. The item's flow drives the main
 * content: a full-screen spinner while loading, the top and bottom cards once loaded, and the
 * error handler on failure. A boolean flag shows the attachment popup; it is set by the top card's
 * add action or toggled by the floating button. Separate flows for adding, deleting an attachment,
 * creating an attachment, deleting the gallery and publishing each show a blocking progress dialog
 * while loading. On success, several of them refetch the item or leave the screen, and they reset
 * their flow where the view model offers a way to do so.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery.video.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.gallery.GalleryDetailTopCard
import com.belnolia.smsapp.ui.common.gallery.VideoGalleryDetailBottomCard
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.gallery.AddVideoGalleryAttachmentPopupScreen
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.blue_theme

@Composable
fun VideoGalleryDetailScreen(
    id: Int,
    viewModel: GalleryViewModel,
    navController: NavController
) {

    // Controls whether the attachment popup is shown. remember keeps it across recompositions; the
    // top card's add action sets it, the floating button toggles it and the popup's closeDialog
    // clears it.
    val isAddVideoGalleryAttachmentItem = remember {
        mutableStateOf(false)
    }

    AppTheme(darkTheme = false) {

        BackHandler(enabled = false) {
            viewModel.resetGalleryItem()
            navController.popBackStack()
        }

        // Keyed on the constant true, so the fetch runs once when the screen enters composition
        // rather than on every recomposition. The second argument is passed as an explicitly typed
        // null Boolean, and the third as true.
        LaunchedEffect(key1 = true, block = {
            val webSiteId: Boolean? = null
            viewModel.getGalleryItem(id, webSiteId, true)
        })

        // Holds the last loaded item so that code outside the item's when block, such as the
        // floating button and the popup, can read its webappid.
        val itemState = remember {
            mutableStateOf<GalleryItem?>(null)
        }

        Box(modifier = Modifier.fillMaxSize()) {

            // MAIN CONTENT
            Column(modifier = Modifier.fillMaxSize()) {

                // collectAsState subscribes to the view model's flow, so each new Resource
                // recomposes this block and picks a branch.
                when (val resource = viewModel.galleryItem.collectAsState().value) {

                    is Resource.Success -> {

                        // Copies the result into itemState each time the Success branch composes.
                        // If the result is null, nothing is drawn in the content column.
                        itemState.value = resource.result

                        itemState.value?.let { itemData ->
                            Column(modifier = Modifier.fillMaxSize()) {
                                GalleryDetailTopCard(
                                    isAdmin = true,
                                    isFromVideo = true,
                                    item = itemData,
                                    model = viewModel,
                                    onAddPhotos = {
                                        isAddVideoGalleryAttachmentItem.value = true
                                    })
                                VideoGalleryDetailBottomCard(
                                    isAdmin = true,
                                    item = itemData,
                                    viewModel = viewModel
                                )
                            }
                        }

                    }

                    is Resource.Loading -> {
                        FullScreenProgressbar()
                    }

                    is Resource.Failure -> {
                        // Hands the error body to onAPIFailed with false as the second argument.
                        onAPIFailed(resource.errorMsgBody, false)
                    }

                    else -> Unit
                }

            }

            // FAB TO ADD VIDEO ATTACHMENT
            FloatingActionButton(
                onClick = {
                    if (itemState.value?.webappid != null) {
                        // Toggles only when a loaded item has a webappid. Before the first
                        // success, or when webappid is null, a tap does nothing; a second tap
                        // while the popup is open closes it.
                        isAddVideoGalleryAttachmentItem.value =
                            !isAddVideoGalleryAttachmentItem.value
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(30.dp)
            ) {
                Icon(
                    Icons.Default.Add,
                    contentDescription = "add attachment btn"
                )
            }

        }

        // FOR ADDING A VIDEO ATTACHMENT
        if (isAddVideoGalleryAttachmentItem.value) {

            // The loaded item's web app id is read here and passed to the popup as
            // gallerySubWebAppId.
            val webAppId = itemState.value?.webappid!!

            AddVideoGalleryAttachmentPopupScreen(
                gallerySubWebAppId = webAppId,
                viewModel = viewModel,
                closeDialog = {
                    isAddVideoGalleryAttachmentItem.value = false
                })
        }

        // ADD GALLERY RESULT
        when (val resource = viewModel.addGalleryResult.collectAsState().value) {
            is Resource.Success -> {
            }

            is Resource.Loading -> {
                // The empty onDismissRequest means back presses and outside taps do not close the
                // dialog. It disappears only when the flow leaves Loading.
                Dialog(onDismissRequest = { }) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        CircularProgressIndicator(color = blue_theme)
                    }
                }
            }

            is Resource.Failure -> {
                onAPIFailed(resource.errorMsgBody, false)
            }
            else -> Unit
        }

        // DELETE ATTACHMENT RESULT
        when (val resource = viewModel.attachmentDelete.collectAsState().value) {
            is Resource.Success -> {
                // Runs once each time this branch enters composition. It clears the item,
                // refetches it by id so the deleted attachment disappears, then resets the delete
                // flow. The reset moves the flow off Success, so the effect does not run again
                // until another delete succeeds.
                LaunchedEffect(key1 = true, block = {
                    viewModel.resetGalleryItem()
                    viewModel.getGalleryItem(id, null, true)
                    viewModel.resetDeleteAttachment()
                })
            }

            is Resource.Loading -> {

                Dialog(onDismissRequest = { }) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        CircularProgressIndicator(color = blue_theme)
                    }
                }
            }

            is Resource.Failure -> {
                onAPIFailed(resource.errorMsgBody, false)
            }

            else -> Unit
        }

        // DELETE GALLERY RESULT
        when (val resource = viewModel.deleteGallery.collectAsState().value) {
            is Resource.Success -> {
                // Once the gallery is deleted, this clears the item, pops back to the previous
                // screen, then resets the delete flow.
                LaunchedEffect(key1 = true, block = {
                    viewModel.resetGalleryItem()
                    navController.popBackStack()
                    viewModel.resetDeleteGallery()
                })
            }

            is Resource.Loading -> {

                Dialog(onDismissRequest = { }) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        CircularProgressIndicator(color = blue_theme)
                    }
                }
            }

            is Resource.Failure -> {
                onAPIFailed(resource.errorMsgBody, false)
            }

            else -> Unit
        }

        // CREATE ATTACHMENT RECORD RESULT
        when (val resource = viewModel.createAttachmentResult.collectAsState().value) {
            is Resource.Success -> {
                // Refetches the item, then sets createAttachmentResult to null directly. That
                // sends every block reading this flow to its else branch.
                LaunchedEffect(key1 = true, block = {
                    viewModel.getGalleryItem(id, null, true)
                    viewModel.createAttachmentResult.value = null
                })
            }

            is Resource.Loading -> {

                Dialog(onDismissRequest = { }) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        CircularProgressIndicator(color = blue_theme)
                    }
                }
            }

            is Resource.Failure -> {

            }

            else -> Unit
        }

        // PUBLISH GALLERY
        when (val resource = viewModel.galleryPublishResponse.collectAsState().value) {
            is Resource.Loading -> {
                Dialog(onDismissRequest = { }) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        CircularProgressIndicator(color = blue_theme)
                    }
                }
            }

            is Resource.Success -> {

                // On publish success, refetches the item so the card reflects the new state. This
                // flow is not reset here, so the true key is what keeps the effect from rerunning
                // while Success persists.
                LaunchedEffect(key1 = true, block = {
                    val webSiteId: Boolean? = null
                    viewModel.getGalleryItem(id, webSiteId, true)
                })

            }

            is Resource.Failure -> {
                onAPIFailed(resource.errorMsgBody, false)
            }
            else -> Unit
        }

        // CREATE ATTACHMENT RESULT
        when (val resource = viewModel.createAttachmentResult.collectAsState().value) {
            is Resource.Success -> {
                // Reads the same createAttachmentResult flow as the block above. On success it
                // also refetches the item by id; while loading it shows
                // ProgressDialogNonCancelable instead of an inline Dialog.
                LaunchedEffect(key1 = true, block = {
                    viewModel.getGalleryItem(id, null, true)
                })
            }

            is Resource.Loading -> {
                ProgressDialogNonCancelable()
            }

            is Resource.Failure -> {
                onAPIFailed(resource.errorMsgBody, false)
            }

            else -> Unit
        }

    }
}
