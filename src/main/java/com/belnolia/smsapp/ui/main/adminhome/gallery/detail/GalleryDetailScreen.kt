/*
 * Shows one gallery item to an admin: it loads the item by id through GalleryViewModel and, once
 * loaded, renders the top and bottom detail cards. Several view-model flows (item, attachment
 * delete, gallery delete, attachment create, publish, upload) are collected, and each is switched
 * on its Resource state. Loading shows an empty blocking dialog, and Failure is passed to
 * onAPIFailed or shown as a toast. Success runs a one-off effect that refetches the item or leaves
 * the screen, then clears the flow. Adding photos runs in a fixed order: the top card opens
 * FilePicker, the picked bytes go to uploadImage, and a successful upload is passed to
 * createAttachment before the upload state is cleared.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery.detail

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.ui.common.FilePicker
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.gallery.GalleryDetailBottomCard
import com.belnolia.smsapp.ui.common.gallery.GalleryDetailTopCard
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Admin-mode detail screen for the gallery item with the given id. Every Success branch below
 * resets its flow, so each result is handled once rather than on every recomposition.
 */
@Composable
fun GalleryDetailScreen(
    id: Int,
    viewModel: GalleryViewModel,
    navController: NavController
) {
    // Clears the loaded item before popping, so the next detail screen using this view model does
    // not first show this item's old result.
    BackHandler {
        viewModel.resetGalleryItem()
        navController.popBackStack()
    }

    // Holds the last successful item. FilePicker reads its id and createAttachment reads its
    // webappid, both with !!, so uploading must only start after a load has succeeded.
    var item by remember {
        mutableStateOf<GalleryItem?>(null)
    }
    val uploadFile = viewModel.upResult.collectAsState()

    val context = LocalContext.current
    var imageData by remember { mutableStateOf<Uri?>(null) }
    var selectedFile by remember { mutableStateOf("") }
    var startUploading by remember {
        mutableStateOf(false)
    }
    // Carries the picked file's full name from the FilePicker callback to the later
    // createAttachment call, which runs only after the upload succeeds.
    var selectedFileNameWithExtension by remember {
        mutableStateOf("")
    }
    AppTheme {
        // The constant key makes the fetch run once when the screen enters composition, not on
        // each recomposition.
        LaunchedEffect(key1 = true) {
            viewModel.getGalleryItem(
                id,
                null,
                false
            )
        }

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

        when (val galleryResource = viewModel.galleryItem.collectAsState().value) {
            is Resource.Loading -> {
                FullScreenProgressbar()

            }
            is Resource.Success -> {
                // Copies the result into remembered state, so the upload steps can still read the
                // item if the item flow is later reset or refetched.
                item = galleryResource.result

                if (item != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            GalleryDetailTopCard(
                                isAdmin = true,
                                item = item!!,
                                model = viewModel,
                                onAddPhotos = {
                                    startUploading = true
                                }
                            )
                            GalleryDetailBottomCard(
                                isAdmin = true,
                                item = item!!,
                                viewModel = viewModel
                            )
                        }
                    )
                }


            }
            is Resource.Failure -> {
                onAPIFailed(galleryResource.errorMsgBody)
            }
            null -> {}
        }

        when (val deleteAttachmentResource = viewModel.attachmentDelete.collectAsState().value) {
            is Resource.Loading -> {
                // The dialog has no content and ignores dismiss requests, so it only blocks input
                // while the delete is running.
                Dialog(
                    onDismissRequest = {

                    }
                ) {

                }
            }
            is Resource.Success -> {
                // Refetches so the deleted attachment disappears. Resetting the delete state last
                // moves this branch out of Success, which ends the effect.
                LaunchedEffect(key1 = true) {
                    viewModel.resetGalleryItem()
                    viewModel.getGalleryItem(
                        id,
                        null,
                        false
                    )
                    viewModel.resetDeleteAttachment()
                }
            }
            is Resource.Failure -> {
                onAPIFailed(deleteAttachmentResource.errorMsgBody)
            }
            else -> {}
        }
        when (val deleteGalleryResource = viewModel.deleteGallery.collectAsState().value) {
            is Resource.Loading -> {
                Dialog(
                    onDismissRequest = {

                    }
                ) {

                }
            }
            is Resource.Success -> {
                // Once the whole gallery is deleted, there is nothing left to show, so the screen
                // is popped instead of refetched.
                LaunchedEffect(key1 = true) {
                    viewModel.resetGalleryItem()
                    navController.popBackStack()
                    viewModel.resetDeleteGallery()
                }
            }
            is Resource.Failure -> {
                onAPIFailed(deleteGalleryResource.errorMsgBody)
            }
            else -> {}
        }
        when (val createAttachmentResource = viewModel.createAttachmentResult.collectAsState().value) {
            is Resource.Loading -> {
                Dialog(
                    onDismissRequest = {

                    }
                ) {

                }
            }
            is Resource.Success -> {
                LaunchedEffect(key1 = true) {
                    viewModel.resetGalleryItem()
                    viewModel.getGalleryItem(
                        id,
                        null,
                        false
                    )
                    // Nulling the create result leaves the Success branch, and clearing the
                    // picked-file state prepares the next upload.
                    viewModel.createAttachmentResult.value = null
                    selectedFile = ""
                    imageData = null
                }
            }
            else -> {}
        }
        when (val publishResource = viewModel.galleryPublishResponse.collectAsState().value) {
            is Resource.Success -> {
                // Refetches the item so the cards reflect the new publish state.
                LaunchedEffect(true) {
                    viewModel.getGalleryItem(
                        id,
                        null,
                        false
                    )
                }
            }
            is Resource.Loading -> {
                Dialog(
                    onDismissRequest = {

                    }
                ) {

                }
            }
            is Resource.Failure -> {
                onAPIFailed(publishResource.errorMsgBody)

            }
            null -> {}
        }

        // Set by the top card's onAddPhotos callback and cleared on picker dismiss or when the
        // upload finishes either way.
        if(startUploading) {
            // Restricts picking to image MIME types. The picked bytes are uploaded with the
            // "GALLERY" category, and the file name is stored for the attachment step.
            FilePicker(
                id = item?.id!!,
                prefix = "g",
                fileType = "image/*",
                onDismiss = {
                    startUploading = false
                }
            ) { fileName, fileNameWithExtension, file, fileByteArray ->
                viewModel.uploadImage(
                    fileName,
                    fileNameWithExtension,
                    "GALLERY",
                    null,
                    null,
                    fileByteArray
                )
                selectedFileNameWithExtension = fileNameWithExtension
            }

            // The upload result is only observed while this block is composed, so its Success and
            // Failure branches run only during an add-photos flow.
            when (val response = uploadFile.value) {
                is Resource.Loading -> {
                    Dialog(
                        onDismissRequest = {

                        }
                    ) {

                    }
                }
                is Resource.Success -> {
                    // Distinct string keys give Success and Failure their own effects. The
                    // upload's returned result is linked to the item's webappid as a new
                    // attachment, whose success then triggers the refetch above.
                    LaunchedEffect(key1 = "pathUpload") {
                        viewModel.createAttachment(
                            "GALLERY",
                            item?.webappid!!,
                            selectedFileNameWithExtension,
                            response.result
                        )
                        // Clears the upload result before closing the picker, so reopening the
                        // picker does not replay this success.
                        viewModel.upResult.value = null
                        startUploading = false
                    }
                }
                is Resource.Failure -> {
                    LaunchedEffect(key1 = "uploadException") {
                        Toast.makeText(
                            context,
                            response.errorMsgBody,
                            Toast.LENGTH_SHORT
                        ).show()
                        viewModel.upResult.value = null
                        startUploading = false
                    }
                }
                null -> {}
            }
        }
    }
}
}

/**
 * Builds a timestamp string: the current date as ddMMyyyy, followed directly by the epoch
 * milliseconds, for example "ddMMyyyy" digits then the millisecond count.
 */
fun getCurrentDateTime(): String {
    val format = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
    val date = Date(System.currentTimeMillis())
    // Read separately from the date above, so this value can be a few milliseconds later than the
    // formatted date's moment.
    val milliseconds = System.currentTimeMillis()

    return "${format.format(date)}$milliseconds"
}
