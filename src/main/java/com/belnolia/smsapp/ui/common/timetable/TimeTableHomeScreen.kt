/*
 * Shows a timetable screen inside the app theme. It starts one load on the view model, chosen by
 * callFrom, and draws a header card above content that follows the view model's timeTableList
 * state. That state is shown as a progress bar, a scrolling list of items or a no-data message.
 * Each list item gets the view model's shared downloader.
 */
package com.belnolia.smsapp.ui.common.timetable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
fun TimeTableHomeScreen(
    viewModel : TimeTableViewModel,
    navController : NavController,
    callFrom : Int
){
    AppTheme {
        // The key is the constant true, so this runs once when the screen enters composition and
        // never again on recomposition; any callFrom other than 1 or 2 starts no load.
        LaunchedEffect(true){
            // 1 loads the student time table, 2 loads all published time tables
            if (callFrom == 1){
                viewModel.getTimeTableStudents(0)
            }else if (callFrom == 2){
                viewModel.getTimeTableAllPublished()
            }
        }
        Column(Modifier.fillMaxSize()) {
            StudentTopCard(headline = "Your Time Table is here!", color = Color(0xFFFFFFFFF), imageId = R.drawable.img_timetable_student_header)
            // Each new value in timeTableList recomposes this block and swaps between progress,
            // list and message.
            when(val response = viewModel.timeTableList.collectAsState().value){
                is Resource.Failure -> {
                    // Only failures whose message body contains "204" show the no-data message;
                    // other failures leave the area below the header empty.
                    if (response.errorMsgBody.contains("204")){
                        onAPIFailed(callingfrom = "No data for Time Table ", false)
                    }
                }
                is Resource.Loading ->{
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ){
                        // One item is drawn per element of result, so an empty result shows an
                        // empty list with no message.
                        items(response.result) { fileInfo ->
                            TimeTableListItem(fileInfo = fileInfo, downloader = viewModel.downloader)
                        }
                    }
                }
                else -> {

                }
            }
        }
    }
}
