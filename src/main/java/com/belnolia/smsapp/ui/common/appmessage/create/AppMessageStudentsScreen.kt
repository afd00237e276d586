/*
 * Shows the students of the first app message item held by the view model, lets the user change
 * that selection through a dialog, and renders the list below. The selection lives in one
 * remembered MutableState shared by the count card, the dialog and the list content. A second
 * observed result for updating the message shows a blocking progress dialog while loading, reports
 * a failure, or refreshes and pops back on success.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel
import com.belnolia.smsapp.ui.common.appmessage.StudentSpecificLoadDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun AppMessageStudentsScreen(
    viewModel: AppMessageViewModel,
    navController: NavController
) {
    AppTheme {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            when (val appMessage = viewModel.appMessageItem.collectAsState().value) {
                is Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Failure -> {

                }
                is Resource.Success -> {
                    // Only the first element of the success result is used as the message being
                    // edited.
                    val msgDetailsItem = appMessage.result.first()
                    // remember has no key, so the selection is seeded from the item's students
                    // only when this branch first composes; later emissions of the item do not
                    // reset it.
                    val selectedStudentsListState = remember {
                        mutableStateOf<List<StudentShortInfo>?>(msgDetailsItem.students?.toMutableList())
                    }
                    var selectedStudentsList by selectedStudentsListState
                    var isShowSelectionPopup by remember {
                        mutableStateOf(false)
                    }
                    /*** Students Selection *****/
                    Card(
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        border = BorderStroke(0.5.dp, mainColor),
                        onClick = {
                            isShowSelectionPopup = true
                        }) {
                        // A null selection shows a count of 0.
                        Text(
                            text = "Selected New Students ( ${selectedStudentsList?.size ?: 0} ) ",
                            color = mainColor,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 3.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    if (isShowSelectionPopup) {
                        // A null selection is handed to the dialog as an empty list.
                        val students = selectedStudentsList ?: arrayListOf()
                        StudentSpecificLoadDialog(students,
                            {
                                isShowSelectionPopup = false
                            },
                            { list ->
                                Log.d("Selected Students", list.toString())
                                // Storing a new list in the shared state recomposes both the count
                                // card and the lazy list, then closes the dialog.
                                selectedStudentsList = list.toMutableList()
                                isShowSelectionPopup = false
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    LazyColumn(modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 10.dp)) {
                        // StudentsLazyListContent returns a builder that is invoked with this
                        // LazyListScope as its receiver. It gets the MutableState itself, not its
                        // current value, so it sees the same selection the card and dialog use.
                        StudentsLazyListContent(selectedStudentsListState, msgDetailsItem, viewModel)(this)
                    }
                }
                else -> {}
            }
        }
        when (val updateAppMessageResult = viewModel.updateAppMessageResult.collectAsState().value) {
            is Resource.Loading -> {
                ProgressDialogNonCancelable()
            }
            is Resource.Failure -> {
                // Resetting the result first moves the state off Failure, so the error is reported
                // once rather than on every recomposition.
                viewModel.resetUpdateAppMessageResult()
                onAPIFailed(updateAppMessageResult.errorMsgBody, false)
            }
            is Resource.Success -> {
                // The constant key means the refresh and navigation start once while the Success
                // branch stays composed; recompositions do not relaunch them.
                LaunchedEffect(true) {
                    refreshAppMessageAndPop(viewModel, navController)
                }
            }
            else -> {}
        }
    }
}
