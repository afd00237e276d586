/*
 * Renders a class, section and student chooser inside a column, driven by two view model flows:
 * classSectionList feeds the class and section rows, and studentList feeds a searchable checklist.
 * Tapping a section asks the view model for that section's students. When the student flow reaches
 * Success, its result is copied into local state, and the search field filters that state for
 * display. The checked set starts as a copy of the constructor list and is keyed by admission id;
 * every toggle replaces it with a new list and hands that list to onConfirm. All selection state
 * is local remembered state and is not shared with the view model.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel

// Card content of the student picker: class and section selection, search field and student list.
internal class StudentSpecificLoadColumnContent(
    private val  viewModel: CommonViewModel,
    private val list: List<StudentShortInfo>,
    private val onConfirm: (List<StudentShortInfo>) -> Unit
) : @Composable (ColumnScope) -> Unit {

    /**
     * The class itself is the composable lambda, so callers can pass an instance wherever a
     * ColumnScope content block is expected.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This subscribes while composed, so each new Resource emitted by classSectionList
            // recomposes this body and picks the branch below.
            val classSectionState = viewModel.classSectionList.collectAsState()

            Spacer(Modifier.height(10.dp))
            // Only Loading and Success draw anything here; Failure and any other state leave just
            // the spacer above.
            when (val state = classSectionState.value) {
                is Resource.Loading -> {
                    CircularProgressIndicator()
                }
                is Resource.Success -> {
                    // Each entry carries a class name, an id and a nullable section list, which
                    // the rows below index into.
                    val classSectionList = state.result
                    // These selections are remembered only while the Success branch stays
                    // composed, so both reset if the list reloads.
                    val selectClassIndex = remember { mutableStateOf(0) }
                    // -1 means no section is chosen, so no section item is highlighted and the
                    // search area stays hidden; the class index starts at 0, so the first class
                    // and its sections show at once.
                    val selectSectionIndex = remember { mutableStateOf(-1) }

                    val isNotSelectedStudentCheckAllChecked = remember {
                        mutableStateOf(false)
                    }
                    // This is seeded from the constructor list only when this branch is first
                    // composed; toMutableList makes a copy, so later toggles never alter the
                    // caller's list.
                    val studentShortInfoList = remember {
                        mutableStateOf(list.toMutableList())
                    }
                    // This is the list actually displayed, which the search field narrows.
                    val studentListUI = remember {
                        mutableStateOf<List<StudentInfo>>(ArrayList())
                    }
                    // This holds the full list from the last student load, so every search filters
                    // from the complete set rather than from an earlier filtered result.
                    val studentListResponse = remember {
                        mutableStateOf<List<StudentInfo>>(ArrayList())
                    }

                    CreateHeaderRow("Select Class")
                    LazyRow(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // There is one item per class; tapping an item marks that index as
                        // selected.
                        items(classSectionList.size) { index ->
                            ClassAndSectionItem(
                                title = classSectionList[index].classname,
                                isSelected = index == selectClassIndex.value
                            ) {
                                // For example, tapping the third class sets the index to 2, so the
                                // section row below switches to that class's sections.
                                selectClassIndex.value = index
                                // Resetting the section to -1 hides the search field and student
                                // list until a section is tapped.
                                selectSectionIndex.value = -1
                            }
                        }
                    }

                    // The section row shows for whichever class is selected.
                    if (classSectionList.isNotEmpty()) {
                        // The section header and row appear only when at least one class exists,
                        // because the row indexes into the selected class.
                        CreateHeaderRow("Select Section")

                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The selected class must have a non-null section list; a null one
                            // throws NullPointerException at the !! here.
                            items(classSectionList[selectClassIndex.value].section!!.size) { index ->
                                ClassAndSectionItem(
                                    title = classSectionList[selectClassIndex.value].section!![index].sectionname,
                                    isSelected = index == selectSectionIndex.value
                                ) {
                                    // Tapping a section records it, clears the displayed students
                                    // so the previous section's rows vanish, and then requests the
                                    // new section's students.
                                    selectSectionIndex.value = index
                                    isNotSelectedStudentCheckAllChecked.value = false
                                    studentListUI.value = ArrayList()
                                    // Ids are sent as strings, so a class id 7 and a section id 12
                                    // give classId "7" and sectionID "12"; the students arrive
                                    // through viewModel.studentList, not as a return value.
                                    viewModel.getAllStudent(
                                        SearchReqPayload(
                                            classId = classSectionList[selectClassIndex.value].id.toString(),
                                            sectionID = classSectionList[selectClassIndex.value].section!![index].id.toString(),
                                            admissionType = "2"
                                        )
                                    )
                                }
                            }
                        }

                        // This is collected only while the class list is not empty, so it is not
                        // observed otherwise.
                        when (val studentState = viewModel.studentList.collectAsState().value) {
                            is Resource.Failure -> {

                            }
                            is Resource.Loading -> {
                                // The spinner shows while the student request runs; Failure and
                                // other states draw nothing.
                                CircularProgressIndicator()
                            }
                            is Resource.Success -> {

                                // Keyed on a constant, this runs once each time the Success branch
                                // enters composition and copies the result into both the full and
                                // the displayed lists; a new Success arriving while this branch
                                // stays composed does not rerun it.
                                LaunchedEffect(key1 =  true, block = {
                                    studentListResponse.value = studentState.result
                                    studentListUI.value = studentState.result
                                })
                                // The query is remembered inside this branch, so it is emptied
                                // whenever the student state leaves Success, for example while the
                                // next section loads.
                                val searchText = remember {
                                    mutableStateOf("")
                                }
                                // A section must have been tapped before the search field and
                                // list show.
                                if (selectSectionIndex.value != -1) {
                                    Card(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(5.dp),
                                        shape = RoundedCornerShape(25.dp),
                                        colors = CardDefaults.cardColors(
                                            containerColor = Color.Transparent
                                        ),
                                        elevation = CardDefaults.cardElevation(
                                            defaultElevation = 4.dp,
                                        ),
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth(),
                                            horizontalArrangement = Arrangement.SpaceEvenly,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // With the names Ananya and Brian, typing "an" keeps
                                            // both, "AN" also keeps both, and " an" with a leading
                                            // space keeps neither.
                                            TextField(
                                                value = searchText.value,
                                                onValueChange = {
                                                    searchText.value = it
                                                    searchText.value.apply {
                                                        // A whitespace-only query restores the full list.
                                                        // Otherwise matching is a case-insensitive substring
                                                        // test on the untrimmed text.
                                                        if (this.trim().isBlank()) {
                                                            // Both branches read from studentListResponse, so
                                                            // deleting characters widens the result again
                                                            // instead of narrowing an already filtered list.
                                                            studentListUI.value = studentListResponse.value
                                                        } else studentListUI.value = studentListResponse.value.filter { studentInfo ->
                                                            studentInfo.studentName.lowercase()
                                                                .contains(this.lowercase())
                                                        }
                                                    }
                                                },
                                                modifier = Modifier
                                                    .weight(1f),
                                                label = {
                                                    Text(
                                                        text = "Search",
                                                    )
                                                },
                                                colors = TextFieldDefaults.colors(
                                                    focusedLabelColor = Color.Blue,
                                                    focusedContainerColor = Color.Transparent,
                                                    unfocusedContainerColor = Color.Transparent
                                                ),
                                                maxLines = 1
                                            )
                                        }
                                    }
                                    // The rows follow studentListUI, so they change with the
                                    // search text and stay empty between a section tap and the
                                    // next completed load.
                                    LazyColumn(
                                        modifier = Modifier.fillMaxWidth()
                                    ) {
                                        // Each row scans the whole selection for its admission id,
                                        // so the work grows with the number of rows times the
                                        // number of selected students.
                                        items(studentListUI.value.size) { index ->
                                            var check = false
                                            // Checked state comes from matching the admission id
                                            // against the selection. The click handler below looks
                                            // the index up again when it runs.
                                            val listIndex =
                                                studentShortInfoList.value.indexOfFirst { studentShortInfo -> studentShortInfo.admissionid == studentListUI.value[index].studentdetails.admissionid }
                                            // The match uses the admission id, not the row index,
                                            // so a student picked in one section or search is
                                            // still checked when it shows again after the list
                                            // changes.
                                            if (listIndex != -1) check = true
                                            StudentItem(
                                                studentListUI.value[index],
                                                check
                                            ) { student, result ->
                                                val selected = studentShortInfoList.value.toMutableList()
                                                // The lookup runs again at click time because the
                                                // selection may have changed since this row was
                                                // composed.
                                                val currentIndex =
                                                    selected.indexOfFirst { studentShortInfo -> studentShortInfo.admissionid == student.getStudentShortInfo().admissionid }
                                                if (result) {
                                                    // A true result adds the student only if absent, so
                                                    // checking the same student again never creates a
                                                    // duplicate.
                                                    if (currentIndex == -1)
                                                        selected.add(student.getStudentShortInfo())
                                                } else {
                                                    // A false result removes the matching entry if
                                                    // present; unchecking a student who is not in the
                                                    // selection does nothing.
                                                    if (currentIndex != -1)
                                                        selected.removeAt(
                                                            currentIndex
                                                        )
                                                }
                                                // Assigning the new list recomposes the rows, so
                                                // their check marks match the updated selection.
                                                studentShortInfoList.value = selected
                                                // Each toggle stores and passes a fresh copy of the
                                                // selection.
                                                onConfirm(studentShortInfoList.value)
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
                is Resource.Failure -> {

                }
                else -> {

                }

            }

        }
    }

}
