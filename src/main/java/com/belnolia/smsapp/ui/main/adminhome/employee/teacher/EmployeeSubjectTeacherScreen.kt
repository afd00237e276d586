/*
 * Shows a subject dropdown and, below it, the teachers of the chosen subject, both read from state
 * flows on EmployeeHomeViewModel. Picking a subject calls getClassTeacherList with that subject's
 * id, whose results appear through subjectTeacherList in the lazy column. Tapping a teacher card
 * navigates to the employee info route for that teacher. In both sections a failure whose body
 * contains "204" is shown as a no-data message instead of an error.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.teacher

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeInfoCard
import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.LookupDropDown
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun EmployeeSubjectTeacherScreen(
    viewModel: EmployeeHomeViewModel,
    navController: NavController
) {

    // Because enabled is false, this handler does not intercept back presses, so the reset and pop
    // inside it run only if it is enabled.
    BackHandler(false) {
        viewModel.resetSubjectList()
        navController.popBackStack()
    }

    AppTheme {

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // collectAsState makes this block recompose whenever subjectList emits a new Resource.
            val subjects = viewModel.subjectList.collectAsState().value
            when (subjects) {
                is Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Failure -> {
                    // A failure body containing "204" is treated as an empty result. Every other
                    // failure shows the error description and code, for example "Teacher's Info
                    // (Not Found-404)".
                    if (subjects.errorMsgBody.contains("204")) {
                        onAPIFailed("No data for teacher's", false)
                    } else {
                        onAPIFailed("Teacher's Info (" + subjects.errorCodeDescription + "-" + subjects.errorCode + ")")
                    }
                }
                is Resource.Success -> {

                    // Ids become strings for DropDownItemData and are turned back with toInt in
                    // the selection callback, so subject id 7 travels as "7" and returns as 7.
                    val subJectList = subjects.result.map { response ->
                        DropDownItemData(response.id.toString(), response.subjectname)
                    }

                    LookupDropDown(false, label = "Subject", list = subJectList) { data ->
                        viewModel.getClassTeacherList(data.id.toInt())
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                }
                else -> {

                }
            }

            // *** Teachers of the selected subject ***
            LazyColumn(
                content = {
                    item {

                        // All cards sit inside a single item, so the forEach composes every
                        // teacher at once rather than lazily.
                        when (val teacherList =
                            viewModel.subjectTeacherList.collectAsState().value) {
                            is Resource.Loading -> {
                                FullScreenProgressbar()
                            }
                            is Resource.Failure -> {
                                if (teacherList.errorMsgBody.contains("204")) {
                                    onAPIFailed("No Data Found", false)
                                } else {
                                    onAPIFailed(teacherList.errorMsgBody)
                                }
                            }
                            is Resource.Success -> {
                                // An empty success list gets the same message as a 204 failure.
                                if (teacherList.result.isEmpty()) {
                                    onAPIFailed("No Data Found", false)
                                } else {
                                    teacherList.result.forEach { teachers ->
                                        EmployeeInfoCard(
                                            screen = "subjectteacher",
                                            info = teachers
                                        ) {
                                            // A teacher with id 15 goes to the Info route followed
                                            // by "/15".
                                            navController.navigate(
                                                AdminAppScreen.EmployeeAdmin.Info.route + "/" + teachers.id
                                            )
                                        }
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
            )

        }
    }
}
