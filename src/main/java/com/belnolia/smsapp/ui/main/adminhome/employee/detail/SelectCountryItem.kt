/*
 * Wraps MutableState access for the address screen and supplies the callback that records the
 * chosen country.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

/**
 * Each getter returns the current value of the given state, and CreateOrUpdateAddress reads its
 * fields through them.
 */
object EmployeeAddressScreenHelpers {
    fun address(v: MutableState<String>) = v.value
    fun landmark(v: MutableState<String>) = v.value
    fun pincode(v: MutableState<String>) = v.value
    fun selectedCityId(v: MutableState<String>) = v.value
    fun selectedCountryId(v: MutableState<String>) = v.value
    fun selectedStateId(v: MutableState<String>) = v.value
    fun setSelectedCountryId(v: MutableState<String>, id: String) { v.value = id }
}

internal class SelectCountryItem(
    private val selCountryIdState: MutableState<String>
) : (DropDownItemData) -> Unit {
    /**
     * Stores the chosen item's id as the selected country id, which CreateOrUpdateAddress reads
     * when it is invoked.
     */
    override fun invoke(selCountry: DropDownItemData) {
        EmployeeAddressScreenHelpers.setSelectedCountryId(selCountryIdState, selCountry.id)
    }
}
