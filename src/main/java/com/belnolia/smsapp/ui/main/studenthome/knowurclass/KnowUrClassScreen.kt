/*
 * Shows the student's classmates by reading the view model's search state and drawing a header
 * card above whatever that state currently allows. A successful result hands its list to
 * KnowUrStudentsCardGroup, which renders one row per student in a scrolling column.
 */
package com.belnolia.smsapp.ui.main.studenthome.knowurclass

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.StudentTopCard
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun KnowUrClassScreen(viewModel: KnowUrClassViewModel, navController: NavController) {
    AppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            // collectAsState subscribes during composition, so each new emission re-runs this
            // block and re-picks the branch.
            val result = viewModel.searchResult.collectAsState().value
            StudentTopCard("", "Your Classmates are here!", Color(0xFFFFFFFFF), R.drawable.img_know_ur_class_std)

            // A failure without "204" in its error body, or any other state, leaves only the
            // header card on screen.
            when (result) {
                is Resource.Success -> {
                    KnowUrStudentsCardGroup(result.result, navController)
                }
                is Resource.Loading -> FullScreenProgressbar()
                is Resource.Failure -> {
                    // Only an empty (204) response gets a message
                    if (result.errorMsgBody.contains("204"))
                        onAPIFailed("No data of your classmate", false)
                }
                else -> {}
            }
        }
    }
}

/**
 * Renders the given list as-is, with no sorting or filtering; an empty list shows just the spacer.
 */
@Composable
fun KnowUrStudentsCardGroup(studentList: ArrayList<StudentSearchInfoItem>, navController: NavController) {
    LazyColumn(
        modifier = Modifier
            .padding(bottom = 48.dp)
            .fillMaxSize()
    ) {
        // The gap is a lazy item rather than outer padding, so it scrolls away with the rows.
        item {
            Spacer(modifier = Modifier.height(20.dp))
        }
        // searchdata is shown as the name, and the numeric roll number is turned into text for the
        // row.
        items(studentList) { student ->
            KnowYourClassItem(
                imageURl = student.picurl,
                name = student.searchdata,
                admissionNo = student.admissionno,
                rollNo = student.studentrollno.toString(),
                gender = student.gender
            )
        }
    }
}
