/*
 * Draws the teachers screen: a fixed header card, then a body chosen from the latest value of the
 * view model's teachersList flow. That body is a full-screen progress indicator while loading, a
 * failure message on failure, or a scrolling list of teacher cards on success. The screen
 * recomposes each time the flow emits.
 */
package com.belnolia.smsapp.ui.main.studenthome.myteacherslist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.StudentTopCard
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun MyTeachersScreen(viewModel: MyTeachersViewModel, navController: NavController) {
    AppTheme {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            StudentTopCard(
                null,
                "Your All Teachers",
                Color.White,
                R.drawable.assignments_top_header
            )


            // Collecting here subscribes the composable, so each new emission redraws the branch
            // below. A value that is none of the three checked states draws nothing under the
            // header.
            val teacherListState = viewModel.teachersList.collectAsState().value
            if (teacherListState is Resource.Loading) {
                FullScreenProgressbar()
            } else if (teacherListState is Resource.Failure) {
                // Any failure whose message contains the text 204 anywhere gets a fixed no-data
                // message in place of the raw error. All other failures show their own message.
                if (teacherListState.errorMsgBody.contains("204")) {
                    onAPIFailed("No data for your teacher's", false)
                } else {
                    onAPIFailed(teacherListState.errorMsgBody)
                }
            } else if (teacherListState is Resource.Success) {

                val teachersList = teacherListState.result

                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // One card per element of the result, in list order. The list is lazy, so only
                    // visible cards are composed.
                    items(teachersList) {
                        EmployeeStudentTeacherCard(it) {

                        }
                    }
                }

            }

        }


    }
}
