/*
 * Renders a form for creating or editing an employee's address, driven by four state flows on the
 * shared EmployeeHomeViewModel. The employee flow gates everything: only its Success branch builds
 * the form, which is seeded from the first stored address or from blank placeholders. The lookup
 * flow supplies the state, city and country lists for the dropdowns, and the submit button is
 * enabled only once every field is filled. The create and update flows report the save: while
 * loading they block the screen with a dialog, and on success they clear themselves, refetch the
 * employee and leave the screen.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.student.Addressdetail
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel
import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.LookupDropDown
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Reads employeeItem, createAddressDetails, updateAddressDetails and lookupList from the view
 * model, and writes null back into the create and update flows, so it shares those two flows with
 * the view model code that sets them.
 */
@Composable
fun EmployeeAddressScreen(viewModel: EmployeeHomeViewModel, navController: NavController) {

    AppTheme(false) {

        // collectAsState recomposes the screen on each new value of the flow; values other than
        // Loading, Success or Failure fall to else and draw nothing.
        val employeeState = viewModel.employeeItem.collectAsState()

        when (val resourceState = employeeState.value) {
            is Resource.Loading -> FullScreenProgressbar()
            is Resource.Success -> {

                // first() throws on an empty result list, so this branch expects the Success
                // result to hold at least one employee, and the rest of the screen reads only that
                // first entry.
                val employeeItem = resourceState.result.first()

                val createAddressState = viewModel.createAddressDetails.collectAsState()
                when (createAddressState.value) {
                    is Resource.Loading -> {
                        // The empty onDismissRequest keeps the dialog open on back press or an
                        // outside tap, so the form underneath cannot be used until the flow leaves
                        // Loading.
                        Dialog(onDismissRequest = {}) {
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                colors = CardDefaults.cardColors(containerColor = Color.White)
                            ) {
                                Row(modifier = Modifier.padding(15.dp)) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.padding(end = 15.dp),
                                        color = MaterialTheme.colorScheme.primary
                                    )
                                    Text("Creating ${employeeItem.firstname}'s Address...")
                                }
                            }
                        }
                    }
                    is Resource.Failure -> onAPIFailed((createAddressState.value as Resource.Failure).errorMsgBody)
                    is Resource.Success -> {
                        // key1 = true never changes, so the effect runs once each time this branch
                        // enters composition. Resetting the flow to null first means a later visit
                        // to this screen does not meet the old Success and pop straight away.
                        // getEmployee then requests the employee again before popBackStack leaves,
                        // and employeeItem.id!! throws if the id is null.
                        LaunchedEffect(key1 = true) {
                            viewModel.createAddressDetails.value = null
                            viewModel.getEmployee(employeeItem.id!!)
                            navController.popBackStack()
                        }
                    }
                    else -> Unit
                }

                val updateAddressState = viewModel.updateAddressDetails.collectAsState()
                when (updateAddressState.value) {
                    is Resource.Loading -> {
                        Dialog(onDismissRequest = {}) {
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                colors = CardDefaults.cardColors(containerColor = Color.White)
                            ) {
                                Row(modifier = Modifier.padding(15.dp)) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.padding(end = 15.dp),
                                        color = MaterialTheme.colorScheme.primary
                                    )
                                    Text("Updating ${employeeItem.firstname}'s Address...")
                                }
                            }
                        }
                    }
                    is Resource.Failure -> onAPIFailed((updateAddressState.value as Resource.Failure).errorMsgBody)
                    is Resource.Success -> {
                        // Mirrors the create branch for the update flow: clear the flow, refetch
                        // the employee, then pop, once per entry into Success.
                        LaunchedEffect(key1 = true) {
                            viewModel.updateAddressDetails.value = null
                            viewModel.getEmployee(employeeItem.id!!)
                            navController.popBackStack()
                        }
                    }
                    else -> {}
                }

                // This is the placeholder used when the employee has no stored address. Its blank
                // fields seed the form, and it is passed to CreateOrUpdateAddress as the address.
                val dummyAddress = listOf(
                    Addressdetail(
                        addresstype = "",
                        address = "",
                        addresstypeid = "1",
                        admissionid = "",
                        aliasname = "",
                        city = "",
                        cityid = "",
                        country = "",
                        countryid = "",
                        isbothaddresssame = false,
                        landmark = "",
                        pincode = "",
                        state = "",
                        stateid = "",
                        webappid = ""
                    )
                )

                // An employee without any stored address starts from an empty form
                val employeeAddress =
                    employeeItem.addressdetails?.takeIf { it.isNotEmpty() } ?: dummyAddress

                // remember has no key, so these holders take their starting values from the first
                // composition only. Text typed later survives recomposition, and a refreshed
                // employeeItem does not reseed them. address1 holds the address field and address2
                // holds the landmark.
                val address1 =
                    remember { mutableStateOf(employeeAddress.first().address) }
                val address2 =
                    remember { mutableStateOf(employeeAddress.first().landmark) }
                val pincode =
                    remember { mutableStateOf(employeeAddress.first().pincode) }

                // The location holders store lookup ids (cityid, stateid, countryid), not names,
                // and the dropdowns below turn ids into display names. With the placeholder
                // address all three start empty.
                val city = remember { mutableStateOf(employeeAddress.first().cityid) }
                val state = remember { mutableStateOf(employeeAddress.first().stateid) }
                val country =
                    remember { mutableStateOf(employeeAddress.first().countryid) }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                ) {

                    // Header
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column {
                            Text(
                                text = "Update ${employeeItem.firstname}'s Address",
                                modifier = Modifier.padding(top = 20.dp),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.titleLarge,
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    // Address details
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(2.dp),
                        border = BorderStroke(1.dp, Color.LightGray)
                    ) {
                        // AddressFormFields gets the holders themselves rather than their current
                        // values, the same holders that isEnabled and CreateOrUpdateAddress read
                        // below.
                        AddressFormFields(
                            address = address1,
                            landmark = address2,
                            pincode = pincode
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    // Lookups
                    val lookupState = viewModel.lookupList.collectAsState()

                    // While lookups load, only a centred spinner replaces the dropdowns and the
                    // button; the address fields above stay visible.
                    when (val lookupResourceState = lookupState.value) {
                        is Resource.Loading -> {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                        is Resource.Success -> {
                            val stateList = lookupResourceState.result.state
                            val countryList = lookupResourceState.result.country

                            // State Dropdown
                            val stateSelectedItem = stateList?.firstOrNull { it.webappid == state.value }?.name ?: ""
                            // The selected label is the name whose webappid equals the stored
                            // state id, or empty if none matches, so a stored id with no entry in
                            // stateList shows a blank choice. The !! on stateList and on each name
                            // throws if the lookup result lacks them. DropDownSelectionHandler
                            // builds the onSelected callback from the view model and from both the
                            // state and city holders.
                            LookupDropDown(
                                isReq = false,
                                label = "State",
                                selected = DropDownItemData(state.value, stateSelectedItem),
                                list = stateList?.map { DropDownItemData(it.webappid, it.name!!) }!!,
                                onSelected = DropDownSelectionHandler(
                                    viewModel = viewModel,
                                    selStateId = state,
                                    selCityId = city
                                )
                            )

                            // The city card appears only after a state has been picked.
                            // DropDownSelectionHandler also receives the city holder.
                            if (state.value.isNotEmpty()) {
                                // City Dropdown
                                val cityList = remember {
                                    // The city list sits in a remembered holder because
                                    // EmployeeAddressCityRow takes a State rather than a plain
                                    // list.
                                    mutableStateOf<List<Lookuptype>>(emptyList())
                                }
                                // This assignment runs on every recomposition, so the holder
                                // always mirrors the latest lookup result; city!! throws when the
                                // result has no city list.
                                cityList.value = lookupResourceState.result.city!!

                                // Tracks whether the city dropdown is open; because it is
                                // remembered, the open or closed state survives recomposition
                                // while the city card stays shown.
                                val cityExpandState = remember {
                                    mutableStateOf(false)
                                }
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 15.dp)
                                        .padding(top = 8.dp),
                                    colors = CardDefaults.cardColors(containerColor = Color.White),
                                    elevation = CardDefaults.cardElevation(2.dp),
                                    border = BorderStroke(1.dp, Color.LightGray)
                                ) {
                                    // Receives the city holder itself, the same one that isEnabled
                                    // and CreateOrUpdateAddress read.
                                    EmployeeAddressCityRow(
                                        isDropDownOpenState = cityExpandState,
                                        selCityIdState = city,
                                        cityListState = cityList
                                    )
                                }
                            }

                            // Country Dropdown
                            val countrySelectedItem = countryList?.firstOrNull { it.webappid == country.value }?.name ?: ""
                            // Country uses the same id-to-name match as state, with an empty label
                            // when no webappid matches; the !! on countryList and on each name
                            // throws if they are missing. SelectCountryItem builds the callback
                            // from the country holder.
                            LookupDropDown(
                                isReq = false,
                                label = "Country",
                                selected = DropDownItemData(country.value, countrySelectedItem),
                                list = countryList?.map { DropDownItemData(it.webappid, it.name!!) }!!,
                                onSelected = SelectCountryItem(country)
                            )

                            // Submit button
                            val modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp)
                                .padding(horizontal = 15.dp)

                            // Every field must be non-empty and the pincode exactly six characters
                            // long: "560001" enables the button and "56001" does not. Only the
                            // length is checked here, so any six characters pass.
                            val isEnabled = city.value.isNotEmpty()
                                    && country.value.isNotEmpty()
                                    && state.value.isNotEmpty()
                                    && address1.value.isNotEmpty()
                                    && address2.value.isNotEmpty()
                                    && pincode.value.isNotEmpty()
                                    && (pincode.value.length == 6)

                            // CreateOrUpdateAddress is called during composition, and its return
                            // value becomes onClick. It receives employeeAddress, which is the
                            // placeholder list when the employee has no stored address, along with
                            // every field holder rather than snapshots of their values.
                            Button(
                                onClick = CreateOrUpdateAddress(
                                    emp = employeeItem,
                                    viewModel = viewModel,
                                    addressDet = employeeAddress,
                                    addressState = address1,
                                    landmarkState = address2,
                                    pincodeState = pincode,
                                    selCityIdState = city,
                                    selStateIdState = state,
                                    selCountryIdState = country
                                ),
                                modifier = modifier,
                                enabled = isEnabled
                            ) {
                                // The label checks employeeItem.addressdetails directly rather
                                // than employeeAddress, because employeeAddress is never empty. A
                                // null or empty list gives "Create Address", and one or more
                                // stored addresses give "Update Address".
                                val addressDetail = employeeItem.addressdetails
                                var buttonLabel = "Create Address"
                                if (addressDetail != null && addressDetail.isNotEmpty()) {
                                    buttonLabel = "Update Address"
                                }
                                Text(text = buttonLabel)
                            }
                        }
                        is Resource.Failure -> onAPIFailed(lookupResourceState.errorMsgBody)
                        else -> Unit
                    }
                }
            }

            is Resource.Failure -> onAPIFailed(resourceState.errorMsgBody)
            else -> Unit
        }
    }
}
