/*
 * Shows one published image gallery item, picked by id, using the shared GalleryViewModel passed
 * in. The item is requested once when the screen enters composition, and the screen redraws
 * whenever the view model's galleryItem state changes. Loading shows a full-screen spinner,
 * success shows the top and bottom detail cards, and failure shows nothing. Pressing back clears
 * the stored item before leaving.
 */
package com.belnolia.smsapp.ui.common.gallery.image

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.gallery.GalleryDetailBottomCard
import com.belnolia.smsapp.ui.common.gallery.GalleryDetailTopCard
import com.belnolia.smsapp.ui.common.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun ImageGalleryDetailScreen(
    id: Int,
    viewModel: GalleryViewModel,
    navController: NavController,
) {
    AppTheme {

        BackHandler {
            viewModel.resetGalleryItem()
            navController.popBackStack()
        }

        // The constant key makes this run only once per entry into composition, so a later change
        // of id does not fetch again.
        LaunchedEffect(true) {
            viewModel.getGalleryItem(id, ispublished = true, isVideo = false)
        }

        when (val responseState = viewModel.galleryItem.collectAsState().value) {
            is Resource.Loading -> {
                FullScreenProgressbar()
            }
            is Resource.Success -> {
                Column(
                    modifier = Modifier, verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This is the admin home view model, not the one passed in; both calls use the
                    // same type without a key, so they return the same instance.
                    val topCardModel = hiltViewModel<com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel>()
                    GalleryDetailTopCard(
                        item = responseState.result,
                        model = topCardModel
                    )

                    val bottomCardModel = hiltViewModel<com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel>()
                    GalleryDetailBottomCard(
                        item = responseState.result,
                        viewModel = bottomCardModel
                    )
                }
            }
            is Resource.Failure -> {

            }
            else -> {

            }
        }


    }
}
