/*
 * Shows a syllabus screen with a header card above a body that follows the view model's syllabus
 * list state. When first composed, it asks the view model to load data chosen by callFrom.
 * Collecting syllabusList as Compose state makes each new Loading, Success or Failure value
 * recompose the body into a progress bar, a scrolling list or a message. The view model owns the
 * data and the downloader that each row receives.
 */
package com.belnolia.smsapp.ui.common.syllabus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.StudentTopCard
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun SyllabusScreen(
    viewModel:SyllabusViewModel,
    navController: NavController,
    callFrom:Int
){
    AppTheme {
        // A constant key makes this effect run once while the screen stays in composition, not on
        // every recomposition. A callFrom value other than 1 or 2 starts no load.
        LaunchedEffect(key1 = true ){
            // 1 loads the student's syllabus, 2 loads all published syllabi
            when(callFrom){
                1->{
                    viewModel.getSyllabusForStudent(0)
                }
                2->viewModel.getSyllabusAllPublished()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StudentTopCard(
                headline = "Your syllabus is here!",
                color = Color(0xFFFFFFFFF),
                imageId = R.drawable.img_syllabus_student_header,
            )
            // Reading the collected state's value subscribes this block to recomposition. Any
            // Resource state not matched below leaves the area under the header empty.
            when (val syllabusList = viewModel.syllabusList.collectAsState().value) {
                is Resource.Failure -> {
                    // A failure whose error body contains "204" shows the no-data message; any
                    // other failure shows its error body.
                    if (syllabusList.errorMsgBody.contains("204"))
                        onAPIFailed(
                            callingfrom = "No data for Syllabus ",
                            isError = false
                        )
                    else
                        onAPIFailed(syllabusList.errorMsgBody)
                }
                is Resource.Success -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The spacer is a list item, so it scrolls away with the rows.
                        item{ Spacer(modifier = Modifier.height(10.dp))}
                        // Each element of result becomes one row, and every row gets the same
                        // downloader instance from the view model.
                        items(syllabusList.result)
                        {
                            SyllabusListItem(
                                it,viewModel.downloader
                            )
                        }
                    }
                }
                is Resource.Loading -> {
                    // The progress bar replaces only the body, so the header card stays visible
                    // while data loads.
                    FullScreenProgressbar()
                }
                else -> {}
            }
        }
    }
}
