package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.studentscardview.StudentInfoCard

/**
 * Renders one student row; index must be a valid position in items, or the lookup throws.
 */
private class StudentInfoCardItem(
    private val items: List<StudentInfo>,
    private val navController: NavController
) {
    /**
     * The scope is not read; only index decides which student is shown.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Names, ids and flags come straight from the student's details, and only a photograph
        // typed "Student" supplies the image path.
        StudentInfoCard(
            admissionTypeName = item.admissiontypename,
            webAppId = item.webappid,
            classId = item.studentdetails.classid,
            className = item.studentdetails.classname,
            sectionId = item.studentdetails.sectionid,
            section = item.studentdetails.section,
            studentName = "${item.studentdetails.firstname} ${item.studentdetails.middlename} ${item.studentdetails.lastname}",
            fatherName = item.studentdetails.fathername,
            admissionNo = item.admissionnumber,
            phoneNumber = item.studentdetails.mobilenumber,
            gender = item.studentdetails.gender,
            // Path of the student's own photograph, or "null" when there is none
            studentImagePath = item.photograph?.find { it?.photographtype == "Student" }?.filepath.toString(),
            navController = navController,
            isEwS = item.studentdetails.ews,
            isRTE = item.studentdetails.rtecategory,
            isPC = item.studentdetails.physicallychallenged,
            isStaffChild = item.studentdetails.staffchild,
            isSingleChild = item.studentdetails.singlechild,
            rollNo = item.studentdetails.rollno,
            feePagerNo = item.studentdetails.feeledgreno,
            isSecondChild = item.studentdetails.secondchild,
            isThirdChild = item.studentdetails.thirdchild,
            isTransportOpted = item.studentdetails.transportopted,
            isNonAttending = item.studentdetails.nonattending,
            changeIfStudentExpelled = StudentInfoCardEmptyAction,
            isNewAdmission = item.isnewadmission
        )
    }
}
