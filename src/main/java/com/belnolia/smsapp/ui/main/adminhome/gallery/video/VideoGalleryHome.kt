package com.belnolia.smsapp.ui.main.adminhome.gallery.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
public fun VideoGalleryHome(viewModel: GalleryViewModel, navController: NavController) {
  // The video galleries load once when the screen opens; the add popup's flag lives here.
  val isAddGalleryItem = remember { mutableStateOf(false) }
  LaunchedEffect(key1 = true) { loadVideoGalleryList(viewModel) }
  AppTheme(darkTheme = false) {
    VideoGalleryDashboardContent(viewModel, isAddGalleryItem, navController)()
  }
}
