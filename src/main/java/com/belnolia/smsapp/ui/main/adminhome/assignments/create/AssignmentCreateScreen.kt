/*
 * Builds the form an employee uses to create an assignment, backed by the view model's state flows
 * for assignment types, classes, subject groups and the create result. Choices made on the screen
 * are held in remembered local state; picking a class refreshes sections and subjects and clears
 * every choice that depends on it. The submit button turns on only when every required field is
 * set. Pressing it packs the fields into an AssignmentCreate and passes it to the view model. When
 * the create result turns to Success, the screen runs its one-time completion step.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.ui.common.DatePickerCommon
import com.belnolia.smsapp.ui.common.appmessage.CreateHeaderRow
import com.belnolia.smsapp.ui.common.gallery.TextFieldDialog
import com.belnolia.smsapp.ui.common.gallery.UrlTextFieldDialog
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel
import com.belnolia.smsapp.ui.main.adminhome.assignments.StudentLoadSpecificDialogAssignment
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Draws the whole creation form and reacts to the view model's flows; all choices live only in
 * this composition and are lost when it leaves.
 */
@Composable
fun AssignmentCreateScreen(viewModel: AssignmentEmpViewModel, navController: NavController) {
    // Before leaving, the back handler clears the pending create result and the loaded subject
    // group. Without this, opening the screen again would show a leftover Success or an old
    // subject list.
    BackHandler {
        viewModel.resetCreateResult()
        viewModel.resetSubjectGroup()
        navController.popBackStack()
    }
    AppTheme {
        // An id of 0 means nothing is chosen yet. The submit condition treats 0 as missing for the
        // type, class, section and subject ids.
        val selectedClassId = remember { mutableStateOf(0) }
        val selectedSectionId = remember { mutableStateOf(0) }
        val selectedSubjectId = remember { mutableStateOf(0) }
        val selectedTypeId = remember { mutableStateOf(0) }
        val title = remember { mutableStateOf("") }
        val description = remember { mutableStateOf("") }
        val url = remember { mutableStateOf("") }
        val dueDate = remember { mutableStateOf("") }
        val isStudentSpecific = remember { mutableStateOf(false) }
        // Controls whether the student picker dialog is shown; it is set by tapping the count card
        // and cleared by either dialog callback.
        val showAssignedStudentDialog = remember { mutableStateOf(false) }
        // Holds the students picked for a student-specific assignment; it is emptied whenever the
        // class changes or the checkbox is cleared.
        val selectedStudentList =
            remember { mutableStateOf<List<StudentShortInfo>>(ArrayList()) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // While the create request runs, a dialog that cannot be dismissed blocks the form, so
            // it cannot be submitted twice.
            val createResult = viewModel.createAssignmentResult.collectAsState().value
            if (createResult is Resource.Loading) {
                ProgressDialogNonCancelable()
            } else if (createResult is Resource.Success) {
                // LaunchedEffect keyed on a constant runs once while this Success branch stays in
                // composition. Clearing the result first means that if this screen is composed
                // again, it sees no stale Success and does not pop a second time; the list is
                // reloaded so the new assignment shows.
                LaunchedEffect(key1 = true, block = {
                    createDone(viewModel, navController)
                })
            }
            // The assignmenttype list is force-unwrapped, so a Success that carries no list throws
            // here instead of drawing an empty row.
            val assignmentResult = viewModel.assignmentTypeLookup.collectAsState().value
            if (assignmentResult is Resource.Loading) {
                CircularProgressIndicator()
            } else if (assignmentResult is Resource.Success) {
                val categories = assignmentResult.result.assignmenttype!!
                CreateHeaderRow(title = "Select Assignment Type")
                LazyRow(modifier = Modifier.fillMaxWidth()) {
                    // One chip per type. A chip is marked as selected when its id equals the
                    // stored type id, and the Int it reports back becomes the new selection.
                    items(categories.size) {
                        LazyRowChip(
                            category = categories[it],
                            selected = selectedTypeId.value == categories[it].id,
                            onCategoryChanged = {
                                selectedTypeId.value = it
                            },
                        )
                    }
                }
            }
            // The class row is drawn only after the class list loads; the section row and the
            // student options below it come from the same loaded list.
            val classResult = viewModel.classList.collectAsState().value
            if (classResult is Resource.Loading) {
                CircularProgressIndicator()
            } else if (classResult is Resource.Success) {
                val classList = classResult.result
                CreateHeaderRow(title = "Select Class")
                LazyRow(modifier = Modifier.fillMaxWidth()) {
                    items(classList.size) {
                        // Choosing a class asks for class sections and for the subject group of
                        // that class with a second argument of 0. It also resets section, subject,
                        // the student-specific flag and the picked students, so no choice from
                        // another class can reach the request.
                        LazyRowChip(
                            category = classList[it],
                            selected = selectedClassId.value == classList[it].id,
                            onCategoryChanged = {
                                viewModel.getClassSection()
                                viewModel.getSubjectGroup(it, 0)
                                selectedClassId.value = it
                                selectedSectionId.value = 0
                                selectedSubjectId.value = 0
                                isStudentSpecific.value = false
                                selectedStudentList.value = listOf()
                            },
                        )
                    }
                }
                // Sections and the student-specific controls appear only after a class is chosen.
                if (selectedClassId.value != 0) {
                    CreateHeaderRow(title = "Select Section")
                    LazyRow(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // The item count is the chosen class's section count. It falls back to 0
                        // when the class is not found or has no section list, so no chips are
                        // drawn in those cases.
                        items(classList.find {
                            it.id == selectedClassId.value
                        }?.section?.size ?: 0) {
                            val sectionList =
                                classList.find { it.id == selectedClassId.value }?.section
                            LazyRowChip(
                                category = sectionList!!.get(it),
                                selected = selectedSectionId.value == sectionList.get(it).id,
                                onCategoryChanged = {
                                    selectedSectionId.value = it
                                    selectedSubjectId.value = 0
                                },
                            )
                        }
                    }
                    if (selectedClassId.value != 0) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Clearing the checkbox also empties the picked students. A
                                    // hidden selection is then never sent, and the submit
                                    // condition stops requiring one.
                                    Checkbox(
                                        checked = isStudentSpecific.value, onCheckedChange = {
                                            isStudentSpecific.value = it
                                            if (!it) {
                                                selectedStudentList.value = listOf()
                                            }
                                        }, colors = CheckboxDefaults.colors(
                                            checkedColor = mainColor
                                        )
                                    )
                                    Text("Is Student Specific", style = MaterialTheme.typography.titleSmall)
                                }
                                // The card shows how many students are picked and opens the picker
                                // dialog when tapped; it appears only while the assignment is
                                // student-specific.
                                if (isStudentSpecific.value) {
                                    Card(
                                        onClick = { showAssignedStudentDialog.value = true },
                                        modifier = Modifier.padding(start = 2.dp),
                                        colors = CardDefaults.cardColors(
                                            containerColor = Color.White
                                        ),
                                        border = BorderStroke(
                                            0.5.dp, mainColor
                                        )
                                    ) {
                                        Row(
                                            modifier = Modifier.padding(
                                                horizontal = 10.dp,
                                                vertical = 5.dp
                                            ),
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Text(
                                                text = "${selectedStudentList.value.size}",
                                                style = MaterialTheme.typography.titleMedium,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (showAssignedStudentDialog.value) {
                        // The dialog is given the current class and section ids. sectionId is
                        // still 0 if no section has been chosen yet. Confirming replaces the whole
                        // selection and closes the dialog.
                        StudentLoadSpecificDialogAssignment(
                            classId = selectedClassId.value,
                            sectionId = selectedSectionId.value,
                            list = selectedStudentList.value,
                            onDismiss = {
                                showAssignedStudentDialog.value = false
                            }, onConfirm = {
                                selectedStudentList.value = it
                                showAssignedStudentDialog.value = false
                            })
                    }
                }
            }
            // The subject row reflects the last requested subject group, whichever class requested
            // it; the BackHandler clears it when leaving.
            val subjectResult = viewModel.subjectGroup.collectAsState().value
            if (subjectResult is Resource.Loading) {
                CircularProgressIndicator()
            } else if (subjectResult is Resource.Success) {
                // Only the first group's subject list is used. A Success with no groups, or a
                // group with a null subjectlist, gives an empty row rather than a crash.
                val subjectList = subjectResult.result.firstOrNull()?.subjectlist.orEmpty()
                CreateHeaderRow(title = "Select Subject")
                LazyRow(modifier = Modifier.fillMaxWidth()) {
                    items(subjectList.size) {
                        LazyRowChip(
                            category = subjectList[it],
                            selected = selectedSubjectId.value == subjectList[it].id,
                            onCategoryChanged = {
                                selectedSubjectId.value = it
                            },
                        )
                    }
                }
            }
            // The picker hands back day, month and year; the due date is kept as year-month-day.
            DatePickerCommon(label = "Due Date", onDateSelect = { day, month, year -> dueDate.value = "$year-$month-$day" })
            // Each change is copied into title; ImeAction.Next lets the keyboard move on to the
            // next field.
            TextFieldDialog(
                label = "Title",
                onTextChanged = { title.value = it },
                imeAction = ImeAction.Next
            )
            // Description allows up to three lines and is required by the submit condition.
            TextFieldDialog(
                label = "Description",
                onTextChanged = { description.value = it },
                imeAction = ImeAction.Default,
                maxLines = 3
            )
            // The URL is sent as typed and is not part of the submit condition, so it may stay
            // empty.
            UrlTextFieldDialog(
                label = "Url",
                onTextChanged = { url.value = it },
                imeAction = ImeAction.Done
            )
            Spacer(modifier = Modifier.height(10.dp))
            // This is worked out again on every recomposition. For example, type 3, class 5,
            // section 2, subject 7, with title, description and due date filled in and the
            // student-specific box checked, gives false until at least one student is picked.
            // Clearing the box makes it true.
            val condition = selectedTypeId.value != 0 && selectedClassId.value != 0
                    && selectedSubjectId.value != 0 && selectedSectionId.value != 0
                    && title.value.isNotEmpty() && description.value.isNotEmpty() &&
                    dueDate.value.isNotEmpty() && (if (isStudentSpecific.value) selectedStudentList.value.isNotEmpty() else true)
            // The button is enabled only when the condition holds, so the request is built from
            // fully chosen ids and non-empty text.
            Button(onClick = {
                val studentIds = selectedStudentList.value.map {
                    it.id
                }
                val assignmentCreate = AssignmentCreate(
                    assignmentTypeId = selectedTypeId.value,
                    classCode = selectedClassId.value,
                    sectionCode = selectedSectionId.value,
                    subjectId = selectedSubjectId.value,
                    title = title.value,
                    description = description.value,
                    url = url.value,
                    dateOfSubmission = dueDate.value,
                    studentIdList = studentIds,
                )
                viewModel.createAssignment(assignmentCreate)
            }, modifier = Modifier.fillMaxWidth(), enabled = condition,
                content = ComposableSingletonsAssignmentCreateScreenKt.addAssignmentButtonContent)
        }
    }
}
