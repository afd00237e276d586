/*
 * Shows a video gallery by reading the video list state from GalleryViewModel and switching on its
 * Resource state. While loading it fills the screen with a progress bar. On success it shows a
 * header card above a two-column grid of items. Tapping an item navigates to a video info route
 * with the item's id appended, using the student or employee route depending on callFrom.
 */
package com.belnolia.smsapp.ui.common.gallery.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.StudentTopCard
import com.belnolia.smsapp.ui.common.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryDashCommonItem
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Only a callFrom of 1 or 2 gives item clicks a destination; with any other value a tap navigates
 * nowhere.
 */
@Composable
fun VideoGalleryScreen(
    viewModel: GalleryViewModel,
    navController: NavController,
    callFrom: Int
) {
    AppTheme(false) {
        Box(
            Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // collectAsState subscribes to the view model's flow, so every new Resource it emits
            // recomposes this block and re-runs the branch choice below.
            val dataResponse = viewModel.videoGalleryList.collectAsState().value
            when (dataResponse) {
                is Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    Column {
                        Spacer(modifier = Modifier.height(10.dp))
                        StudentTopCard(
                            headline = "Your Video Gallery are here!",
                            color = Color(0xFFFFFFFFF),
                            imageId = R.drawable.img_student_gallery_header
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        LazyVerticalGrid(
                            modifier = Modifier.fillMaxSize(),
                            columns = GridCells.Fixed(2)
                        ) {
                            // Inside the Success branch, dataResponse is smart-cast, so its result
                            // can be read here; each element becomes one cell, filled left to
                            // right in list order, and an empty list leaves the header with an
                            // empty grid.
                            items(dataResponse.result) { item ->
                                GalleryDashCommonItem(
                                    data = item,
                                    onClicked = {
                                        if (callFrom == 1) {
                                            // The id is joined to the route as a path segment, so
                                            // an item with id 7 navigates to the route followed by
                                            // "/7".
                                            navController.navigate(StudentAppScreen.Gallery.VideoInfo.route + "/" + item.id)
                                        } else if (callFrom == 2) {
                                            navController.navigate(EmployeeAppScreen.Gallery.VideoInfo.route + "/" + item.id)
                                        }
                                    },
                                )
                            }
                        }

                    }
                }
                is Resource.Failure -> {
                }
                else -> {}
            }
        }
    }
}
