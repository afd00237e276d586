/*
 * Renders the form an admin uses to enroll a new employee, then shows the outcome of the add
 * request. Each input lives in a remembered MutableState holder that is handed to small callback
 * or field objects, so selections and typing flow back into these holders. Four view-model flows
 * are collected during composition and copied into local state, and dropdowns appear only once
 * their lists have arrived. The submit button unlocks only when every required field is filled,
 * opens a confirmation dialog, and the dialog's confirm action passes all holders to the view
 * model. employeeAddResult then drives a blocking dialog, a failure toast with reset, or a success
 * dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import android.widget.Toast

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.common.ConfirmationDialog
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import org.json.JSONArray
import org.json.JSONObject

@Composable
fun EnrollEmployeeScreen(
    viewModel: EmployeeHomeViewModel,
    navController: NavController
) {
    // Everything below is composed inside the app theme, so the MaterialTheme colors and
    // typography read further down come from it.
    AppTheme() {
        /*----Variables Start----*/
        val employeeTypeId = remember { mutableStateOf(0) }
        val firstName = remember { mutableStateOf("") }
        val middleName = remember { mutableStateOf("") }
        val lastName = remember { mutableStateOf("") }
        val dob = remember { mutableStateOf("") }
        val fatherName = remember { mutableStateOf("") }
        val mobileNumber = remember { mutableStateOf("") }
        val aadhaarNumber = remember { mutableStateOf("") }
        val genderId = remember { mutableStateOf(0) }
        val casteId = remember { mutableStateOf(0) }
        val bloodGroupId = remember { mutableStateOf(0) }
        val religionId = remember { mutableStateOf(0) }
        val nationalityId = remember { mutableStateOf(0) }
        val maritalStatusId = remember { mutableStateOf(0) }
        val joiningDate = remember { mutableStateOf("") }

        // Gates the confirmation dialog below; it is passed to the button, the dismiss action and
        // the confirm action alike.
        val showConfirmDialog = remember { mutableStateOf(false) }

        /*----API Call Variables----*/
        val lookupInfo = remember { mutableStateOf<LookupInfo?>(null) }
        val casteList = remember { mutableStateOf<List<CasteInfoItem>?>(null) }
        val religionList = remember { mutableStateOf<List<ReligionInfoItem>?>(null) }
        // Filled from the stored user info; it stays empty, and the subtitle stays blank, until
        // that load succeeds.
        val sessionText = remember { mutableStateOf("") }
        /*----Variables End----*/

        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "Enroll New Employee",
                        modifier = Modifier.padding(top = 20.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // Shows the session wrapped in parentheses, built in the Success branch of the
                    // user-info collector.
                    Text(
                        text =  sessionText.value,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                Image(
                    painter = painterResource(id = R.drawable.img_enrol_emp_header),
                    modifier = Modifier
                        .height(100.dp),
                    contentDescription = ""
                )
            }


            /*----API Collectors----*/
            when (val res = viewModel.userInfoFromDataStore.collectAsState().value) {
                is Resource.Loading -> CircularProgressIndicator(
                    modifier = Modifier
                        .padding(10.dp)
                        .padding(horizontal = 10.dp)
                )
                is Resource.Failure -> {}

                is Resource.Success -> {
                    // The result is cast to LocalData; for a session value S the subtitle becomes
                    // "( S )".
                    val userInfo = res.result as LocalData
                    sessionText.value = "( "+userInfo.session+" )"
                }
                else -> {}
            }

            when (val res = viewModel.lookupList.collectAsState().value) {
                is Resource.Loading -> CircularProgressIndicator(
                    modifier = Modifier
                        .padding(10.dp)
                        .padding(horizontal = 10.dp)
                )
                is Resource.Failure -> {}

                is Resource.Success -> {
                    // One LookupInfo feeds five dropdowns: employee type, gender, blood group,
                    // nationality and marital status.
                    lookupInfo.value = res.result
                }
                else -> {}
            }

            when (val res = viewModel.casteList.collectAsState().value) {
                is Resource.Loading -> CircularProgressIndicator(
                    modifier = Modifier
                        .padding(10.dp)
                        .padding(horizontal = 10.dp)
                )
                is Resource.Failure -> {}

                is Resource.Success -> {
                    casteList.value = res.result
                }
                else -> {}
            }

            when (val res = viewModel.religionList.collectAsState().value) {
                is Resource.Loading -> CircularProgressIndicator(
                    modifier = Modifier
                        .padding(10.dp)
                        .padding(horizontal = 10.dp)
                )
                is Resource.Failure -> {}

                is Resource.Success -> {
                    religionList.value = res.result
                }
                else -> {}
            }

            Spacer(modifier = Modifier.height(15.dp))

            // Here it is the MutableState holder, not the list, so the null check reads it.value;
            // the inner it in map shadows it and names each lookup entry.
            lookupInfo.let {
                if (it.value != null) {
                    // Unlike the other dropdowns, this one is given an explicit empty selection.
                    LookupDropDown(
                        label = "Employee Type",
                        selected = DropDownItemData("", ""),
                        list = it.value?.employeetype!!.map {
                            // The numeric id becomes the string key of the item; the holder
                            // receives the chosen id through OnTypeSelected.
                            DropDownItemData(it.id.toString(), it.name!!)
                        },
                        onSelected = OnTypeSelected(employeeTypeId)
                    )
                }
            }

            /*----Joining Date----*/
            DatePickerDropDown(
                label = "Joining Date",
                onSelected = OnDatePicked(joiningDate)
            )

            Spacer(modifier = Modifier.height(10.dp))

            /*----Name Details----*/
            val colors = CardDefaults.cardColors(containerColor = Color.White)
            // Built once for the name card; the contact card below builds the same colors and
            // elevation inline.
            val elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            Card(
                Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                colors = colors,
                elevation = elevation,
                border = BorderStroke(1.dp, Color.LightGray)
            ) {
                // Gets first, middle and last name holders, but only the first name is required by
                // the submit check.
                EnrollNameFields(firstName, middleName, lastName)
            }

            /*----Gender----*/
            lookupInfo.let {
                if (it.value != null) {
                    LookupDropDown(
                        label = "Gender",
                        list = it.value?.gender!!.map {
                            DropDownItemData(it.id.toString(), it.name!!)
                        },
                        onSelected = GenderSelected(genderId)
                    )
                }
            }

            /*----Caste----*/
            casteList.let {
                if (it.value != null) {
                    LookupDropDown(
                        label = "Caste",
                        list = it.value!!.map {
                            // Caste items use castename directly as the label, without a not-null
                            // assertion, unlike the lookup entries.
                            DropDownItemData(it.id.toString(), it.castename)
                        },
                        onSelected = CasteSelected(casteId)
                    )
                }
            }

            /*----Blood Group----*/
            lookupInfo.let {
                if (it.value != null) {
                    LookupDropDown(
                        label = "Blood Group",
                        list = it.value?.bloodgroup!!.map {
                            DropDownItemData(it.id.toString(), it.name!!)
                        },
                        onSelected = BloodGroupSelected(bloodGroupId)
                    )
                }
            }

            /*----Religion----*/
            religionList.let {
                if (it.value != null) {
                    LookupDropDown(
                        label = "Religion",
                        list = it.value!!.map {
                            // Same pattern as caste: the id becomes the key and religionname the
                            // label.
                            DropDownItemData(it.id.toString(), it.religionname)
                        },
                        onSelected = ReligionSelected(religionId)
                    )
                }
            }

            /*----Nationality----*/
            lookupInfo.let {
                if (it.value != null) {
                    LookupDropDown(
                        label = "Nationality",
                        list = it.value?.country!!.map {
                            DropDownItemData(it.id.toString(), it.name!!)
                        },
                        onSelected = NationalitySelected(nationalityId)
                    )
                    // Marital status shares the nationality null check because both come from
                    // lookupInfo.
                    LookupDropDown(
                        label = "Marital Status",
                        list = it.value?.maritalstatustype!!.map {
                            DropDownItemData(it.id.toString(), it.name!!)
                        },
                        onSelected = MaritalStatusSelected(maritalStatusId)
                    )
                }
            }

            /*----DOB----*/
            DatePickerDropDown(
                label = "DOB",
                onSelected = DobSelected(dob)
            )

            Spacer(modifier = Modifier.height(10.dp))

            /*----Contact Details----*/
            Card(
                Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                border = BorderStroke(1.dp, Color.LightGray)
            ) {
                // The ContactFields instance built from the three contact holders is invoked
                // inside the card's scope.
                with(ContactFields(fatherName, mobileNumber, aadhaarNumber)) { invoke() }
            }

            // Tapping the button only raises the confirmation flag; nothing is sent until the
            // dialog is confirmed.
            Button(
                onClick = AddConfirmClicked(showConfirmDialog),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                enabled = (employeeTypeId.value != 0 &&
                        firstName.value.isNotEmpty() &&
                        dob.value.isNotEmpty() &&
                        fatherName.value.isNotEmpty() &&
                        mobileNumber.value.isNotEmpty() &&
                        mobileNumber.value.length==10 &&
                        aadhaarNumber.value.isNotEmpty() &&
                        aadhaarNumber.value.length==12) &&
                        genderId.value != 0 &&
                        casteId.value != 0 &&
                        bloodGroupId.value != 0 &&
                        joiningDate.value.isNotEmpty() &&
                        maritalStatusId.value != 0 &&
                        nationalityId.value != 0 &&
                        religionId.value != 0
            ) {
                // The button label is built from the first-name holder, so it follows what is
                // typed.
                with(AddEmployeeButtonLabel(firstName)) { invoke() }
            }

            // The dialog is composed only while showConfirmDialog is true. Both
            // DismissAddConfirm and AddEmployeeConfirm receive the same flag.
            if (showConfirmDialog.value) {
                // The message shows the current first name; confirm receives every field holder
                // plus the flag, in the order the AddEmployeeConfirm call lists them.
                ManageStudentStatusConfirmationDialog(
                    message = "Are sure want to enroll ${firstName.value} ?",
                    isDelete = true,
                    onDismiss = DismissAddConfirm(
                        showConfirmDialog
                    ),
                    onConfirm = AddEmployeeConfirm(
                        viewModel,
                        aadhaarNumber,
                        bloodGroupId,
                        casteId,
                        dob,
                        fatherName,
                        firstName,
                        genderId,
                        joiningDate,
                        lastName,
                        middleName,
                        maritalStatusId,
                        mobileNumber,
                        nationalityId,
                        religionId,
                        employeeTypeId,
                        showConfirmDialog
                    )
                )
            }

            // Read here so the current back-stack entry is at hand when the success dialog's
            // dismiss action navigates.
            val currentRoute = navController.currentBackStackEntryAsState()
            // Drives the outcome of the add request; any other state draws nothing.
            when (val res = viewModel.employeeAddResult.collectAsState().value) {
                is Resource.Loading -> Dialog(onDismissRequest = NoOpLoadingDismissAction) {}

                is Resource.Failure -> {
                    val context = LocalContext.current
                    // Keyed on a constant, the effect runs once each time the Failure branch
                    // enters composition and not on later recompositions within it.
                    LaunchedEffect(true) {
                        Toast.makeText(
                            context,
                            "Employee could not be enrolled. Please try again.",
                            Toast.LENGTH_LONG
                        ).show()
                        // Invoked with the effect's coroutine scope after the toast, so the view
                        // model can move the result out of Failure.
                        ResetEmployeeAddResultAction(viewModel)(this)
                    }
                }

                is Resource.Success -> {
                    val result = res.result
                    // The result is parsed as a JSON array string and only its first element is
                    // used; an empty array makes get(0) throw JSONException, and so does getString
                    // below when a key is missing. For [{"FIRST_NAME":"A","EMPLOYEE_ID":"E17"}]
                    // the dialog reads "Dear A congratulations your registration is successful."
                    // and "Employee ID : E17".
                    val resultObj = JSONArray(result).get(0) as JSONObject
                    // Only the close button is shown; the print and WhatsApp handlers are no-ops
                    // and their buttons are hidden. Closing navigates via NavigateToEmployeeHome
                    // with the view model, controller and current route.
                    ConfirmationDialog(
                        details = "Dear "+resultObj.getString("FIRST_NAME")+" congratulations your registration is successful.",
                        generatedIdInfo = "Employee ID : "+resultObj.getString("EMPLOYEE_ID"),
                        onDismiss = NavigateToEmployeeHome(
                            viewModel,
                            navController,
                            currentRoute
                        ),
                        onPrint = NoOpPrintAction,
                        onWhatsapp = NoOpWhatsappAction,
                        showCloseButton = true,
                        showPrintButton = false,
                        showWhatsAppButton = false
                    )
                }
                else -> {}
            }
        }
    }
}
