/*
 * Validates the primary mobile number before saving the mobile and email card. A missing or empty
 * number, or one shorter than ten characters, shows a toast. Otherwise the view model's student
 * record is sent for update and edit mode ends.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.utils.toast
import kotlin.jvm.internal.Ref

class MobileEmailSaveAction(
    private val studentsInfo: Ref.ObjectRef<State<StudentInfo?>>,
    private val context: Context,
    private val viewModel: InfoScreenViewModel,
    private val isEditable: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!studentsInfo.element.value?.studentdetails?.mobilenumber.isNullOrEmpty()
        ) {
            // Length counts characters, not digits, so "12345-6789" (ten characters) passes.
            if (studentsInfo.element.value?.studentdetails?.mobilenumber.toString().length >= 10
            ) {
                viewModel.studentAllInfo.value?.let {
                    viewModel.updateStudentInfo("studentdetails", it)
                }
                isEditable.value = false
            } else {
                toast(context, "Please Enter Valid Mobile Number")
            }

        } else {
            toast(context, "Please Enter Primary Mobile Number")
        }
    }
}
