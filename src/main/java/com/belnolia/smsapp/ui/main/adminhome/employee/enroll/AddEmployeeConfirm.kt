/*
 * Builds one employee record from the form's state holders when the add confirmation is accepted,
 * and hands it to the view model. Each invoke reads the states' current values, so the record
 * reflects what the form holds at that moment, not at construction. After addEmployee is called,
 * the confirmation flag is cleared.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel

/**
 * The Int states hold ids of selected options rather than whole objects.
 */
class AddEmployeeConfirm(private val viewModel: EmployeeHomeViewModel,
                         private val aadharState: MutableState<String>,
                         private val bloodGroupState: MutableState<Int>,
                         private val casteState: MutableState<Int>,
                         private val dobState: MutableState<String>,
                         private val emailState: MutableState<String>,
                         private val fnameState: MutableState<String>,
                         private val genderState: MutableState<Int>,
                         private val joinDateState: MutableState<String>,
                         private val lnameState: MutableState<String>,
                         private val mnameState: MutableState<String>,
                         private val maritalState: MutableState<Int>,
                         private val mobileState: MutableState<String>,
                         private val nationalityState: MutableState<Int>,
                         private val religionState: MutableState<Int>,
                         private val typeIdState: MutableState<Int>,
                         private val isAddConfirmState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Id-only fields are wrapped in their model types with just the id set, so
        // genderState.value of 2 becomes gender = Lookuptype(id = 2); nothing is validated here,
        // and blank or unset values pass through as they are.
        val employeeData = EmployeeInfoItem(
            aadharno = aadharState.value,
            bloodgroup = Lookuptype(id = bloodGroupState.value),
            category = CasteInfoItem(id = casteState.value),
            country = Lookuptype(id = nationalityState.value),
            dob = dobState.value,
            email = emailState.value,
            empjoiningdate = joinDateState.value,
            firstname = fnameState.value,
            gender = Lookuptype(id = genderState.value),
            lastname = lnameState.value,
            maritalstatus = Lookuptype(id = maritalState.value),
            middlename = mnameState.value,
            mobile = mobileState.value,
            religion = ReligionInfoItem(id = religionState.value),
            emptype = Lookuptype(id = typeIdState.value),
        )
        viewModel.addEmployee(employeeData)
        // The flag is cleared only after the hand-off; if addEmployee throws, this line is not
        // reached and the flag stays true.
        isAddConfirmState.value = false
    }
}
