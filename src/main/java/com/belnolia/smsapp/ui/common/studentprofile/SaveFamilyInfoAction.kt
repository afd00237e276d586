/*
 * Save callback that reads the student from a Ref, chooses between adding and updating family
 * details, and passes the whole StudentInfo to the view model. The payload is attached to the
 * student only on the add path; on the update path the existing familydetails are sent unchanged
 * by this method.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import android.util.Log

import androidx.compose.runtime.State

import com.belnolia.smsapp.data.models.student.Familydetails
import com.belnolia.smsapp.data.models.student.StudentInfo

import kotlin.jvm.internal.Ref

// Adds the family details when the student has none yet, otherwise updates the existing ones.
internal class SaveFamilyInfoAction(private val studentsInfo: Ref.ObjectRef<State<StudentInfo?>>, private val familyPayload: Familydetails, private val viewModel: InfoScreenViewModel) : () -> Unit {
    override fun invoke() {
        // element.value is read at call time, so a State put into the Ref after construction is
        // still seen.
        if (studentsInfo.element.value?.familydetails==null){
            Log.d("family","Inside Add")
            if ( studentsInfo.element.value!=null){
                if ( studentsInfo.element.value?.familydetails==null){
                    studentsInfo.element.value?.familydetails =familyPayload
                    viewModel.addFamilyInfo(studentsInfo.element.value!!)
                }
            }
        }else if( studentsInfo.element.value?.familydetails!=null){
            viewModel.updateFamilyInfo(studentsInfo.element.value!!)
            Log.d("family","Inside Update")
        }
        Log.d("address","${studentsInfo.element.value}")
    }
}
