/*
 * Builds the notice board screen from two view model flows: the notice list state and a refresh
 * flag. While loading it shows a full-screen progress bar. On success it splits the notices into
 * text and audio sets, shows how many of each there are and the latest publish age of each, and
 * offers two cards that navigate to each notice route. Pull-to-refresh asks the view model to
 * reload, and the refresh indicator is drawn over whichever state is showing. A second composable
 * draws one attachment row with an icon and a name.
 */
package com.belnolia.smsapp.ui.common.notification

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.dashboard.MenuCardHalfScreen
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NoticeBoardScreen(
    navController: NavController,
    viewModel: NotificationViewModel
) {

    // Wraps the view model request for the pull gesture's onRefresh; the screen sees the outcome
    // only through the noticeList and isRefreshing flows collected below.
    fun getNoticeData() {
        viewModel.getNoticeList()
    }

    // darkTheme is fixed to false, so this screen keeps the light scheme whatever the system
    // setting is.
    AppTheme(
        darkTheme = false
    ) {
        // The refreshing flag is read from view model state on each recomposition, so the pull
        // state's spinner follows it instead of tracking the gesture alone.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = viewModel.isRefreshing.collectAsState().value,
            onRefresh = { getNoticeData() }
        )

        // pullRefresh on the outer Box lets the gesture start anywhere over the content, including
        // the loading and failure states.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // Delegated collection means every new emission recomposes this block and re-runs the
            // when below.
            val responseData by viewModel.noticeList.collectAsState()
            when (responseData) {
                is Resource.Loading -> {
                    FullScreenProgressbar()
                }

                is Resource.Success -> {
                    // The explicit cast is needed because a delegated property cannot be smart
                    // cast after the is check.
                    val data = (responseData as Resource.Success<List<NoticeItem>>).result

                    // A null result counts as an empty list, which gives counts of 0 and empty
                    // latest strings. For example, 5 notices with 2 audio ones give 3 text and 2
                    // audio.
                    val text_notice = data?.filter { !it.isaudio } ?: emptyList()
                    val audio_notice = data?.filter { it.isaudio } ?: emptyList()

                    // The counts are passed to StudentNoticeTopCard as Float values.
                    val total_text_notice = text_notice.size.toFloat()
                    val total_audio_notice = audio_notice.size.toFloat()
                    // Sorting ascending by publisheddate and taking the last entry picks the
                    // greatest publisheddate by its natural order. That notice's publishedago
                    // string is shown, or an empty string if the list is empty.
                    val latest_text_notice =
                        text_notice.sortedBy { it.publisheddate }.lastOrNull()?.publishedago ?: ""
                    val latest_audio_notice =
                        audio_notice.sortedBy { it.publisheddate }.lastOrNull()?.publishedago ?: ""

                    // Each section is its own lazy item, so the header, summary card, menu row and
                    // info rows scroll together.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        item {
                            StudentNoticeBoardHeader()
                        }
                        item {
                            Spacer(modifier = Modifier.height(5.dp))
                            StudentNoticeTopCard(total_text_notice, total_audio_notice)
                        }
                        item {
                            Spacer(modifier = Modifier.height(5.dp))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 5.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Both cards get weight 0.45, so they split the row's remaining
                                // width equally around the 5dp spacer.
                                MenuCardHalfScreen(
                                    modifier = Modifier.weight(0.45f),
                                    imgModifier = Modifier.scale(1.0f),
                                    label = "Text Notice",
                                    statement = "Simple text based Notice/Circular",
                                    icon = R.drawable.img_text_notice
                                ) {
                                    // The card's trailing lambda is its click action, which pushes
                                    // the simple-notice route onto the back stack.
                                    navController.navigate(StudentAppScreen.Notice.SimpleNotice.route)
                                }
                                Spacer(modifier = Modifier.width(5.dp))
                                MenuCardHalfScreen(
                                    modifier = Modifier.weight(0.45f),
                                    imgModifier = Modifier.scale(1.3f),
                                    label = "Audio Notice",
                                    statement = "Audio based announcements",
                                    icon = R.drawable.ic_audio_notice_1
                                ) {
                                    navController.navigate(StudentAppScreen.Notice.AudioNotice.route)
                                }
                            }
                        }
                        item {
                            Spacer(modifier = Modifier.height(5.dp))
                            // Receives the latest text notice age, which is empty when no text
                            // notices exist.
                            TextNoticeInfoItem(
                                "Text", R.drawable.ic_notice,
                                "Text notice is a written communication or message shared by the school.",
                                latest_text_notice
                            )
                        }
                        item {

                            Spacer(modifier = Modifier.height(3.dp))
                            TextNoticeInfoItem(
                                "Audio", R.drawable.ic_mic,
                                "An audio notice is an auditory communication or message shared by the school.",
                                latest_audio_notice
                            )
                        }
                    }
                }

                is Resource.Failure -> {
                    val error = responseData as Resource.Failure
                    // Only an error body containing "204" shows the no-data message, and it is
                    // marked as not an error. Any other failure draws nothing here apart from the
                    // refresh indicator.
                    if (error.errorMsgBody.contains("204")) {
                        onAPIFailed(callingfrom = "No data for Notice ", isError = false)
                    }
                }

                else -> {}
            }
            // It comes after the when block, so it is laid out above the state content at the top
            // center.
            PullRefreshIndicator(
                viewModel.isRefreshing.collectAsState().value, pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }

    }
}


/**
 * Modifier order matters here: padding comes before border, so the circular gray outline surrounds
 * only the icon and text and sits inset from the start and top by spacing.medium.
 */
@Composable
fun attachmnetsRow(attachmentname: String, url: String) {
    val spacing = MaterialTheme.spacing
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .clickable { }
            .padding(start = spacing.medium, top = spacing.medium)
            .border(1.dp, Color.Gray, CircleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The attachment icon is tinted with mainColor and has a small start inset so it clears
        // the rounded border.
        Icon(
            painter = painterResource(id = R.drawable.attachment_icon),
            contentDescription = "attachment",
            modifier = Modifier.padding(start = 3.dp),
            tint = mainColor
        )
        Text(
            text = attachmentname,
            modifier = Modifier.padding(end = 3.dp),
            color = Color.Blue
        )

    }
}
