/*
 * Shows the notice board by observing the view model's notice state and choosing between a
 * progress indicator, a list of text notices or a failure message. SimpleNoticeScreen re-reads the
 * state on each change and hands a filtered list, plus the view model's downloader, to
 * NoticeBoardEntry, which draws a header card followed by one row per notice.
 */
package com.belnolia.smsapp.ui.common.notification.simplenotice

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.StudentTopCard
import com.belnolia.smsapp.ui.common.notification.NotificationViewModel
import com.belnolia.smsapp.ui.common.notification.TextNoticeCommonItem
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun SimpleNoticeScreen(navController: NavController, viewModel: NotificationViewModel) {
    AppTheme {
        // A null state draws nothing inside the theme.
        viewModel.noticeList.collectAsState().value?.let {
            when (it) {
                Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    // An empty result draws nothing; if every item is audio, the filter below
                    // still leaves the header card with no rows under it.
                    if (it.result.isNotEmpty()) {
                        val simpleNoticeList = it.result.filter {
                            //show only text notice
                            !it.isaudio
                        }
                        NoticeBoardEntry(
                            notice = simpleNoticeList,
                            viewModel.downloader,
                            navController
                        )
                    }
                }
                is Resource.Failure -> {
                    // Any failure whose body text contains "204" is reported as having no notice
                    // data; every other failure shows its description and code.
                    if (it.errorMsgBody.contains("204")) {
                        onAPIFailed("No data for notice/circular ", false)
                    } else {
                        onAPIFailed("Notice Info (${it.errorCodeDescription}-${it.errorCode})")
                    }
                }
                else -> {
                }
            }
        }
    }
}


@Composable
fun NoticeBoardEntry(
    notice: List<NoticeItem>,
    downloader: Downloader,
    navController: NavController,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        // The header is the first lazy item, so it scrolls away with the list rather than staying
        // fixed.
        item {
            StudentTopCard(
                headline = "Your Notice/Circular is here!",
                color = Color(0xFFFFFFFF),
                imageId = R.drawable.img_student_text_notice_header
            )
        }
        // Rows keep the list's order, and all of them share one downloader.
        items(notice) {
            TextNoticeCommonItem(it, downloader)
        }


    }

}
