/*
 * Shows the logged-in student's own profile by collecting the view model's state flow and drawing
 * one view per state: a full-screen progress bar while loading, the read-only student view on
 * success, or a failure notice. Everything sits in a top-aligned, vertically scrollable column
 * inside the app theme. A null state, the flow's starting value, draws nothing.
 */
package com.belnolia.smsapp.ui.main.studenthome.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.studentprofilenoneditable.StudentNonEditableScreen
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun ProfileScreen(navController: NavController, viewModel : ProfileViewModel ) {
    // Collecting as state recomposes this screen on each new value the view model emits.
    val state by viewModel.studentsDetails.collectAsState()
    AppTheme {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Since `state` is a delegated property, Kotlin cannot smart-cast it, so each branch
            // casts it explicitly.
            when(state){
                is Resource.Failure -> {
                    // Any failure whose message body contains "204" anywhere is shown as a no-data
                    // notice, not as an error code.
                    if((state as Resource.Failure).errorMsgBody.contains("204"))
                    {
                        onAPIFailed(
                            callingfrom = "No data for Your Profile",
                            isError = false
                        )
                    }
                    else
                    {
                        // Any other failure names its description and code, for example code 500
                        // gives "Profile Info(<description>-500)".
                        onAPIFailed(
                            callingfrom = "Profile Info(${(state as Resource.Failure).errorCodeDescription}-${(state as Resource.Failure).errorCode})"
                        )
                    }
                }
                Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    // The success branch hands the whole StudentInfo and the navigation controller
                    // to the shared read-only profile view.
                    val myDetails= (state as Resource.Success<StudentInfo>).result
                    StudentNonEditableScreen(stdInfo = myDetails,navController = navController)
                }
                else -> Unit
            }
        }
    }
}
