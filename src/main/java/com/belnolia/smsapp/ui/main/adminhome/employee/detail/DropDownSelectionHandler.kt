package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel

/**
 * Implements the function type, so an instance can be passed directly as a dropdown's selection
 * callback.
 */
class DropDownSelectionHandler(
    private val viewModel: EmployeeHomeViewModel,
    private val selStateId: MutableState<String>,
    private val selCityId: MutableState<String>
) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        selStateId.value = it.id
        // A new state invalidates the chosen city, so clear it and reload cities
        selCityId.value = ""
        viewModel.getCityLookup("CITY")
    }
}
