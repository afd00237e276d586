/*
 * Builds the student gallery graph from four destinations: the photo list, a photo detail, the
 * video list and a video detail. The two detail routes end in an Int id. Every destination gets
 * GalleryViewModel from the Gallery graph's entry, so lists and details read and write the same
 * state. The video detail is drawn by VideoGalleryInfo in this file. It requests the item on
 * entry, renders whatever galleryItem currently holds, and clears it when the user goes back.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.gallery.GalleryDetailTopCard
import com.belnolia.smsapp.ui.common.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.common.gallery.VideoGalleryDetailBottomCard
import com.belnolia.smsapp.ui.common.gallery.image.ImageGalleryDetailScreen
import com.belnolia.smsapp.ui.common.gallery.image.GalleryScreen
import com.belnolia.smsapp.ui.common.gallery.video.VideoGalleryScreen
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.utils.getParent

/**
 * Photo and video galleries share one GalleryViewModel, scoped to the Gallery graph. callFrom 1
 * makes the common screens open the student detail routes.
 */
fun NavGraphBuilder.galleryNav(navController: NavController) {
    navigation(
        startDestination = StudentAppScreen.Gallery.Home.route,
        route = StudentAppScreen.Gallery.route
    ) {
        composable(StudentAppScreen.Gallery.Home.route) {
            val viewModel = hiltViewModel<GalleryViewModel>(
                navController.getParent(it, StudentAppScreen.Gallery.route)
            )
            GalleryScreen(viewModel, navController, 1)
        }
        composable(
            "${StudentAppScreen.Gallery.Info.route}/{id}",
            arguments = listOf(navArgument(name = "id") { type = NavType.IntType })
        ) {
            // As in the other detail routes, a missing arguments bundle yields id 0.
            val id = it.arguments?.getInt("id") ?: 0
            val viewModel = hiltViewModel<GalleryViewModel>(
                navController.getParent(it, StudentAppScreen.Gallery.route)
            )
            ImageGalleryDetailScreen(id, viewModel, navController)
        }
        // The video list is not the start destination, so it is reached only by navigating to the
        // VideoHome route inside this graph.
        composable(StudentAppScreen.Gallery.VideoHome.route) {
            val viewModel = hiltViewModel<GalleryViewModel>(
                navController.getParent(it, StudentAppScreen.Gallery.route)
            )
            VideoGalleryScreen(viewModel, navController, 1)
        }
        composable(
            "${StudentAppScreen.Gallery.VideoInfo.route}/{id}",
            arguments = listOf(navArgument(name = "id") { type = NavType.IntType })
        ) {
            val id = it.arguments?.getInt("id") ?: 0
            val viewModel = hiltViewModel<GalleryViewModel>(
                navController.getParent(it, StudentAppScreen.Gallery.route)
            )
            // Unlike the photo detail, this route uses the local VideoGalleryInfo composable
            // below.
            VideoGalleryInfo(id, viewModel, navController)
        }
    }
}

/**
 * Read-only view of one video gallery: the common top card and the video attachment grid.
 */
@Composable
private fun VideoGalleryInfo(id: Int, viewModel: GalleryViewModel, navController: NavController) {
    // Everything runs inside AppTheme, so the shared gallery cards pick up the app's colors and
    // typography.
    AppTheme {
        // The item is cleared before leaving, so the next gallery opened does not show this one.
        BackHandler {
            viewModel.resetGalleryItem()
            navController.popBackStack()
        }
        // Because the key is the constant true, the load starts once when this screen enters
        // composition and is not restarted by recomposition.
        LaunchedEffect(true) {
            viewModel.getGalleryItem(id, true, true)
        }
        // collectAsState subscribes to galleryItem, so each new Resource recomposes this when
        // block. That means the progress bar first, then the cards or the failure view.
        when (val resource = viewModel.galleryItem.collectAsState().value) {
            is Resource.Loading -> FullScreenProgressbar()
            is Resource.Success -> {
                Column {
                    // Both cards receive the same loaded item. isFromVideo true asks the shared
                    // top card for its video form.
                    GalleryDetailTopCard(isFromVideo = true, item = resource.result)
                    VideoGalleryDetailBottomCard(item = resource.result)
                }
            }
            is Resource.Failure -> onAPIFailed(resource.errorMsgBody, false)
            else -> {}
        }
    }
}
