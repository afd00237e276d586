/*
 * Shows the admin list of simple notices from the view model's notice list state, split into
 * published and unpublished groups that a local filter switches between. Pulling down reloads the
 * list, and a floating button opens a dialog for creating a notice. While the view model's create,
 * delete, publish and attachment operations are loading, each one puts up its own blocking
 * progress dialog. Apart from the refresh call and the attachment reset calls, this function
 * itself changes only its local flags; everything else comes from view model state collected here.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.foundation.Image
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.common.CreateNoticePopupDialog
import com.belnolia.smsapp.ui.theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun simpleNoticeScreen(viewModel: AdminNoticeViewModel, navController: NavController) {
    // This flag controls whether the create dialog is shown: the floating button sets it and the
    // dialog's dismiss callback clears it.
    val isNoticeAddedClicked = remember { mutableStateOf(false) }
    // Pulling down always reloads the list with both arguments null, and the spinner follows the
    // view model's isRefreshing flow.
    val state = rememberPullRefreshState(
        refreshing = viewModel.isRefreshing.collectAsState().value,
        onRefresh = { viewModel.getNoticeList(null, null) }
    )
    AppTheme() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(state),
            contentAlignment = Alignment.TopStart
        ) {
            // Each emission of the notice list recomposes this block; the null case leaves the
            // list area empty.
            when (val noticeList = viewModel.simpleNoticeList.collectAsState().value) {
                is Resource.Loading -> FullScreenProgressbar()
                is Resource.Success -> {
                    // The result is split once per recomposition, so every notice lands in exactly
                    // one of the two lists depending on its ispublished flag.
                    val publishedNotices =
                        noticeList.result.filter { it.ispublished }
                    val unpublishedNotices =
                        noticeList.result.filter { !it.ispublished }

                    // This state is remembered inside the Success branch, so if the list goes to
                    // Loading or Failure and back, the filter starts again at 0 (published).
                    val selectedFilter = remember { mutableStateOf(0) }

                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // 0 shows the published notices, 1 the unpublished ones
                        when (selectedFilter.value) {
                            // Unpublished view: the filter header gets the unpublished count and a
                            // light gray button, and its reset callback returns the filter to the
                            // published view.
                            1 -> {
                                categoryFilterResultFoundCheck(selectedToggle = SelectedFilterToggle(
                                    selectedFilter
                                ),
                                    noticeFilterResultCount = unpublishedNotices.size,
                                    filterButtonColor = {
                                        Color.LightGray
                                    },
                                    filterResultNotFound = {
                                        unpublishedNotices.isEmpty()
                                    },
                                    filterResetResult = {
                                        selectedFilter.value = 0
                                    })
                                // Item keys come from notice ids, and LazyColumn requires keys to
                                // be unique, so a repeated id in the result would fail at runtime.
                                items(unpublishedNotices, key = { it.id }) { notice ->
                                    SimpleNoticeItem(notice, viewModel)
                                    // Only unpublished notices get a publish button under their
                                    // item.
                                    PublishButton(viewModel = viewModel, notice = notice)
                                }
                            }

                            else -> {
                                categoryFilterResultFoundCheck(selectedToggle = SelectedFilterToggle(
                                    selectedFilter
                                ),
                                    noticeFilterResultCount = publishedNotices.size,
                                    filterButtonColor = {
                                        Color.White
                                    },
                                    filterResultNotFound = {
                                        publishedNotices.isEmpty()
                                    },
                                    filterResetResult = {
                                        selectedFilter.value = 0
                                    })
                                // Published notices are listed without a publish button.
                                items(publishedNotices, key = { it.id }) { notice ->
                                    SimpleNoticeItem(notice, viewModel)
                                }
                            }
                        }
                    }
                }
                is Resource.Failure -> {
                    // A failure message containing "204" is shown as a plain notice rather than an
                    // error; every other failure is reported as an error.
                    if (noticeList.errorMsgBody.contains("204")) {
                        onAPIFailed(
                            callingfrom = "No data for notice ",
                            isError = false
                        )
                    } else
                        onAPIFailed(
                            callingfrom = "Issue Occur, Please try again",
                            isError = true
                        )
                }
                null -> {}
            }
            // This is declared after the list so it draws on top of it at the top center; it reads
            // the same isRefreshing flow as the pull state.
            PullRefreshIndicator(
                refreshing = viewModel.isRefreshing.collectAsState().value,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter)
            )
            // The button is drawn on top of the list, anchored to the bottom-end corner.
            FloatingActionButton(
                onClick = { isNoticeAddedClicked.value = true },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(30.dp),
                content = {
                    Image(
                        painterResource(id = R.drawable.add_white),
                        contentDescription = "manual",
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )
                }
            )
            // Passing item as null and isAudioNotice as false opens the dialog for creating a new
            // text notice, not for editing one.
            if (isNoticeAddedClicked.value) {
                CreateNoticePopupDialog(
                    item = null,
                    isAudioNotice = false,
                    viewModel = viewModel,
                    onDismiss = { isNoticeAddedClicked.value = false }
                )
            }
            // While creation is loading, a dialog with an empty dismiss handler blocks the screen;
            // Success and Failure add nothing here.
            when (viewModel.noticeCreateResponse.collectAsState().value) {
                is Resource.Loading -> Dialog(onDismissRequest = { }, content = {
                    noticeCreateProgress()
                })
                is Resource.Success -> {
                }
                is Resource.Failure -> {
                }
                null -> {}
            }

            // Delete progress uses the same blocking dialog pattern.
            when (viewModel.noticeDelete.collectAsState().value) {
                is Resource.Loading -> Dialog(onDismissRequest = { }, content = {
                    noticeDeleteProgress()

                })
                is Resource.Success -> {
                }
                is Resource.Failure -> {
                }
                null -> {}
            }

            // Publish progress, which the unpublished items' publish buttons can start, uses the
            // same blocking dialog pattern.
            when (viewModel.noticePublishResponse.collectAsState().value) {
                is Resource.Loading -> Dialog(onDismissRequest = { }, content = {
                    noticePublishProgress()

                })
                is Resource.Success -> {
                }
                is Resource.Failure -> {
                }
                null -> {}
            }

            // Attachment creation is the only operation whose end states trigger work here.
            when (viewModel.attachmentCreate.collectAsState().value) {
                is Resource.Loading -> {
                    Dialog(onDismissRequest = { }, content = {
                        attachmentCreateProgress()

                    })
                }
                is Resource.Success -> {
                    // These calls run during composition, so they run again on every recomposition
                    // while the state stays Success.
                    viewModel.resetUpload()
                    viewModel.resetCreateAttachment()
                }
                is Resource.Failure -> {
                    // A failure is handled like a success here: both reset calls run and no
                    // message is shown.
                    viewModel.resetUpload()
                    viewModel.resetCreateAttachment()
                }
                null -> {}
            }
            // Attachment deletion shows only a blocking progress dialog while loading.
            when (viewModel.attachmentDelete.collectAsState().value) {
                is Resource.Loading -> Dialog(onDismissRequest = { }, content = {
                    attachmentDeleteProgress()

                })
                is Resource.Success -> {
                }
                is Resource.Failure -> {
                }
                null -> {}
            }
        }

    }
}
