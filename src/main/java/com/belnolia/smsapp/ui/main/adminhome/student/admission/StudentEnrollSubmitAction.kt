/*
 * Submits the enrollment form by reading the current value of every form state into a
 * StudentAdmission and passing it to the view model's enrollStudent. It then closes the add
 * confirmation by setting isAddConfirmState to false. Values are taken as they stand when the
 * action runs, and nothing here checks them, so an empty field is sent as an empty string. Whether
 * family details are included depends on the admission settings held in admissionSetting.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.adminsettings.admission.AdmissionConfig
import com.belnolia.smsapp.data.models.student.Familydetails
import com.belnolia.smsapp.data.models.student.StudentAdmission

@Suppress("FunctionName")
private class StudentEnrollSubmitAction(
    private val admissionSetting: MutableState<AdmissionConfig?>,
    private val viewModel: StudentEnrollViewModel,
    private val fatherNameState: MutableState<String>,
    private val motherNameState: MutableState<String>,
    private val aadharState: MutableState<String>,
    private val admDateState: MutableState<String>,
    private val admNoState: MutableState<String>,
    private val casteState: MutableState<String>,
    private val classIdState: MutableState<String>,
    private val dobState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val fnameState: MutableState<String>,
    private val genderState: MutableState<String>,
    private val lnameState: MutableState<String>,
    private val mnameState: MutableState<String>,
    private val mobState: MutableState<String>,
    private val nationalityState: MutableState<String>,
    private val religionState: MutableState<String>,
    private val sectionIdState: MutableState<String>,
    private val isAddConfirmState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Session and title id are fixed values and are not read from any state, so every
        // admission sent from here carries the same two.
        val student = StudentAdmission(
            aadharno = aadharState.value,
            admissiondate = admDateState.value,
            admissionno = admNoState.value,
            casteid = casteState.value,
            classid = classIdState.value,
            dob = dobState.value,
            email = emailState.value,
            firstname = fnameState.value,
            genderid = genderState.value,
            lastname = lnameState.value,
            middlename = mnameState.value,
            mobilenumber = mobState.value,
            nationalityid = nationalityState.value,
            religionid = religionState.value,
            sectionid = sectionIdState.value,
            session = "1003",
            titleid = "0",
            // Parent details are only sent when the admission settings show the parents section
            familydetails = (
                admissionSetting.value?.admissionprocess?.showparentssection == true
            ).takeIf { it }?.let {
                // When the settings are not loaded yet (null) or the flag is false or null,
                // familydetails is null. With showparentssection = true, both parent names are
                // sent, even if they are blank.
                Familydetails(
                    fathername = fatherNameState.value,
                    mothername = motherNameState.value,

                    )

            }

        )
        viewModel.enrollStudent(student)
        // Cleared after enrollStudent returns; nothing here checks the outcome of the enrollment
        // before closing the confirmation.
        isAddConfirmState.value = false
    }

}
