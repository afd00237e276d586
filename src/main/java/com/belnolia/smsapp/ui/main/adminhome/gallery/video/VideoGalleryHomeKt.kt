package com.belnolia.smsapp.ui.main.adminhome.gallery.video

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel

@Composable
public fun VideoGalleryHome(viewModel: GalleryViewModel, navController: NavController) {
  // Reads nothing from viewModel or navController, so this output never changes with their state.
  Text(text = "VIdeo Gallery Screen")
}
