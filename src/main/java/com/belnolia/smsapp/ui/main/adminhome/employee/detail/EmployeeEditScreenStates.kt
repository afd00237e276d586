package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

/**
 * Reads and writes of the edit screen's field states, so the field and action classes never touch
 * .value directly. Each read returns the state's current value.
 */
internal object EmployeeEditScreenStates {
    fun readAadhar(v: MutableState<String>) = v.value
    fun readAlterMob(v: MutableState<String>) = v.value
    fun readBloodGrp(v: MutableState<Int>) = v.value
    fun readCaste(v: MutableState<Int>) = v.value
    fun readDob(v: MutableState<String>) = v.value
    fun readEmail(v: MutableState<String>) = v.value
    fun readFname(v: MutableState<String>) = v.value
    fun readGender(v: MutableState<Int>) = v.value
    fun readJDate(v: MutableState<String>) = v.value
    fun readLname(v: MutableState<String>) = v.value
    fun readMarital(v: MutableState<Int>) = v.value
    fun readMname(v: MutableState<String>) = v.value
    fun readMob(v: MutableState<String>) = v.value
    fun readMotherTongue(v: MutableState<String>) = v.value
    fun readNationality(v: MutableState<Int>) = v.value
    fun readPan(v: MutableState<String>) = v.value
    fun readReligion(v: MutableState<Int>) = v.value
    fun readSpoFath(v: MutableState<String>) = v.value
    fun readTypeId(v: MutableState<Int>) = v.value
    fun setUpdateConfirm(v: MutableState<Boolean>, value: Boolean) {
        v.value = value
    }
}
