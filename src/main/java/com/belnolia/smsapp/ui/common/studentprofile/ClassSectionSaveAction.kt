/*
 * Validates and saves the class-and-section card of a student profile. Three checks run in order:
 * an admission number is present, a class id is chosen, and the student's section id is among that
 * class's sections. The first check that fails shows a toast and stops. On success it sets the
 * admission-confirm flag, sends the view model's student record for update and leaves edit mode.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.utils.toast
import kotlin.jvm.internal.Ref
import java.util.Locale

class ClassSectionSaveAction(
    private val studentsInfo: Ref.ObjectRef<State<StudentInfo?>>,
    private val context: Context,
    private val classListDTO: Ref.ObjectRef<ArrayList<ClassInfoItem>>,
    private val isConfirmAdmissionChecked: MutableState<Boolean>,
    private val viewModel: InfoScreenViewModel,
    private val isEditable: MutableState<Boolean>,
    private val selecteClassIdState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // isNullOrEmpty treats a missing record or missing details the same as a blank number, so
        // any of them blocks saving.
        if (!studentsInfo.element.value?.studentdetails?.admissionno.isNullOrEmpty()
        ) {
            // An empty id means no class has been chosen yet.
            if (selecteClassIdState.value != "") {
                val classInfo =
                    classListDTO.element.filter {
                        it.webappid == selecteClassIdState.value
                    }
                // The student's section must belong to the selected class
                if ((classInfo[0].section?.filter {
                        // A null section list counts as zero matches, so the section is rejected.
                        it.webappid == studentsInfo.element.value?.studentdetails?.sectionid
                    }?.size ?: 0) > 0
                ) {
                    studentsInfo.element.value?.studentdetails?.isadmissionconfirm =
                        isConfirmAdmissionChecked.value
                    // The comparison ignores case. "Temp" keeps the checkbox value, while any
                    // other type, including a null one, forces confirmation to true.
                    if (studentsInfo.element.value?.admissiontypename?.lowercase(Locale.ROOT) != "temp") {studentsInfo.element.value?.studentdetails?.isadmissionconfirm = true}

                    viewModel.studentAllInfo.value?.let {
                        viewModel.updateStudentInfo("studentdetails", it)
                    }
                    isEditable.value = false
                } else {
                    toast(context, "Please select valid section")
                }
            } else {
                toast(context, "Please select class and section")
            }
        } else {
            toast(context, "Please Enter Admission Number")
        }
    }
}
