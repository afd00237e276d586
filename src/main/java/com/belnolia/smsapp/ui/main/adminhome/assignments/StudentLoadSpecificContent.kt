/*
 * Builds the contents of a lazy list where each student from a class list appears as a checkbox
 * row, and ticking or unticking a row adds or removes that student in a shared selection. Matches
 * between the two lists are made by webappid. The selection list held in the state is changed in
 * place. A Save button hands that selection to the caller.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.CustomCheckBox

/**
 * Returns a lambda instead of drawing anything, so the caller must apply it inside a LazyListScope
 * such as a LazyColumn's content.
 */
fun StudentLoadSpecificContent(
    selectedStudentClassList: MutableState<List<StudentInfo>>,
    selectedStudentList:MutableState<MutableList<StudentShortInfo>>,
    onConfirm:(List<StudentShortInfo>)->Unit
): LazyListScope.()->Unit {
    return {
        item {
            // With no students, this row shows the failure message, and the Save button below
            // still appears.
            if (selectedStudentClassList.value.isEmpty()){
                onAPIFailed("No Student Found",false)
            }
        }
        item {
            // Every student row sits in one lazy item, so the whole list is composed together
            // rather than row by row.
            selectedStudentClassList.value.forEach {studentInfo->
                val rollNo= selectedStudentList.value.any { studentShortInfo -> studentShortInfo.webappid==studentInfo.webappid }
                CustomCheckBox(
                    text = "${studentInfo.studentdetails.firstname} ${studentInfo.studentdetails.middlename} ${studentInfo.studentdetails.lastname}"+" (${studentInfo.studentdetails.classname} - ${studentInfo.studentdetails.section} ) ",
                    initialState = rollNo,
                    onClick = {
                        // Toggle the student's presence in the selection
                        if (selectedStudentList.value.any { studentShortInfo -> studentShortInfo.webappid==studentInfo.webappid }){
                            // removeIf drops every entry with this webappid, so duplicate entries
                            // are cleared in one click.
                            selectedStudentList.value.removeIf { studentShortInfo -> studentShortInfo.webappid==studentInfo.webappid }
                        }else{
                            selectedStudentList.value.add(StudentShortInfo(
                                section=studentInfo.studentdetails.section,
                                name = "${studentInfo.studentdetails.firstname} ${studentInfo.studentdetails.middlename} ${studentInfo.studentdetails.lastname}",
                                rollno = studentInfo.studentdetails.rollno,
                                profilepic =  studentInfo.photograph?.firstOrNull()?.filepath,
                                webappid = studentInfo.webappid,
                                classX = studentInfo.studentdetails.classname,
                                sectionwebappid = studentInfo.studentdetails.sectionid,
                                classwebappid = studentInfo.studentdetails.classid
                            ))
                        }
                    }
                )
                HorizontalDivider()
            }
        }
        item {
            Button(modifier = Modifier.fillMaxWidth(),
                onClick = { onConfirm(selectedStudentList.value) }) {
                Text(text = "Save")
            }
        }

    }
}
