/*
 * Builds the nested gallery graph with two list screens: photos at the start destination and
 * videos at VideoGallery, each with a detail route that carries an id. Every destination resolves
 * the AdminGallery graph entry through getParent and asks Hilt for the view model from it. As a
 * result, photo and video screens share one instance and its state.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryDashboardScreen
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.main.adminhome.gallery.detail.GalleryDetailScreen
import com.belnolia.smsapp.ui.main.adminhome.gallery.video.VideoGalleryHome
import com.belnolia.smsapp.ui.main.adminhome.gallery.video.detail.VideoGalleryDetailScreen
import com.belnolia.smsapp.ui.utils.getParent

/**
 * Photo and video albums. All screens share one GalleryViewModel scoped to the AdminGallery
 * graph; the info routes carry the album id.
 */
fun NavGraphBuilder.galleryAdminNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.AdminGallery.Home.route,
        route = AdminAppScreen.AdminGallery.route
    ) {
        composable(route = AdminAppScreen.AdminGallery.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.AdminGallery.route)
            val viewModel = hiltViewModel<GalleryViewModel>(parentEntry)
            GalleryDashboardScreen(viewModel = viewModel, navController = navController)
        }

        // Photo album detail: the Info route followed by "/12" opens album 12. The argument is
        // typed as Int, so other segments do not match.
        composable(
            route = "${AdminAppScreen.AdminGallery.Info.route}/{id}",
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            val id = it.arguments?.getInt("id")
            val parentEntry = navController.getParent(it, AdminAppScreen.AdminGallery.route)
            val viewModel = hiltViewModel<GalleryViewModel>(parentEntry)
            // Without an arguments bundle, nothing is composed.
            if (id != null) {
                GalleryDetailScreen(id = id, viewModel = viewModel, navController = navController)
            }
        }

        // The video list has no argument and is reached only by navigating to its route; it is not
        // the graph's start.
        composable(route = AdminAppScreen.AdminGallery.VideoGallery.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.AdminGallery.route)
            val viewModel = hiltViewModel<GalleryViewModel>(parentEntry)
            VideoGalleryHome(viewModel = viewModel, navController = navController)
        }

        // Follows the same pattern as the photo detail but under the VideoGalleryInfo prefix, so
        // photo and video ids never share a route.
        composable(
            route = "${AdminAppScreen.AdminGallery.VideoGalleryInfo.route}/{id}",
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            val id = it.arguments?.getInt("id")
            val parentEntry = navController.getParent(it, AdminAppScreen.AdminGallery.route)
            val viewModel = hiltViewModel<GalleryViewModel>(parentEntry)
            if (id != null) {
                VideoGalleryDetailScreen(id = id, viewModel = viewModel, navController = navController)
            }
        }
    }
}
