/*
 * Builds an employee address from the screen's text and selection states and passes it to the view
 * model each time the object is invoked as a no-argument function. On each call, every
 * MutableState is read through the EmployeeAddressScreenHelpers getters. Those values overwrite
 * the matching fields of the first template entry in addressDet. The employee copy, now holding
 * only that entry, goes to createAddress or updateAddress.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.data.models.student.Addressdetail
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel
import com.belnolia.smsapp.ui.main.adminhome.employee.detail.EmployeeAddressScreenHelpers.address
import com.belnolia.smsapp.ui.main.adminhome.employee.detail.EmployeeAddressScreenHelpers.landmark
import com.belnolia.smsapp.ui.main.adminhome.employee.detail.EmployeeAddressScreenHelpers.pincode
import com.belnolia.smsapp.ui.main.adminhome.employee.detail.EmployeeAddressScreenHelpers.selectedCityId
import com.belnolia.smsapp.ui.main.adminhome.employee.detail.EmployeeAddressScreenHelpers.selectedCountryId
import com.belnolia.smsapp.ui.main.adminhome.employee.detail.EmployeeAddressScreenHelpers.selectedStateId

// Creates the address when the employee has none yet, otherwise updates it
internal class CreateOrUpdateAddress(
    private val emp: EmployeeInfoItem,
    private val viewModel: EmployeeHomeViewModel,
    private val addressDet: List<Addressdetail>,
    private val addressState: MutableState<String>,
    private val landmarkState: MutableState<String>,
    private val pincodeState: MutableState<String>,
    private val selCityIdState: MutableState<String>,
    private val selStateIdState: MutableState<String>,
    private val selCountryIdState: MutableState<String>
) : () -> Unit {
    /**
     * The states are read when the call is made, not when the object is built, so the values sent
     * are the ones in the fields at that moment.
     */
    override fun invoke() {
        // with(viewModel) makes createAddress and updateAddress resolve on the view model, while
        // the helper getters are imported directly.
        with(viewModel) {
            // Only null counts as having no address, so an empty addressdetails list still takes
            // the update path.
            if (emp.addressdetails==null)
                // addressDet must not be empty, because first() throws NoSuchElementException on
                // an empty list. Fields that are not overwritten keep the template entry's values,
                // and any further entries in addressDet are dropped.
                createAddress(
                    emp.copy(
                        addressdetails = listOf(addressDet.first().copy(
                            address = address(addressState),
                            cityid = selectedCityId(selCityIdState),
                            countryid = selectedCountryId(selCountryIdState),
                            landmark = landmark(landmarkState),
                            pincode = pincode(pincodeState),
                            stateid = selectedStateId(selStateIdState)
                        ))
                    )
                )
            else
                updateAddress(
                    emp.copy(
                        addressdetails = listOf(addressDet.first().copy(
                            address = address(addressState),
                            cityid = selectedCityId(selCityIdState),
                            countryid = selectedCountryId(selCountryIdState),
                            landmark = landmark(landmarkState),
                            pincode = pincode(pincodeState),
                            stateid = selectedStateId(selStateIdState)
                        ))
                    )
                )
        }//with
    }
}
