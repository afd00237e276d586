/*
 * Shows the audio announcements from the view model's notice list, choosing what to draw from the
 * current Resource state. Loading shows a full-screen progress bar, and a failure is passed to
 * onAPIFailed. A non-empty success draws a scrolling list: a header card, then one common item for
 * each notice flagged as audio.
 */
package com.belnolia.smsapp.ui.common.notification.audionotice

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.StudentTopCard
import com.belnolia.smsapp.ui.common.notification.AudioNoticeCommonItem
import com.belnolia.smsapp.ui.common.notification.NotificationViewModel
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun AudioNoticeScreen(navController: NavController, viewModel : NotificationViewModel) {
    AppTheme {

        // Reading the collected state recomposes this screen on every new emission of
        // noticeList.
        val response = viewModel.noticeList.collectAsState().value
        response.let {
            when (it){
                is Resource.Failure -> {
                    // A failure whose message body contains "204" is reported as having no
                    // notices, with false passed to onAPIFailed. Any other failure shows its error
                    // description and code.
                    if (it.errorMsgBody.contains("204"))
                        onAPIFailed("No data for notice/circular ", false)
                    else
                        onAPIFailed("Notice Info (${it.errorCodeDescription}-${it.errorCode})")
                }
                Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    // An empty success list draws nothing, not even the header card.
                    if (it.result.isNotEmpty()){
                        LazyColumn(modifier = Modifier.fillMaxSize()) {

                            item {
                                StudentTopCard(headline = "Your Audio Announcement is here!", color = Color(0xFFFFFFFFF), imageId = R.drawable.img_audio_notice_header)
                            }

                            // The header card is still drawn when no notice in the list is an
                            // audio notice.
                            val audioList = it.result.filter {
                                // The elvis operator binds tighter than ==, so a null isaudio
                                // counts as false and that notice is left out.
                                it.isaudio ?: false == true
                            }
                            items(audioList.size) { index ->
                                // Announcement is a common item
                                AudioNoticeCommonItem(audioList[index])
                            }


                        }

                    }
                }
                else -> {}
            }

        }
    }
}
