/*
 * On save, checks whether the student already has an address list and sends the student to the
 * view model's add or update call. The student is read through a shared reference when the action
 * runs, so it sees whichever State the reference holds at that moment.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import android.util.Log

import androidx.compose.runtime.State

import com.belnolia.smsapp.data.models.student.Addressdetail
import com.belnolia.smsapp.data.models.student.StudentInfo

import kotlin.jvm.internal.Ref

//Action to perform when user tries to save data
//This will check whether it is update or add
internal class StudentAddressSaveAction(
    val studentsInfo: Ref.ObjectRef<State<StudentInfo?>>,
    private val addressInfoPostPayload: Addressdetail,
    private val viewModel: InfoScreenViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        // No address list means a first save, so the payload is wrapped in a one-item list and
        // attached to the student before adding.
        if (studentsInfo.element.value?.addressdetails == null) {
            Log.d("address", "Inside Add")
            val studentaddressInfo = mutableListOf<Addressdetail>()
            studentaddressInfo.add(addressInfoPostPayload)
            if (studentsInfo.element.value != null) {
                val student = studentsInfo.element.value
                // Attaching the list here makes the student passed to the add call carry the new
                // address.
                if (student?.addressdetails == null && studentaddressInfo.isNotEmpty()) {
                    studentsInfo.element.value?.addressdetails = studentaddressInfo
                    viewModel.addAddressInfo(studentsInfo.element.value!!)
                }
            }
        } else {
            // With an address list already present, the existing list is sent as it stands, and
            // the payload is not used on this path.
            val students = studentsInfo.element.value
            if (students?.addressdetails != null) {
                viewModel.updateAddressInfo(studentsInfo.element.value!!)
                Log.d("address", "Inside Update")
            }
        }

        // Logs the student after either path, or null if no student was loaded.
        Log.d("address", "${studentsInfo.element.value}")
    }
}
