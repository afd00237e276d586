/*
 * Opens the fee category setup screen for one student. It builds a navigation route from that
 * student's details and passes it to the NavController. The values go into the route as they are,
 * apart from the admission number.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.navigation.NavController

import com.belnolia.smsapp.data.models.student.StudentInfo

class FeeCategorySetupNav (
    private val studentInfo: StudentInfo, private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // '/' would split the route, so it is swapped for '*'
        val admissionNo = studentInfo.studentdetails.admissionno.replace('/', '*')
        // The middle name is put in as it is, so an empty one leaves two spaces, as in "Asha
        // Rao".
        val studentName =
            "${studentInfo.studentdetails.firstname} ${studentInfo.studentdetails.middlename} ${studentInfo.studentdetails.lastname}"

        // The route segments in order are admission id, class id, class name, section id, section,
        // full name and admission number.
        navController.navigate(
            "studentfeecategorysetup/${studentInfo.studentdetails.admissionid}/" +
                "${studentInfo.studentdetails.classid}/${studentInfo.studentdetails.classname}/" +
                "${studentInfo.studentdetails.sectionid}/${studentInfo.studentdetails.section}/" +
                "$studentName/$admissionNo"
        )
    }

}
