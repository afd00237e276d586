/*
 * Click handler that opens the fee screen for one student, or shows a toast and stays put when the
 * admission is still a temporary registration.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.utils.toast

internal class StudentInfoCardFeeNavigate(
    private val admissionType: String,
    private val context: Context,
    private val schoolAdmissionNo: String,
    private val navController: NavController,
    private val studentDBuid: String,
    private val classid: String,
    private val classname: String,
    private val sectionid: String,
    private val sectionName: String,
    private val name: String,
    private val contactNo: String,
    private val feeAccountNo: Int,
) : () -> Unit {
    override fun invoke() {
        // The match ignores case, so "TEMP" and "Temp" also block navigation.
        if (admissionType.lowercase() == "temp") {
            context.toast("This is registration, first confirm this admission, then you can pay fee")
        } else {
            // A '/' in the admission number would split the route path
            val admissionNo = schoolAdmissionNo.replace('/', '*')
            // Only the class name, section name and student name are Uri-encoded. The ids, contact
            // number, fee account number and the starred admission number go in raw, so "A/17"
            // arrives as "A*17".
            navController.navigate(
                "feeinfo/$studentDBuid/$classid/${Uri.encode(classname)}/$sectionid/${Uri.encode(sectionName)}/${Uri.encode(name)}/$admissionNo/$contactNo/$feeAccountNo"
            )
        }
    }
}
