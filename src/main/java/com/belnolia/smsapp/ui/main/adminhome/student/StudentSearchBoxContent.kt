/*
 * Renders the body of a student search screen as a composable function object that takes scaffold
 * padding. It reads three observed Resource states: search hits, detailed student records and a
 * PDF byte payload. For each state it draws a progress bar, a card list, a saved PDF or a message.
 * All three are drawn into the same top-start Box in that order, so more than one can show at
 * once.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.GeneratePDFFromByte
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchCardGroup
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

import java.util.ArrayList

/**
 * Implementing the composable function type lets an instance be passed wherever a content lambda
 * taking PaddingValues is expected, and holding State objects means each recomposition re-reads
 * their current values.
 */
class StudentSearchBoxContent(private val searchResult: State<Resource<ArrayList<StudentSearchInfoItem>>?>,
                              private val studentsDetails : State<Resource<ArrayList<StudentInfo>>?>,
                              private val studentAllPdfByteInfo : State<Resource<ByteArray?>?>,
                              private val isAllTypesOfStudents: MutableState<Boolean>,
                              private val navController: NavController,
                              private val searchViewModel: StudentSearchViewModel):
    @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The file name is rebuilt from the clock on every recomposition, and substring(8)
            // keeps only the characters after the first eight, so each run gives a different name.
            val time: String = System.currentTimeMillis().toString()
            val sm_time: String = time.substring(8)
            val all_student_info_pdf = "Student_All_Info_" + sm_time + ".pdf"
            when (searchResult.value) {
                is Resource.Failure -> {
                    // Only a failure body containing "204" shows a non-error notice; any other
                    // failure of the search call draws nothing here.
                    if((searchResult.value as Resource.Failure).errorMsgBody.contains("204")) {
                        onAPIFailed(
                            callingfrom = "No data for search result",
                            isError = false)
                    }
                }
                Resource.Loading ->
                    FullScreenProgressbar()
                is Resource.Success -> {
                    // When the toggle is on, every hit is shown without filtering.
                    if(isAllTypesOfStudents.value) {
                        StudentSearchCardGroup(
                            studentList = (searchResult.value as Resource.Success).result,
                            navController = navController)
                    }
                    else {
                        // Only students whose admission type is "final"
                        var finalStudents = (searchResult!!.value as Resource.Success).result.filterTo(ArrayList<StudentSearchInfoItem>(),{ student ->
                            student.admissiontypename.lowercase() == "final"
                        });
                        // filterTo copies matches into a fresh list, and lowercase makes "Final"
                        // or "FINAL" pass too; an empty result is still handed to the card group.
                        StudentSearchCardGroup(
                            studentList = finalStudents,
                            navController = navController)
                    }
                }
                else -> {}
            }

            when (studentsDetails.value) {
                is Resource.Failure ->  {
                    // Unlike the search call, other failures of the details call report an error
                    // built from the description and the code, e.g. description "Not Found" and
                    // code 404 give "Search data(Not Found-404)".
                    if ((studentsDetails.value as Resource.Failure).errorMsgBody.contains("204")) {
                        onAPIFailed(
                            callingfrom = "No data for search result",
                            isError = false)
                    }
                    else {
                        onAPIFailed(
                            callingfrom = "Search data(" + (studentsDetails.value as Resource.Failure).errorCodeDescription + "-" + (studentsDetails.value as Resource.Failure).errorCode + ")")
                    }
                }
                Resource.Loading ->
                    FullScreenProgressbar()
                is Resource.Success -> StudentInfoCardGroupOnSearchPage(
                    studentItemArray = (studentsDetails!!.value as Resource.Success).result,
                    navController = navController,
                    StudentFilterDataHandler(searchViewModel)
                )
                else -> {}
            }
            // The PDF state follows the search pattern: a 204 body gives a notice, and other
            // failures draw nothing.
            when (studentAllPdfByteInfo.value) {
                is Resource.Failure ->  {
                    if ((studentAllPdfByteInfo.value as Resource.Failure).errorMsgBody.contains("204")) {
                        onAPIFailed(
                            callingfrom = "No data for PDF Downlaod",
                            isError = false)
                    }
                }
                Resource.Loading ->
                    FullScreenProgressbar()
                is Resource.Success -> (studentAllPdfByteInfo.value as Resource.Success).result?.let{
                    // let skips a Success whose bytes are null; otherwise the bytes are written
                    // under the time-based name built above.
                    GeneratePDFFromByte(it,all_student_info_pdf)
                }
                else -> {}
            }
        }

    }
}
