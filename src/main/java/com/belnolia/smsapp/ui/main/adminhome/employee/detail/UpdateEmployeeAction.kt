/*
 * Turns the edit form's state holders into an updated employee record and passes it to the view
 * model's updateEmployee when invoked. The record is a copy of the original employee: listed
 * fields take the current state values, read through EmployeeEditScreenStates at invoke time, so
 * the latest edits are sent. Any field the copy does not name keeps its value from the original.
 * The view model alone decides how the update is carried out.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel

/**
 * The employee emp is fixed at construction and supplies every field the copy leaves alone, so a
 * different employee needs a new instance. None of the states are read until invoke runs.
 */
internal class UpdateEmployeeAction(
    private val viewModel: EmployeeHomeViewModel,
    private val emp: EmployeeInfoItem,
    private val eAadhar: MutableState<String>,
    private val eMotherTongue: MutableState<String>,
    private val eSpoFath: MutableState<String>,
    private val eAlterMob: MutableState<String>,
    private val eBloodGrp: MutableState<Int>,
    private val eCaste: MutableState<Int>,
    private val eDOB: MutableState<String>,
    private val eEmail: MutableState<String>,
    private val eFname: MutableState<String>,
    private val eGender: MutableState<Int>,
    private val eJDate: MutableState<String>,
    private val eLname: MutableState<String>,
    private val eMname: MutableState<String>,
    private val ePan: MutableState<String>,
    private val eMarital: MutableState<Int>,
    private val eMob: MutableState<String>,
    private val eNationality: MutableState<Int>,
    private val eReligion: MutableState<Int>,
    private val eTypeId: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        // Reference-typed fields are rebuilt as new Lookuptype, CasteInfoItem or ReligionInfoItem
        // objects given only the selected id. Any other property those objects had on emp is
        // therefore not carried over. eCaste fills category and eNationality fills country.
        viewModel.updateEmployee(
            emp.copy(
                aadharno = EmployeeEditScreenStates.readAadhar(eAadhar),
                mothertounge = EmployeeEditScreenStates.readMotherTongue(eMotherTongue),
                spousefather = EmployeeEditScreenStates.readSpoFath(eSpoFath),
                alternatenumber = EmployeeEditScreenStates.readAlterMob(eAlterMob),
                bloodgroup = Lookuptype(
                    id = EmployeeEditScreenStates.readBloodGrp(eBloodGrp)),
                category = CasteInfoItem(
                    id = EmployeeEditScreenStates.readCaste(eCaste)),
                dob = EmployeeEditScreenStates.readDob(eDOB),
                email = EmployeeEditScreenStates.readEmail(eEmail),
                firstname = EmployeeEditScreenStates.readFname(eFname),
                gender = Lookuptype(id = EmployeeEditScreenStates.readGender(eGender)),
                empjoiningdate = EmployeeEditScreenStates.readJDate(eJDate),
                lastname = EmployeeEditScreenStates.readLname(eLname),
                middlename = EmployeeEditScreenStates.readMname(eMname),
                mobile = EmployeeEditScreenStates.readMob(eMob),
                pan = EmployeeEditScreenStates.readPan(ePan),
                religion = ReligionInfoItem(
                    id = EmployeeEditScreenStates.readReligion(eReligion)
                ),
                maritalstatus = Lookuptype(id = EmployeeEditScreenStates.readMarital(eMarital)),
                country = Lookuptype(
                    id = EmployeeEditScreenStates.readNationality(eNationality)),
                emptype = Lookuptype(id = EmployeeEditScreenStates.readTypeId(eTypeId)),
            )
        )
    }
}
