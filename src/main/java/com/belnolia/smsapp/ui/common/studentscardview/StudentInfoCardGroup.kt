/*
 * Renders a student list: a filter row on top, then a lazily built list with a summary legend, one
 * card per student and a bottom spacer. The filter row reports four boolean flags, which go
 * straight to the caller's getFilterData callback; the filtering itself is not done here. Gender
 * totals are recounted from studentItemArray each time this composable runs, so they follow
 * whatever list the caller passes in.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.student.StudentInfo

@Composable
fun StudentInfoCardGroup(
    studentItemArray: ArrayList<StudentInfo>,
    navController: NavController,
    isAdmin: Boolean,
    getFilterData: (Boolean, Boolean, Boolean, Boolean)->Unit
){
    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {
        // Gender is uppercased before the match, so "male" and "Male" both count; a value such as
        // "Other" counts as neither, so maleCount plus femailCount can be less than totalStudents.
        val maleCount = studentItemArray.count {
            it.studentdetails.gender.uppercase() == "MALE"
        }
        val femailCount = studentItemArray.count {
            it.studentdetails.gender.uppercase() == "FEMALE"
        }
        val totalStudents:Int= studentItemArray.size
        // The four flags are forwarded unchanged and in the same order.
        StudentFilterRow {isName,isRoll,isAdm,isAc->
            getFilterData(isName,isRoll,isAdm,isAc)
        }
        LazyColumn {
            // The legend is the first lazy item, so it scrolls away with the cards rather than
            // staying fixed.
            item { StudentTopLegendCard(totalStudents, maleCount, femailCount) }
            // Items are created by index, and each card reads its fields from studentItemArray at
            // that index.
            items(studentItemArray.size) { index ->
                val admission_type = studentItemArray[index].admissiontypename
                val student_pkid = studentItemArray[index].webappid
                val class_id = studentItemArray[index].studentdetails.classid
                val class_name = studentItemArray[index].studentdetails.classname
                val section_id = studentItemArray[index].studentdetails.sectionid
                val section_name = studentItemArray[index].studentdetails.section

                // The parts are joined with single spaces even when blank: first "A", middle ""
                // and last "B" give "A  B", with two spaces.
                val student_name = studentItemArray[index].studentdetails.firstname+" "+studentItemArray[index].studentdetails.middlename+" "+
                                        studentItemArray[index].studentdetails.lastname
                val father_name = studentItemArray[index].studentdetails.fathername
                val admission_number = studentItemArray[index].admissionnumber
                val mobile_number = studentItemArray[index].studentdetails.mobilenumber
                val gender = studentItemArray[index].studentdetails.gender
                // Takes the file path of the first photograph whose type is exactly "Student"; it
                // is null when the photograph list is null or has no such entry.
                val profilepic = studentItemArray[index].photograph?.firstOrNull { it.photographtype == "Student" }?.filepath

                // When profilepic is null, toString yields the text "null" rather than a null
                // value.
                val imageFilePath = profilepic.toString()

                val ews = studentItemArray[index].studentdetails.ews
                val rte = studentItemArray[index].studentdetails.rtecategory
                val pwd = studentItemArray[index].studentdetails.physicallychallenged
                val staffchild = studentItemArray[index].studentdetails.staffchild
                val singlechild = studentItemArray[index].studentdetails.singlechild
                val rollno=studentItemArray[index].studentdetails.rollno
                val legNumber=studentItemArray[index].studentdetails.feeledgreno
                val secondchild=studentItemArray[index].studentdetails.secondchild
                val threechild=studentItemArray[index].studentdetails.thirdchild
                val transport=studentItemArray[index].studentdetails.transportopted
                val nonattending=studentItemArray[index].studentdetails.nonattending
                val isnewadmission=studentItemArray[index].isnewadmission
                
                // An empty lambda fills the callback slot before isnewadmission, and isAdmin is
                // passed by name as isAdminSection.
                StudentInfoCard(
                    admission_type,
                    student_pkid,
                    class_id,
                    class_name,
                    section_id,
                    section_name,
                    student_name,
                    father_name,
                    admission_number,
                    mobile_number,
                    gender,
                    imageFilePath,
                    navController,
                    ews,rte,pwd,staffchild,singlechild,rollno,legNumber,secondchild,threechild,transport,nonattending,
                    {},isnewadmission, isAdminSection = isAdmin
                )
            }
            // Leaves 50dp of blank space after the last card.
            item { Spacer(modifier = Modifier.height(50.dp)) }
        }
    }
}
