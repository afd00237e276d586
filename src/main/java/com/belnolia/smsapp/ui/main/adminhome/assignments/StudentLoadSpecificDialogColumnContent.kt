/*
 * Shows a dialog body for picking students of one class and section. It starts a load into
 * viewModel.studentList, watches that flow's Resource state, and on Success builds the screen from
 * remembered state holders. The same holders go to updateStudentLists, StudentsCardContent and
 * StudentLoadSpecificContent, so all three read and write the same lists. The caller's list seeds
 * the working selection, and onConfirm is passed through to the list content.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable

/**
 * The ids, callback and starting list are plain constructor values; state remembered inside
 * Content is seeded from them once, so later changes to them are not picked up there.
 */
class StudentLoadSpecificDialogColumnContent(
    private val viewModel: CommonViewModel,
    private val classId: Int,
    private val sectionId: Int,
    private val onConfirm: (List<StudentShortInfo>) -> Unit,
    private val list: List<StudentShortInfo>,
) {

    /**
     * Declared on ColumnScope, so it can only be called with a ColumnScope receiver, such as from
     * inside a Column's content.
     */
    @Composable
    fun ColumnScope.Content() {

        Column(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(10.dp))

            // Loads the students of the given class and section once
            LaunchedEffect(key1 = true) { loadStudentsForClassSection(viewModel, classId, sectionId) }

            // collectAsState reads the flow's latest value on each recomposition; Loading shows a
            // non-cancelable progress dialog, while Failure and any other state show only the
            // spacer.
            when (val studentsResource = viewModel.studentList.collectAsState().value) {
                is Resource.Loading -> ProgressDialogNonCancelable()

                is Resource.Success -> {
                    // Copies the caller's list once; because this remember is inside the Success
                    // branch, leaving and re-entering Success (for example through Loading) drops
                    // the copy and seeds it again from list.
                    val studentInfoListState = remember {
                        mutableStateOf(list.toMutableList())
                    }

                    val studentsItemsState = remember {
                        mutableStateOf<List<StudentInfo>>(ArrayList())
                    }

                    val selectedStudentItemsState = remember {
                        mutableStateOf<List<StudentInfo>>(ArrayList())
                    }

                    // Rebuilt whenever studentsResource changes, so the lambda captures the latest
                    // Success value along with the two shared holders it passes on.
                    val syncStudentEffect: suspend CoroutineScope.() -> Unit =
                        remember(
                            studentsItemsState,
                            studentsResource,
                            selectedStudentItemsState,
                        ) {
                            {
                                updateStudentLists(
                                    studentsResource,
                                    studentsItemsState,
                                    selectedStudentItemsState,
                                )
                            }
                        }

                    // The lambda is the effect's block, not a key; with only the constant key it
                    // runs once each time this branch enters composition, using the lambda that
                    // exists at that moment.
                    LaunchedEffect(
                        key1 = true,
                        syncStudentEffect
                    )

                    // Search text shared with StudentsCardContent; like the other holders, it
                    // returns to empty when the Success branch leaves composition.
                    val searchString = remember { mutableStateOf("") }
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(5.dp),
                        shape = RoundedCornerShape(25.dp),
                        colors = CardDefaults.cardColors(Color.Transparent),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {

                        StudentsCardContent(
                            searchString = searchString,
                            studentsItemsState = studentsItemsState,
                            selectedStudentItemsState = selectedStudentItemsState,
                        )
                    }

                    // The item builder is remembered on the two holders and onConfirm; the holders
                    // keep their identity across recompositions, so it is rebuilt only if
                    // onConfirm changes or the branch is re-entered.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        content = remember(
                            studentsItemsState,
                            studentInfoListState,
                            onConfirm
                        ) {
                            StudentLoadSpecificContent(
                                selectedStudentClassList = studentsItemsState,
                                selectedStudentList = studentInfoListState,
                                onConfirm = onConfirm
                            )
                        }
                    )
                }

                is Resource.Failure -> {}

                else -> {}
            }
        }
    }

}
