/*
 * Opens the fee info screen for one student. Like the fee category route, it puts the student's
 * details into path segments, with '*' in place of '/' in the admission number. It also encodes
 * the free-text names and adds the mobile number and ledger number.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import android.net.Uri
import androidx.navigation.NavController

import com.belnolia.smsapp.data.models.student.StudentInfo

class FeeInfoNav (
    private val studentInfo: StudentInfo,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // '/' would split the route, so it is swapped for '*'
        val admissionNo: String = studentInfo.studentdetails.admissionno.replace('/', '*')
        val studentName: String =
            "${studentInfo.studentdetails.firstname} ${studentInfo.studentdetails.middlename} ${studentInfo.studentdetails.lastname}"

        // Uri.encode keeps spaces and reserved characters in the class, section and full name
        // inside their own segments. The nine segments are admission id, class id, class name,
        // section id, section, name, admission number, mobilenumber and feeledgreno.
        navController.navigate(
            "feeinfo/${studentInfo.studentdetails.admissionid}/" +
                "${studentInfo.studentdetails.classid}/${Uri.encode(studentInfo.studentdetails.classname)}/" +
                "${studentInfo.studentdetails.sectionid}/${Uri.encode(studentInfo.studentdetails.section)}/" +
                "${Uri.encode(studentName)}/$admissionNo/" +
                "${studentInfo.studentdetails.mobilenumber}/${studentInfo.studentdetails.feeledgreno}"
        )
    }

}
