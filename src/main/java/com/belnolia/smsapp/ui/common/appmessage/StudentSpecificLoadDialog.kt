/*
 * Lets a user choose message recipients by class and section, and keeps the choice as
 * StudentShortInfo entries matched by admission id. The dialog gets CommonViewModel through Hilt,
 * asks it for classes and sections on entry and builds its body with
 * StudentSpecificLoadColumnContent. ClassListItem goes from class chip to section chip to a
 * student fetch, and copies the fetched result into a shared MutableState list. SelectionItem
 * renders that list and adds or removes entries in a second shared list. sectionChipClick does the
 * same reset and fetch as the inline section chip, and also sets the flag that opens the student
 * popup.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Picks the students a message goes to, class by class. list holds those already chosen;
 * onConfirm gets the chosen list after each change.
 */
@Composable
fun StudentSpecificLoadDialog(
    list: List<StudentShortInfo>,
    onDismiss: () -> Unit,
    onConfirm: (List<StudentShortInfo>) -> Unit
) {
    val viewModel = hiltViewModel<CommonViewModel>()
    // Keyed on a constant, so the class and section request runs once each time the dialog enters
    // the composition.
    LaunchedEffect(true) { viewModel.getClassSection() }
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .heightIn(max = 600.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            content = { remember(viewModel, list, onConfirm) { StudentSpecificLoadColumnContent(viewModel, list, onConfirm) }(this) }
        )
    }
}

/**
 * One student of the picked section with a check box; onCheckedChange gets the student and the new
 * state.
 */
@Composable
fun StudentItem(student: StudentInfo, isChecked: Boolean, onCheckedChange: (StudentInfo, Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The check box holds no state of its own: it shows isChecked, and a tap only reports the
        // wanted state. Nothing changes on screen until the caller updates its list.
        Checkbox(
            checked = isChecked,
            onCheckedChange = { onCheckedChange(student, it) },
            colors = CheckboxDefaults.colors(checkedColor = mainColor)
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(text = student.studentName, style = MaterialTheme.typography.titleSmall)
            Text(
                text = "Roll No: ${student.studentdetails.rollno}  Adm No: ${student.studentdetails.admissionno}",
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Full name as the pickers show and search it.
 */
internal val StudentInfo.studentName: String
    get() = with(studentdetails) {
        // Blank parts are dropped before joining, so first "A", middle "" and last "B" give "A B"
        // with a single space.
        listOf(firstname, middlename, lastname).filter { it.isNotBlank() }.joinToString(" ")
    }

/**
 * The short form a message keeps of each recipient.
 */
internal fun StudentInfo.getStudentShortInfo(): StudentShortInfo = StudentShortInfo(
    isSelected = true,
    admissionid = studentdetails.admissionid,
    classX = studentdetails.classname,
    name = studentName,
    profilepic = photograph?.firstOrNull { it.photographtype?.lowercase() == "student" }?.filepath,
    rollno = studentdetails.rollno,
    section = studentdetails.section,
    webappid = webappid,
    classwebappid = studentdetails.classid,
    sectionwebappid = studentdetails.sectionid
)

/**
 * Class chips of the picker's list layout; picking a section loads its students into
 * selectedStudentClassList.
 */
@Composable
internal fun ClassListItem(selectedStudentClassList: MutableState<List<StudentInfo>>) {
    val viewModel = hiltViewModel<CommonViewModel>()
    // Both ids start at 0, so no section row shows until a class chip sets a real id, unless a
    // class actually has id 0.
    val selClassId = remember { mutableStateOf<Int?>(0) }
    val selSectionId = remember { mutableStateOf<Int?>(0) }
    LaunchedEffect(true) { viewModel.getClassSection() }
    Column(modifier = Modifier.fillMaxWidth()) {
        when (val classes = viewModel.classSectionList.collectAsState().value) {
            is Resource.Loading -> CircularProgressIndicator()
            is Resource.Success -> {
                CreateHeaderRow("Select Class")
                LazyRow(content = StudentClassItems(classes, selClassId, selSectionId))
                // These are the sections of the selected class. No matching class gives an empty
                // list, and the section header is then hidden.
                val sections = classes.result.firstOrNull { it.id == selClassId.value }?.section.orEmpty()
                if (sections.isNotEmpty()) {
                    CreateHeaderRow("Select Section")
                    LazyRow {
                        items(sections) { section ->
                            ChipAssignment(selSectionId.value == section.id, section.id, "Section - ${section.sectionname}") {
                                selSectionId.value = it
                                // The shown list is cleared and the view model's list is reset
                                // before the fetch. This keeps the previous section's students off
                                // the screen while the new ones load.
                                selectedStudentClassList.value = emptyList()
                                viewModel.resetStudentList()
                                viewModel.getAllStudent(
                                    SearchReqPayload(
                                        classId = selClassId.value.toString(),
                                        sectionID = it.toString(),
                                        admissionType = "2"
                                    )
                                )
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
    val students = viewModel.studentList.collectAsState().value
    // Keyed on each emitted value. A Success replaces the shared list with its result; any other
    // state leaves the current list as it is.
    LaunchedEffect(students) {
        if (students is Resource.Success) selectedStudentClassList.value = students.result
    }
}

/**
 * The loaded students with check boxes; checking adds a student to selectedStudentList, unchecking
 * removes it.
 */
@Composable
internal fun SelectionItem(
    selectedStudentClassList: MutableState<List<StudentInfo>>,
    selectedStudentList: MutableState<List<StudentShortInfo>>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A student is shown as checked when any chosen entry has the same admission id.
        selectedStudentClassList.value.forEach { student ->
            val admissionId = student.studentdetails.admissionid
            StudentItem(
                student,
                selectedStudentList.value.any { it.admissionid == admissionId }
            ) { checked, isChecked ->
                selectedStudentList.value = if (isChecked)
                    // Checking appends a fresh short entry. Unchecking removes every chosen entry
                    // with that admission id, including entries passed in as already chosen.
                    selectedStudentList.value + checked.getStudentShortInfo()
                else
                    selectedStudentList.value.filterNot { it.admissionid == admissionId }
            }
        }
    }
}

/**
 * Picking a section chip: keeps its id, drops the students of the previous section, loads those of
 * this one and opens the student list.
 */
internal fun sectionChipClick(
    viewModel: CommonViewModel,
    selSectionId: MutableState<Int>,
    selectedStudentClassList: MutableState<List<StudentInfo>>,
    selClassId: MutableState<Int>,
    isShowStudentPopup: MutableState<Boolean>
): (Int) -> Unit = { sectionId ->
    selSectionId.value = sectionId
    selectedStudentClassList.value = emptyList()
    viewModel.resetStudentList()
    viewModel.getAllStudent(
        SearchReqPayload(
            classId = selClassId.value.toString(),
            sectionID = sectionId.toString(),
            admissionType = "2"
        )
    )
    isShowStudentPopup.value = true
}
