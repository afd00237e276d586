/*
 * Shows the admin's audio notices as a pull-to-refresh list that can be switched between published
 * and unpublished items, and lets the admin open a dialog to create a new audio notice. Every
 * piece of state comes from AdminNoticeViewModel flows collected as Compose state, so each new
 * emission recomposes the matching part of the screen. The list flow picks between a progress bar,
 * a failure message and the filtered list. Separate flows for create, delete, publish and
 * attachment operations each show a blocking progress dialog while they load. formatTime turns a
 * millisecond duration into minutes and seconds text.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.common.CreateNoticePopupDialog
import com.belnolia.smsapp.ui.theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun audioNoticeScreen(
    viewModel: AdminNoticeViewModel,
    navController: NavController
) {

    // The create dialog further down is shown only while this flag is true. Since it is
    // remembered, the flag lasts across recompositions until the dialog's onDismiss clears it.
    var isAddNoticeClicked by remember { mutableStateOf(false) }

    // The refreshing flag is read from the view model's isRefreshing flow, so the spinner keeps
    // turning until the view model reports that the reload has finished.
    val state = rememberPullRefreshState(
        refreshing = viewModel.isRefreshing.collectAsState().value,
        onRefresh = { viewModel.getNoticeList(null, null) }
    )

    AppTheme {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(state = state),
            contentAlignment = Alignment.TopStart
        ) {

            // Binding the collected value to a val lets each branch use the smart-cast Resource
            // subtype, such as result on Success or errorMsgBody on Failure.
            when (val audioNoticeResponse = viewModel.audioNoticeList.collectAsState().value) {
                is Resource.Loading -> {
                    FullScreenProgressbar()
                }

                is Resource.Failure -> {
                    // The test only checks whether the error text contains "204". Any failure
                    // message with that substring is reported as having no audio announcements,
                    // and every other failure gets the retry message.
                    if (audioNoticeResponse.errorMsgBody.contains("204")) {
                        onAPIFailed("No data for audio announcements ", false)
                    } else {
                        onAPIFailed("Issue Occur, Please try again", true)
                    }

                }

                is Resource.Success -> {
                    val successList = audioNoticeResponse.result
                    // The two filters split the result so that each notice lands in exactly one
                    // list. Both lists are rebuilt on every recomposition of this branch.
                    val publishedList: List<NoticeItem> = successList.filter { notice -> notice.ispublished }
                    val unPublishedList: List<NoticeItem> = successList.filter { notice -> !notice.ispublished }

                    // Because this state is remembered inside the Success branch, it is dropped
                    // and starts again at 0 whenever composition leaves this branch, for example
                    // when the list flow moves to Loading or Failure.
                    var selectedFilter by remember { mutableStateOf(0) } // 0 - PUBLISHED, 1- UNPUBLISHED

                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        item {
                            // Each click toggles the filter between 0 and 1, and the label shows
                            // the current filter. With filter 0 the button reads "Published", and
                            // one click switches the list below to unpublished notices.
                            TextButton(onClick = {
                                if (selectedFilter == 1)
                                    selectedFilter = 0
                                else selectedFilter = 1
                            }) {
                                Text(text = if (selectedFilter == 0) "Published" else "Unpublished")
                            }
                        }

                        // If the selected list is empty, the column holds only the filter button.
                        items(if (selectedFilter == 0) publishedList else unPublishedList) { notice ->
                            AudioNoticeItem(
                                notice = notice,
                                viewModel = viewModel
                            )
                        }
                    }
                }
                // A null value draws nothing, so the screen stays blank apart from the button and
                // indicator until the list flow emits its first value.
                null -> {}
            }

            // Since it is declared after the list in the Box, the indicator is drawn on top of the
            // list at the top centre.
            PullRefreshIndicator(
                refreshing = viewModel.isRefreshing.collectAsState().value,
                state = state,
                modifier = Modifier
                    .align(Alignment.TopCenter)
            )

            // The audience lookup is requested again before the dialog flag is set, so the create
            // dialog opens on fresh audiences.
            FloatingActionButton(
                onClick = {
                    viewModel.getAudienceLookUp()
                    isAddNoticeClicked = true
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(30.dp),
                content = addNoticeFabIcon
            )


            // A null item with isAudioNotice true opens the dialog to create an audio notice;
            // onDismiss clears the flag.
            if (isAddNoticeClicked) {
                CreateNoticePopupDialog(
                    viewModel = viewModel,
                    item = null,
                    isAudioNotice = true,
                    onDismiss = {
                        isAddNoticeClicked = false
                    }
                )
            }

            // onDismissRequest does nothing, so back presses and taps outside cannot close the
            // progress dialog, and it stays until the flow leaves Loading. Success and Failure
            // draw nothing here.
            when (viewModel.noticeCreateResponse.collectAsState().value) {
                is Resource.Loading -> {
                    Dialog(onDismissRequest = { }, content = noticeCreateProgress)
                }

                is Resource.Failure -> {
                }

                is Resource.Success -> {
                }
                null -> {}
            }

            // Works the same way as the create dialog: a dialog that cannot be dismissed while a
            // delete is loading, and nothing otherwise.
            when (viewModel.noticeDelete.collectAsState().value) {
                is Resource.Loading -> {
                    Dialog(onDismissRequest = { }, content = noticeDeleteProgress)
                }

                is Resource.Failure -> {
                }

                is Resource.Success -> {
                }

                null -> {}
            }


            // A blocking progress dialog is shown only while a publish request is in Loading.
            when (viewModel.noticePublishResponse.collectAsState().value) {
                is Resource.Loading -> {
                    Dialog(onDismissRequest = { }, content = noticePublishProgress)
                }

                is Resource.Failure -> {
                }

                is Resource.Success -> {
                }

                null -> {}
            }
            // Unlike the other operation flows, both outcomes of the attachment flow call the same
            // two resets.
            when (viewModel.attachmentCreate.collectAsState().value) {
                is Resource.Loading -> {
                    Dialog(onDismissRequest = { }, content = attachmentCreateProgress)
                }

                is Resource.Failure -> {
                    // These calls are made straight from composition, so they run each time this
                    // branch is composed.
                    viewModel.resetUpload()
                    viewModel.resetCreateAttachment()
                }

                is Resource.Success -> {
                    viewModel.resetUpload()
                    viewModel.resetCreateAttachment()
                }
                null -> {}
            }


            // A dialog that cannot be dismissed is shown while an attachment delete is loading.
            // The other states draw nothing.
            when (viewModel.attachmentDelete.collectAsState().value) {
                is Resource.Loading -> {
                    Dialog(onDismissRequest = { }, content = attachmentDeleteProgress)
                }

                is Resource.Failure -> {
                }

                is Resource.Success -> {
                }
                null -> {}
            }

        }
    }

}

/**
 * Minutes are taken modulo 60, so any whole hours drop out. For example, 125000 ms gives 125 s,
 * which is 2 min 5 s and prints "02:05", and 3725000 ms also prints "02:05".
 */
fun formatTime(millis: Long): String {
    val durationSeconds = millis / 1000
    val minutes = (durationSeconds / 60) % 60
    val seconds = durationSeconds % 60
    return String.format("%02d:%02d", minutes, seconds)
}
