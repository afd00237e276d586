/*
 * Draws one student row of a lazy list. invoke looks up the StudentInfo at the given index and
 * hands its fields, mostly from studentdetails, to StudentInfoCard along with the NavController.
 * The list and controller are fixed at construction, and the card's onClick is always a no-op.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.studentscardview.StudentInfoCard

/**
 * items must cover every index the list asks for; the same navController goes to every card.
 */
internal class StudentInfoCardItem(
    private val items: List<StudentInfo>,
    private val navController: NavController
) {
    /**
     * Shaped like an indexed lazy-list item lambda; scope comes from the list, and index must lie
     * in 0 until items.size or items[index] throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The name joins first, middle and last names with single spaces, so the parts "A", "" and
        // "B" give "A  B".
        StudentInfoCard(
            admissionType = item.admissiontypename,
            studentDBuid = item.webappid,
            classid = item.studentdetails.classid,
            classname = item.studentdetails.classname,
            sectionid = item.studentdetails.sectionid,
            sectionName = item.studentdetails.section,
            name = "${item.studentdetails.firstname} ${item.studentdetails.middlename} ${item.studentdetails.lastname}",
            fathername = item.studentdetails.fathername,
            schoolAdmissionNo = item.admissionnumber,
            contactNo = item.studentdetails.mobilenumber,
            gender = item.studentdetails.gender,
            // Path of the student's own photograph, or "null" when there is none
            imageURL = item.photograph?.find { it?.photographtype == "Student" }?.filepath.toString(),
            navController = navController,
            ews = item.studentdetails.ews,
            rte = item.studentdetails.rtecategory,
            pwd = item.studentdetails.physicallychallenged,
            staffward = item.studentdetails.staffchild,
            singlegirlchild = item.studentdetails.singlechild,
            rollNo = item.studentdetails.rollno,
            feeAccountNo = item.studentdetails.feeledgreno,
            secondchild = item.studentdetails.secondchild,
            thirdchild = item.studentdetails.thirdchild,
            transportopted = item.studentdetails.transportopted,
            nonattending = item.studentdetails.nonattending,
            onClick = StudentInfoCardEmptyAction,
            isNewAdmission = item.isnewadmission
        )
    }
}
