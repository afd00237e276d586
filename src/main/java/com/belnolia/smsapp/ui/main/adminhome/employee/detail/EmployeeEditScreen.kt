/*
 * Shows an edit form for one employee and sends the edited employee back to the view model. The
 * first employee in the employeeItem Success result seeds remembered state for every field. The
 * lookup, caste and religion flows supply the dropdown options. Text fields, dropdowns and date
 * pickers write back into that state. The Update button is enabled only when the required fields
 * pass their checks, and it opens a confirmation dialog whose confirm action sends a copy of the
 * employee to updateEmployee. The updateEmployeeResult flow then shows a blocking progress dialog
 * and pops the back stack on success or failure.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import android.widget.Toast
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
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel
import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.DatePickerDropDown
import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.LookupDropDown
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Collects six view model flows: employeeItem, userInfoFromDataStore, lookupList, casteList,
 * religionList and updateEmployeeResult. Each new emission recomposes the screen. The form exists
 * only while employeeItem is Success, and that Success list must not be empty, because first()
 * throws NoSuchElementException on an empty list. Every edit stays in local Compose state until
 * the user confirms, so the view model sees only the single updateEmployee call.
 */
@Composable
fun EmployeeEditScreen(
    viewModel: EmployeeHomeViewModel,
    navController: NavController,
) {
    // AppTheme wraps every branch, so the loading and failure views share the form's colour scheme
    // and typography.
    AppTheme {
        // Because empResult is a delegated property, Kotlin cannot smart-cast it inside the when
        // branches. That is why the branches below cast it explicitly.
        val empResult by viewModel.employeeItem.collectAsState()
        // Any Resource state not matched here falls to the empty else branch and draws nothing.
        when (empResult) {
            is Resource.Loading -> {
                // While the employee loads, no field state has been created yet. Only the spinner
                // is composed.
                FullScreenProgressbar()
            }
            is Resource.Failure -> {
                // The explicit cast is required because the delegated empResult cannot be
                // smart-cast.
                val reason = empResult as Resource.Failure
                onAPIFailed(reason.errorMsgBody)
            }
            is Resource.Success -> {
                // Only the first employee of the result is edited, and any later items are
                // ignored.
                val employee = (empResult as Resource.Success).result.first()

                // Like the other lookup ids, the employee type id falls back to 0 when it is missing.
                var employeeType by remember { mutableStateOf(employee.emptype?.id ?: 0) }
                // These remember calls have no keys, so each value is read from the employee once,
                // when this Success branch enters composition. A later Success emission with
                // different data does not reset the fields while the branch stays composed. If the
                // branch leaves composition, for example on a return to Loading, the state is
                // dropped and seeded again from the next employee.
                var firstName by remember { mutableStateOf(employee.firstname ?: "") }
                var middleName by remember { mutableStateOf(employee.middlename ?: "") }
                var lastName by remember { mutableStateOf(employee.lastname ?: "") }
                // Dates are kept in full, as received, including any time part. The date pickers
                // below show them with the last nine characters removed.
                var dob by remember { mutableStateOf(employee.dob ?: "") }
                var email by remember { mutableStateOf(employee.email ?: "") }
                var mobile by remember { mutableStateOf(employee.mobile ?: "") }
                var aadharNo by remember { mutableStateOf(employee.aadharno ?: "") }
                // For the id-backed fields, 0 means that nothing is chosen. The Update button
                // treats 0 as missing for every one of them.
                var gender by remember { mutableStateOf(employee.gender?.id ?: 0) }
                var category by remember { mutableStateOf(employee.category?.id ?: 0) }
                var bloodGroup by remember { mutableStateOf(employee.bloodgroup?.id ?: 0) }
                var religion by remember { mutableStateOf(employee.religion?.id ?: 0) }
                var nationality by remember { mutableStateOf(employee.country?.id ?: 0) }
                var maritalStatus by remember { mutableStateOf(employee.maritalstatus?.id ?: 0) }
                var joiningDate by remember { mutableStateOf(employee.empjoiningdate ?: "") }
                var pan by remember { mutableStateOf(employee.pan ?: "") }
                var fatherName by remember { mutableStateOf(employee.spousefather ?: "") }
                var alternateMobile by remember { mutableStateOf(employee.alternatenumber ?: "") }
                var motherTounge by remember { mutableStateOf(employee.mothertounge ?: "") }

                // Set only by the Update button and cleared only by the dialog's onDismiss. It
                // controls whether the confirmation dialog is composed.
                var showConfirmDialog by remember { mutableStateOf(false) }

                // These three hold the last Success value of their flows and stay null until one
                // arrives. A null value hides the dropdowns that depend on it. Once set, a value
                // remains even if its flow later moves to Loading or Failure.
                var lookupInfo by remember { mutableStateOf<LookupInfo?>(null) }
                var casteList by remember { mutableStateOf<List<CasteInfoItem>?>(null) }
                var religionList by remember { mutableStateOf<List<ReligionInfoItem>?>(null) }

                // The session name comes from the stored user info. It is an empty string unless
                // that flow is Success, and then the heading shows "(  )".
                val session = when (val data = viewModel.userInfoFromDataStore.collectAsState().value) { is Resource.Success -> data.result.session; else -> "" }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Header row: the title text sits on the left and the image on the right,
                    // pushed apart by SpaceBetween.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The title reads the live firstName state, so it changes as the user
                        // edits the First Name field. An empty name gives "Update  Info".
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // top heading ///////////////////////////////////////////
                            Text(
                                text = "Update $firstName Info",
                                modifier = Modifier.padding(top = 20.dp),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.titleLarge,
                            )
                            Text(
                                text = "( $session )",
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }
                        // The header image is decorative and has an empty content description.
                        Image(
                            painter = painterResource(id = R.drawable.img_enrol_emp_header),
                            contentDescription = "",
                            modifier = Modifier.height(100.dp)
                        )
                    }

                    // prepare field data
                    when (val lookupResult =
                        viewModel.lookupList.collectAsState().value) {
                        is Resource.Loading -> {
                            // Each lookup flow that is still loading adds its own inline spinner.
                            // If all three are loading, three spinners stack here.
                            progressUpdate()
                        }
                        is Resource.Success -> {
                            // This copies the lookup result into state during composition, so the
                            // dropdowns below can use it in the same pass. A Failure leaves any
                            // earlier value in place.
                            lookupInfo = lookupResult.result
                        }
                        else -> {

                        }
                    }
                    // Caste options come from a separate flow from the other lookups. They feed
                    // only the Caste dropdown.
                    when (val casteResult = viewModel.casteList.collectAsState().value) {
                        is Resource.Loading -> {
                            progressUpdate()
                        }
                        is Resource.Success -> {
                            casteList = casteResult.result
                        }
                        else -> {}
                    }
                    // Religion options also come from their own flow. They feed only the Religion
                    // dropdown.
                    when (val religionResult =
                        viewModel.religionList.collectAsState().value) {
                        is Resource.Loading -> {
                            progressUpdate()
                        }
                        is Resource.Success -> {
                            religionList = religionResult.result
                        }
                        else -> {}
                    }

                    Spacer(modifier = Modifier.height(15.dp))
                    // Dropdowns that depend on lookupInfo appear only after lookupList has
                    // delivered a Success at least once.
                    if (lookupInfo != null) {
                        // A missing type or type name shows as empty text. If the type is null,
                        // the id becomes the string "null".
                        val defaultItem = employee.emptype.run {
                            DropDownItemData(
                                id = this?.id.toString(),
                                text = this?.name ?: ""
                            )
                        }

                        // checkNotNull throws IllegalStateException if the lookup data has no
                        // employeetype list or any entry has a null name. Every such entry must
                        // carry a name. Ids are turned into strings here and back to Int when the
                        // user picks one.
                        val items = checkNotNull(lookupInfo?.employeetype)
                            .map {
                                DropDownItemData(id = it.id.toString(), text = checkNotNull(it.name))
                            }

                        // selected is always built from the employee's loaded type, not from
                        // employeeType. Picking a new item changes only employeeType, which the
                        // button check and the update use.
                        LookupDropDown(
                            label = "Employee Type",
                            selected = defaultItem,
                            list = items,
                            onSelected = { employeeType = it.id.toInt() }
                        )
                    }

                    // dropLast(9) removes a trailing time such as " 00:00:00": "2020-06-01
                    // 00:00:00" becomes "2020-06-01". A string of nine characters or fewer becomes
                    // empty.
                    val joiningDateString = joiningDate.dropLast(9)

                    // A picked date is stored with " 00:00:00" appended, which the dropLast(9)
                    // above strips again. Day, month and year are written exactly as the picker
                    // passes them, with no padding added here.
                    DatePickerDropDown(
                        label = "Joining Date",
                        selected = joiningDateString,
                        onSelected = { day, month, year -> joiningDate = "$year-$month-$day 00:00:00" }
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // Personal Details //////////////////////////////////////////////////////////////////////////////////
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                        border = BorderStroke(1.dp, Color.LightGray)
                    ) {
                        // employee registration personal section view
                        OutlinedTextField(
                            value = firstName,
                            onValueChange = { firstName = it },
                            label = { Text("First Name") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)
                        )
                        // Like every text field in this form, this writes its input straight into
                        // state with no trimming. Middle Name has no check at all before the
                        // update.
                        OutlinedTextField(
                            value = middleName,
                            onValueChange = { middleName = it },
                            label = { Text("Middle Name") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)
                        )
                        // Last Name is optional: the button check does not read it.
                        OutlinedTextField(
                            value = lastName,
                            onValueChange = { lastName = it },
                            label = { Text("Last Name") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)
                        )
                        // Mother Tongue is optional, and whatever is typed is sent as entered.
                        OutlinedTextField(
                            value = motherTounge,
                            onValueChange = { motherTounge = it },
                            label = { Text("Mother Tongue") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)
                        )
                        // This field edits the employee's spousefather value and is optional.
                        OutlinedTextField(
                            value = fatherName,
                            onValueChange = { fatherName = it },
                            label = { Text("Father / Spouse Name") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)
                        )
                    }

                    // gender drop down
                    if (lookupInfo != null) {
                        // The same rule applies to every dropdown below. A missing current value
                        // or name shows as empty text. The matching state var defaults to 0 when
                        // the employee's value is null.
                        val selectedItem = employee.gender.run {
                            DropDownItemData(
                                id = this?.id.toString(),
                                text = this?.name ?: ""
                            )
                        }
                        // checkNotNull throws if the lookup data has no gender list or any gender
                        // entry has a null name.
                        val genderList = checkNotNull(lookupInfo?.gender)
                            .map {
                                DropDownItemData(
                                    id = it.id.toString(),
                                    text = checkNotNull(it.name)
                                )
                            }

                        // Choosing a gender updates only the gender id. The shown selection is
                        // still built from the employee's loaded gender.
                        LookupDropDown(
                            label = "Gender",
                            selected = selectedItem,
                            list = genderList,
                            onSelected = { gender = it.id.toInt() }
                        )
                    }
                    // category drop down
                    if (casteList != null) {
                        // Caste items show castename rather than name. A missing category shows as
                        // empty text, and its id string becomes "null".
                        val selectedItem = employee.category.run {
                            DropDownItemData(
                                id = this?.id.toString(),
                                text = this?.castename ?: ""
                            )
                        }
                        // casteList is a delegated var, so the null check above does not
                        // smart-cast it. The safe call plus checkNotNull restores a non-null list
                        // for the dropdown.
                        val list: List<DropDownItemData> = checkNotNull(casteList?.map {
                            DropDownItemData(
                                id = it.id.toString(),
                                text = it.castename
                            )
                        })

                        // The Caste dropdown writes the chosen id into category, which the update
                        // sends as a CasteInfoItem carrying only that id.
                        LookupDropDown(
                            label = "Caste",
                            selected = selectedItem,
                            list = list,
                            onSelected = { category = it.id.toInt() }
                        )
                    }
                    // blood group drop down
                    if (lookupInfo != null) {
                        val selectedItem = employee.bloodgroup.run {
                            DropDownItemData(
                                id = this?.id.toString(),
                                text = this?.name ?: ""
                            )
                        }
                        // checkNotNull throws if the lookup data has no bloodgroup list or an
                        // entry has a null name.
                        val list: List<DropDownItemData> = checkNotNull(lookupInfo?.bloodgroup)
                            .map {
                                DropDownItemData(
                                    id = it.id.toString(),
                                    text = checkNotNull(it.name)
                                )
                            }

                        // Picking a blood group stores only its id. The update sends it as a
                        // Lookuptype built from that id.
                        LookupDropDown(
                            label = "Blood Group",
                            selected = selectedItem,
                            list = list,
                            onSelected = { bloodGroup = it.id.toInt() }
                        )
                    }
                    // religion drop down
                    if (religionList != null) {
                        // Religion items show religionname. A missing religion gives empty text
                        // and the id string "null".
                        val defaultItem = employee.religion.run {
                            DropDownItemData(
                                id = this?.id.toString(),
                                text = this?.religionname ?: ""
                            )
                        }
                        // As with caste, the delegated religionList needs the safe call and
                        // checkNotNull despite the surrounding null check.
                        val list: List<DropDownItemData> = checkNotNull(religionList?.map {
                            DropDownItemData(
                                id = it.id.toString(),
                                text = it.religionname
                            )
                        })

                        // The Religion dropdown writes the chosen id into religion, which the
                        // update sends as a ReligionInfoItem built from that id.
                        LookupDropDown(
                            label = "Religion",
                            selected = defaultItem,
                            list = list,
                            onSelected = { religion = it.id.toInt() }
                        )
                    }
                    // nationality drop down
                    if (lookupInfo != null) {
                        // Nationality reads and writes the employee's country field.
                        val defaultItem = employee.country.run {
                            DropDownItemData(
                                id = this?.id.toString(),
                                text = this?.name ?: ""
                            )
                        }
                        // checkNotNull throws if the lookup data has no country list or an entry
                        // has a null name.
                        val items = checkNotNull(lookupInfo?.country)
                            .map {
                                DropDownItemData(
                                    id = it.id.toString(),
                                    text = checkNotNull(it.name)
                                )
                            }

                        LookupDropDown(
                            label = "Nationality",
                            selected = defaultItem,
                            list = items,
                            onSelected = { nationality = it.id.toInt() }
                        )
                    }
                    // marital status drop down
                    if (lookupInfo != null) {
                        // The current marital status comes from maritalstatus, while the options
                        // come from the maritalstatustype lookup list.
                        val defaultItem = employee.maritalstatus.run {
                            DropDownItemData(
                                id = this?.id.toString(),
                                text = this?.name ?: ""
                            )
                        }
                        // checkNotNull throws if maritalstatustype is missing or an entry has a
                        // null name.
                        val items = checkNotNull(lookupInfo?.maritalstatustype)
                            .map {
                                DropDownItemData(
                                    id = it.id.toString(),
                                    text = checkNotNull(it.name)
                                )
                            }

                        LookupDropDown(
                            label = "Marital Status",
                            selected = defaultItem,
                            list = items,
                            onSelected = { maritalStatus = it.id.toInt() }
                        )
                    }

                    // dob
                    DatePickerDropDown(
                        label = "DOB",
                        selected = dob.dropLast(9),
                        onSelected = { day, month, year -> dob = "$year-$month-$day 00:00:00" })

                    Spacer(modifier = Modifier.height(10.dp))

                    // Contact details ///////////////////////////////////////////////////////////////////////////////////
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                        border = BorderStroke(1.dp, Color.LightGray)
                    ) {
                        // employee registration contact section view
                        OutlinedTextField(
                            value = email,
                            onValueChange = { email = it },
                            label = { Text("Email") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)
                        )
                        // The button needs Mobile to be exactly 10 characters long. The field does
                        // not filter to digits, so ten letters also pass.
                        OutlinedTextField(
                            value = mobile,
                            onValueChange = { mobile = it },
                            label = { Text("Mobile") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)
                        )
                        // Alternate Mobile is optional and has no length check.
                        OutlinedTextField(
                            value = alternateMobile,
                            onValueChange = { alternateMobile = it },
                            label = { Text("Alternate Mobile") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)
                        )
                        // The button needs Aadhar Number to be exactly 12 characters long. Content
                        // is not checked.
                        OutlinedTextField(
                            value = aadharNo,
                            onValueChange = { aadharNo = it },
                            label = { Text("Aadhar Number") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)
                        )
                        // PAN is optional and has no format check.
                        OutlinedTextField(
                            value = pan,
                            onValueChange = { pan = it },
                            label = { Text("PAN") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)
                        )
                    }

                    // Pressing the button only opens the confirmation dialog. It is enabled only
                    // when every required id is non-zero, and firstName, dob, email and
                    // joiningDate are non-empty. Mobile must also be exactly 10 characters and
                    // Aadhar exactly 12. For example, mobile "98765" (length 5) keeps the button
                    // disabled even when every other field is valid. Middle and last name, mother
                    // tongue, father or spouse name, alternate mobile and PAN are never checked.
                    Button(
                        onClick = { showConfirmDialog = true },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 10.dp),
                        enabled =
                        (
                                employeeType != 0
                                        && firstName.isNotEmpty()
                                        && dob.isNotEmpty()
                                        && email.isNotEmpty()
                                        && mobile.isNotEmpty()
                                        && mobile.length == 10
                                        && aadharNo.isNotEmpty()
                                        && aadharNo.length == 12
                                        && gender != 0
                                        && category != 0
                                        && bloodGroup != 0
                                        && joiningDate.isNotEmpty()
                                        && maritalStatus != 0
                                        && nationality != 0
                                        && religion != 0
                                )
                    ) {
                        // The label tracks the live first name, like the heading.
                        Text(text = "Update $firstName")
                    }
                    // if confirm btn update is clicked
                    if (showConfirmDialog) {
                        // onConfirm calls updateEmployee but does not clear showConfirmDialog
                        // itself. copy keeps every employee field not listed here. Each
                        // lookup-backed field is replaced by a new object built from the chosen id
                        // alone, so any other data those objects held is not carried over from the
                        // loaded employee.
                        ManageStudentStatusConfirmationDialog(
                            message = "Are you sure want to update ?",
                            true,
                            onDismiss = { showConfirmDialog = false },
                            onConfirm = {
                                viewModel.updateEmployee(
                                    employee.copy(
                                        aadharno = aadharNo,
                                        mothertounge = motherTounge,
                                        spousefather = fatherName,
                                        alternatenumber = alternateMobile,
                                        bloodgroup = Lookuptype(id = bloodGroup),
                                        category = CasteInfoItem(id = category),
                                        dob = dob,
                                        email = email,
                                        firstname = firstName,
                                        gender = Lookuptype(id = gender),
                                        empjoiningdate = joiningDate,
                                        lastname = lastName,
                                        middlename = middleName,
                                        pan = pan,
                                        maritalstatus = Lookuptype(id = maritalStatus),
                                        mobile = mobile,
                                        country = Lookuptype(id = nationality),
                                        religion = ReligionInfoItem(id = religion),
                                        emptype = Lookuptype(id = employeeType)
                                    )
                                )
                            }
                        )
                    }

                    // This branch acts on whatever updateEmployeeResult currently holds, including
                    // a Success or Failure already present when the screen composes. Any other
                    // state shows nothing.
                    when (val updateResult = viewModel.updateEmployeeResult.collectAsState().value) {
                        is Resource.Loading -> {
                            // The empty onDismissRequest keeps the progress dialog open on back
                            // presses and outside taps until the result leaves Loading.
                            Dialog(onDismissRequest = { }) {
                                CircularProgressIndicator()
                            }
                        }
                        is Resource.Failure -> {
                            // The key is constant, so popBackStack runs once each time this branch
                            // enters composition. A failure leaves the screen the same way as a
                            // success, after the error is shown as a toast, which outlives the pop.
                            val context = LocalContext.current
                            LaunchedEffect(key1 = true) {
                                Toast.makeText(context, updateResult.errorMsgBody, Toast.LENGTH_LONG).show()
                                navController.popBackStack()
                            }
                        }
                        is Resource.Success -> {
                            // The constant key means the pop runs once each time this branch
                            // enters composition. The screen closes as soon as the update
                            // succeeds.
                            LaunchedEffect(key1 = true) {
                                navController.popBackStack()
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }
}

/**
 * Inline spinner used while a lookup list loads. The two padding modifiers add up to 20dp on the
 * left and right and 10dp on the top and bottom.
 */
@Composable
private fun progressUpdate() {
    CircularProgressIndicator(
        modifier = Modifier
            .padding(10.dp)
            .padding(horizontal = 10.dp)
    )
}
