/*
 * Shows a gallery screen: a fixed header card sits above content that depends on the current state
 * of the view model's gallery list flow. While loading, a full-screen progress indicator is shown.
 * On success, items are laid out in a two-column grid, and tapping one navigates to an info route
 * built from the item id, with the route prefix chosen by callFrom. On failure, only an error body
 * containing "204" is reported, and every other state draws nothing below the header.
 */
package com.belnolia.smsapp.ui.common.gallery.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.StudentTopCard
import com.belnolia.smsapp.ui.common.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryDashCommonItem
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun GalleryScreen(viewModel: GalleryViewModel, navController: NavController, callFrom: Int) {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StudentTopCard(
                eduYear = null,
                "Your Gallery are here!",
                color = Color.White,
                R.drawable.img_student_gallery_header
            )
            // collectAsState subscribes to the flow while this composable is in composition, and
            // each new emission recomposes the when below.
            val galleryState by viewModel.galleryList.collectAsState()
            when (galleryState) {
                is Resource.Loading -> {
                    FullScreenProgressbar()
                }

                is Resource.Success -> {
                    // The explicit cast is needed because galleryState is a delegated property, so
                    // the is-check above does not smart-cast it.
                    val list = (galleryState as Resource.Success<List<GalleryItem>>).result
                    Spacer(modifier = Modifier.height(5.dp))
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Items are addressed by index into list, and with no key supplied the
                        // grid identifies each cell by its position.
                        items(list.size, contentType = { null }) {
                            val item = list[it]
                            // If callFrom is anything other than 1 or 2, the tap falls through the
                            // when and does nothing.
                            GalleryDashCommonItem(item) {
                                // 1 = opened from the student app, 2 = opened from the employee app
                                when (callFrom) {
                                    1 -> {
                                        // For example, item id 7 gives the Info route followed by
                                        // "/7".
                                        navController.navigate(
                                            StudentAppScreen.Gallery.Info.route + "/" + item.id
                                        )
                                    }

                                    2 -> {
                                        navController.navigate(
                                            EmployeeAppScreen.Gallery.Info.route + "/" + item.id
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                is Resource.Failure -> {
                    val msg = (galleryState as Resource.Failure).errorMsgBody
                    // A message without "204" is ignored here, so the screen stays blank under the
                    // header; false is passed as onAPIFailed's second argument.
                    if (msg.contains("204")) onAPIFailed("No data for Gallery ", false)
                }

                else -> {}
            }
        }
    }

}
