/*
 * Shows one student's profile by asking the view model to load it by id once the screen enters
 * composition. It then collects the view model's state flow and, inside a scrollable column, draws
 * a spinner, an error message or the read-only student screen depending on the current Resource.
 */
package com.belnolia.smsapp.ui.main.employeehome.studentprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.studentprofilenoneditable.StudentNonEditableScreen
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun ProfileScreen(studentId: String, viewModel: ProfileViewModel, navController: NavController) {

    // The key is the constant true, so the load runs once per entry into composition, not on each
    // recomposition, and a changed studentId does not reload.
    LaunchedEffect(true) {
        viewModel.getMyInfo(studentId)
    }
    val state = viewModel.studentsDetails.collectAsState()

    AppTheme(false) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The flow starts at null, which matches no typed branch and draws nothing until
            // Loading is set.
            when (val it = state.value) {
                is Resource.Failure -> {
                    // A failure whose message body contains "204" shows a fixed no-data message
                    // with false, not the error code.
                    if (it.errorMsgBody.contains("204"))
                        onAPIFailed("No data for Your Profile", false)
                    else
                        onAPIFailed(
                            "Profile Info(${it.errorCodeDescription}-${it.errorCode})"
                        )
                }
                Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    val response = it.result
                    StudentNonEditableScreen(stdInfo = response, navController = navController)
                }
                else -> {

                }
            }
        }
    }
}
