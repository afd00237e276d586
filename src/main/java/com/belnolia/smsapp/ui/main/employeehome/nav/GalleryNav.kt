/*
 * Registers the employee's gallery section as a nested graph and adds a local video detail screen.
 * Photo and video lists and both detail screens take GalleryViewModel from the Gallery graph's
 * back stack entry, and the detail routes take the gallery id as an Int path argument. The video
 * detail screen requests its item once on entry and draws it from galleryItem.
 */
package com.belnolia.smsapp.ui.main.employeehome.nav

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
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.gallery.GalleryDetailTopCard
import com.belnolia.smsapp.ui.common.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.common.gallery.VideoGalleryDetailBottomCard
import com.belnolia.smsapp.ui.common.gallery.image.GalleryScreen
import com.belnolia.smsapp.ui.common.gallery.image.ImageGalleryDetailScreen
import com.belnolia.smsapp.ui.common.gallery.video.VideoGalleryScreen
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.utils.getParent

/**
 * Photo and video galleries share one GalleryViewModel, scoped to the Gallery graph. callFrom 2
 * makes the common screens open the employee info routes, which carry the gallery id.
 */
fun NavGraphBuilder.empGalleryNav(navController: NavController) {
    // getParent looks up this graph route, so the shared view model lasts while any gallery screen
    // is on the back stack.
    navigation(
        startDestination = EmployeeAppScreen.Gallery.Home.route,
        route = EmployeeAppScreen.Gallery.route
    ) {
        composable(EmployeeAppScreen.Gallery.Home.route) {
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Gallery.route)
            val viewModel = hiltViewModel<GalleryViewModel>(parentEntry)
            GalleryScreen(viewModel, navController, 2)
        }
        composable(
            route = "${EmployeeAppScreen.Gallery.Info.route}/{id}",
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            // A missing bundle gives id 0, unlike the message and assignment graphs, so the detail
            // screen is still shown with 0.
            val id = it.arguments?.getInt("id") ?: 0
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Gallery.route)
            val viewModel = hiltViewModel<GalleryViewModel>(parentEntry)
            ImageGalleryDetailScreen(id, viewModel, navController)
        }
        composable(EmployeeAppScreen.Gallery.VideoHome.route) {
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Gallery.route)
            val viewModel = hiltViewModel<GalleryViewModel>(parentEntry)
            // The video list gets the same callFrom 2 as the photo list.
            VideoGalleryScreen(viewModel, navController, 2)
        }
        composable(
            route = "${EmployeeAppScreen.Gallery.VideoInfo.route}/{id}",
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            // As with photos, a missing id becomes 0 rather than skipping the screen.
            val id = it.arguments?.getInt("id") ?: 0
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Gallery.route)
            val viewModel = hiltViewModel<GalleryViewModel>(parentEntry)
            EmpVideoGalleryInfo(id, viewModel, navController)
        }
    }
}

/**
 * Read-only view of one video gallery: the common top card and the video attachments. The common
 * gallery package has no video detail screen for the non-admin homes.
 */
@Composable
private fun EmpVideoGalleryInfo(id: Int, viewModel: GalleryViewModel, navController: NavController) {
    AppTheme {
        // The item is cleared before leaving, so the next gallery opened does not show this one.
        BackHandler {
            viewModel.resetGalleryItem()
            // The pop comes after the reset, so the view model is cleared before this screen
            // leaves.
            navController.popBackStack()
        }
        // Keyed on a constant, so the item is requested once per entry into composition, not on
        // each recomposition.
        LaunchedEffect(true) {
            viewModel.getGalleryItem(id, true, true)
        }
        when (val resource = viewModel.galleryItem.collectAsState().value) {
            is Resource.Loading -> FullScreenProgressbar()
            is Resource.Success -> {
                Column {
                    // Both cards take the same loaded item, with isFromVideo set true for the top
                    // card.
                    GalleryDetailTopCard(isFromVideo = true, item = resource.result)
                    VideoGalleryDetailBottomCard(item = resource.result)
                }
            }
            is Resource.Failure -> onAPIFailed(resource.errorMsgBody, false)
            else -> {}
        }
    }
}
