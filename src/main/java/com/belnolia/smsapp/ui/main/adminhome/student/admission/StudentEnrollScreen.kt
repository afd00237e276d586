/*
 * Builds the admin form that enrolls a new student. It collects several view-model flows
 * (admission settings, the stored user info, lookup, class, caste and religion lists, and the
 * admission result) and copies each successful result into remembered local state. Each field is
 * drawn only once the data it needs has arrived, and each input writes into its own remembered
 * string. The enroll button stays disabled until the required strings are filled and the
 * settings-driven rules hold. It opens a confirmation dialog that builds a StudentAdmission and
 * calls viewModel.enrollStudent, and the outcome comes back through studentsAdmission.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import android.widget.Toast

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.admission.AdmissionConfig
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.models.student.Familydetails
import com.belnolia.smsapp.data.models.student.StudentAdmission
import com.belnolia.smsapp.ui.common.ConfirmationDialogNonCancelable
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.common.ConfirmationDialog
import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.DatePickerDropDown
import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.LookupDropDown
import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.NoBorderTextField
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.utils.getDateFromLong

import org.json.JSONObject

/**
 * viewModel supplies every data flow and the enroll and reset calls. navController is popped when
 * admission is disabled and after a successful enrollment. All form state below is remembered, so
 * it survives recomposition but starts empty each time the screen enters composition.
 */
@Composable
fun StudentEnrollScreen(viewModel: StudentEnrollViewModel, navController: NavController) {
    // Everything sits inside AppTheme, so the MaterialTheme colors and typography read below come
    // from it.
    AppTheme {

        // Holds the id of the selected class. The section picker appears only once this is
        // non-empty, and the payload sends it as classid.
        var dropDownValue13 by remember { mutableStateOf("") }
        // Holds the selected section's name, not its id. Picking a new class resets it to empty,
        // and the matching section id is looked up again only when the enrollment is confirmed.
        var dropDownValue1 by remember { mutableStateOf("") }
        // dropDownValue3 to dropDownValue5 back the Name, Email and Father Name text fields. Of
        // these, only the name is required by the enroll button.
        var dropDownValue3 by remember { mutableStateOf("") }
        var dropDownValue4 by remember { mutableStateOf("") }
        var dropDownValue5 by remember { mutableStateOf("") }
        // dob and admissionDate are joined with hyphens in year, month, day order from whatever
        // values the date picker passes to its callback.
        var dob by remember { mutableStateOf("") }
        // Typed freely into the Age field and required by the enroll button.
        var age by remember { mutableStateOf("") }
        // dropDownValue7 and dropDownValue8 back the Mother Tongue and Blood Group fields.
        // dropDownValue9 to dropDownValue12 hold the ids chosen for gender, category, religion and
        // nationality.
        var dropDownValue7 by remember { mutableStateOf("") }
        var dropDownValue8 by remember { mutableStateOf("") }
        var dropDownValue9 by remember { mutableStateOf("") }
        var dropDownValue10 by remember { mutableStateOf("") }
        var dropDownValue11 by remember { mutableStateOf("") }
        var dropDownValue12 by remember { mutableStateOf("") }
        // Filled with today's date while automatic date mode is on; otherwise it is filled from
        // the Admission Date picker.
        var admissionDate by remember { mutableStateOf("") }
        // Typed only in manual number mode, and required by the button only in that mode.
        var admissionNumberValue by remember { mutableStateOf("") }
        // Flipped by the enroll button and by the dialog's dismiss action. While it is true, the
        // confirmation dialog is shown.
        var isSubmitAction by remember { mutableStateOf(false) }
        // These four start null and are set from the matching flows on success. Each dropdown that
        // depends on one of them is skipped while it is null.
        var lookupInfo by remember { mutableStateOf<LookupInfo?>(null) }
        var allClassInfoList by remember { mutableStateOf<List<ClassInfoItem>?>(null) }
        var allCasteInfoList by remember { mutableStateOf<List<CasteInfoItem>?>(null) }
        var allReligionInfoList by remember { mutableStateOf<List<ReligionInfoItem>?>(null) }

        // Set to the stored session wrapped in parentheses and shown under the heading.
        var studentNameByUser by remember { mutableStateOf("") }
        // Default labels for the class and section pickers. They are replaced by classkey and
        // sectionkey from the user's configuration JSON when that JSON parses.
        var studentClassByUser by remember { mutableStateOf("Class") }
        var studentSectionByUser by remember { mutableStateOf("Section") }
        // A local copy of the admission settings. The notes, the manual date picker, the number
        // field, the parents section and the button rules all read it. While it is null, every
        // settings-driven part stays hidden and no manual field is required.
        var admissionSettingConfig by remember { mutableStateOf<AdmissionConfig?>(null) }
        // The parent fields, shown and required only when showparentssection is true.
        var respectParentName by remember { mutableStateOf("") }
        var respectParentEmail by remember { mutableStateOf("") }


        // Reading .value during composition subscribes the screen, so each new emission recomposes
        // it and this when runs again.
        val adminSettings = viewModel.admissionSetting.collectAsState().value
        when (adminSettings) {
            is Resource.Loading -> {
                // The dialog has an empty dismiss handler, so the spinner stays in front of the
                // form until the settings leave the loading state.
                Dialog(onDismissRequest = {}) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colorScheme.background,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(8.dp)
                    )
                }
            }

            is Resource.Failure -> {}
            // Failure and null draw nothing and leave admissionSettingConfig null, so the
            // settings-driven parts stay hidden.
            null -> {}
            is Resource.Success -> {
                // Copied into local state so the rest of the composition can read the settings
                // without rechecking this Resource.
                admissionSettingConfig = adminSettings.result
                // When admission is disabled, the non-cancelable dialog shows the configured
                // message. Its only way out is its action, which pops this screen.
                if (!adminSettings.result.admissionprocess.enable) {
                    ConfirmationDialogNonCancelable(
                        text = adminSettings.result.admissionprocess.disableMessage
                    ) {
                        navController.popBackStack()
                    }
                }
                // In automatic date mode this runs on every composition while the settings are a
                // Success. Each time, it rewrites admissionDate with today's date in yyyy-MM-dd
                // form, so the date picker is never needed.
                if (adminSettings.result.admissionnumber.dateModeAuto) {
                    admissionDate = getDateFromLong(System.currentTimeMillis(), "yyyy-MM-dd")
                }
            }
        }


        // Remembered so the scroll position survives recomposition of this long form.
        val scrollableState = rememberScrollState()
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollableState)) {

            // The header row: the title and session on the left, the image on the right, aligned
            // to the top.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column {

                    Text(
                        text = "Enroll New Student",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleLarge,
                        modifier = Modifier.padding(top = 20.dp),
                    )

                    // Empty until the user info arrives, then shows the parenthesised session.
                    Text(
                        text = studentNameByUser,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium,
                    )

                }
                // The image is decorative and has an empty content description.
                Image(painter = painterResource(id = R.drawable.img_enrol_student_header),
                    contentDescription = "",
                    modifier = Modifier.height(100.dp))
            }

            // The stored user info supplies the session for the header and for the payload, and
            // the labels for the class and section pickers.
            val localData = viewModel.userInfoFromDataStore.collectAsState().value
            when (localData) {
                is Resource.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(10.dp)
                            .padding(horizontal = 10.dp)
                    )
                }

                is Resource.Success -> {
                    // The same session value is read again at confirm time, so the payload's
                    // session is empty unless this flow is a Success then.
                    studentNameByUser = "( ${localData.result.session} )"
                    // The stored configuration text is cleaned before parsing. Newlines are
                    // removed and one escaped sequence is swapped for a plain double quote, so
                    // JSONObject can read it.
                    try {
                        val correctConfigString = localData.result.configurationjson
                            .replace("\n", "")
                            .replace("\\u0022", "\"")

                        // getString throws when a key is missing, and the catch then keeps the
                        // remaining defaults. If classkey reads fine but sectionkey fails, the
                        // class label has already been updated.
                        JSONObject(correctConfigString).apply {
                            studentClassByUser = getString("classkey")
                            studentSectionByUser = getString("sectionkey")
                        }

                    } catch (ex: Exception) {
                        // keep the default "Class" / "Section" labels when the configuration can't be read
                    }
                }

                is Resource.Failure -> {}
                null -> {}
            }

            // The lookup info provides the gender and country lists for two dropdowns further
            // down.
            val lookUpResponse = viewModel.lookupList.collectAsState().value
            when (lookUpResponse) {
                is Resource.Loading -> {
                    // This spinner is inline rather than in a dialog, so the rest of the form
                    // still renders while the lookups load.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(10.dp)
                            .padding(horizontal = 10.dp)
                    )
                }

                is Resource.Success -> {
                    // Setting lookupInfo makes the Gender and Nationality dropdowns appear.
                    lookupInfo = lookUpResponse.result
                }

                is Resource.Failure -> {}
                null -> {}
            }

            // The class list feeds the class picker, the section menu and the section id lookup at
            // confirm time.
            val classListResponse = viewModel.classList.collectAsState().value
            when (classListResponse) {
                is Resource.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(10.dp)
                            .padding(horizontal = 10.dp)
                    )
                }

                is Resource.Success -> {
                    // Stored whole so each class's nested section list is available to the section
                    // menu.
                    allClassInfoList = classListResponse.result
                }

                is Resource.Failure -> {}
                null -> {}
            }

            // The caste list becomes the Category dropdown.
            val casteListResponse = viewModel.casteList.collectAsState().value
            when (casteListResponse) {
                is Resource.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(10.dp)
                            .padding(horizontal = 10.dp)
                    )
                }

                is Resource.Success -> {
                    // Setting this makes the Category dropdown appear. Category is required by the
                    // button.
                    allCasteInfoList = casteListResponse.result
                }

                is Resource.Failure -> {}
                null -> {}
            }

            // The religion list becomes the Religion dropdown.
            val religionListResponse = viewModel.religionList.collectAsState().value
            when (religionListResponse) {
                is Resource.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(10.dp)
                            .padding(horizontal = 10.dp)
                    )
                }

                is Resource.Success -> {
                    // Setting this makes the Religion dropdown appear. Religion is required only
                    // through the combined nationality and religion check on the button.
                    allReligionInfoList = religionListResponse.result
                }

                is Resource.Failure -> {}
                null -> {}
            }

            // The notes below tell the admin which admission values must be entered by hand in the
            // current settings.
            if (admissionSettingConfig != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                ) {
                    // Compares with == false, so a null admissionnumber hides the note rather than
                    // showing it.
                    if (admissionSettingConfig?.admissionnumber?.numberModeAuto == false) {
                        Text(
                            text = "*Admission No. is Manual.",
                            color = Color(0xFFC65450),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Shown exactly when the Admission Date picker further down is shown.
                    if (admissionSettingConfig?.admissionnumber?.dateModeAuto == false) {
                        Text(
                            text = "*Admission Date is Manual.",
                            color = Color(0xFFC65450),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    // Informational only: no field or button rule below reads tempNoFirst.
                    if (admissionSettingConfig?.admissionnumber?.tempNoFirst == true) {
                        Text(
                            text = "*Begin with temporary registration, then switch to permanent for full enrollment.",
                            color = Color(0xFFC65450),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(15.dp))

            // Every class is expected to have a non-null classname, since the !! needs one to
            // build the item text.
            if (allClassInfoList != null) {
                val classList = allClassInfoList?.map {
                    DropDownItemData(
                        id = it.webappid.toString(), text = it.classname!!
                    )
                }
                // onSelected stores the class id and clears the section, so a section picked under
                // an earlier class is never kept.
                LookupDropDown(
                    isReq = false,
                    label = studentClassByUser,
                    selected = DropDownItemData("", ""),
                    list = classList!!,
                    onSelected = {
                        // a new class invalidates the chosen section
                        dropDownValue13 = it.id
                        dropDownValue1 = ""
                    }
                )
            }

            // The section picker needs both the class list and a chosen class. Before a class is
            // picked it is not drawn.
            if (allClassInfoList != null && dropDownValue13.isNotEmpty()) {
                // The menu's open flag is remembered inside this block, so it starts closed
                // whenever the block enters composition.
                var expanded by remember { mutableStateOf(false) }
                Card(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .padding(top = 8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                    border = BorderStroke(1.dp, Color.LightGray)) {
                    Column {
                        // Shows the chosen section name, or "Select" followed by the section label
                        // from the user's configuration.
                        Text(
                            text = if (dropDownValue1.isNotEmpty()) dropDownValue1 else "Select $studentSectionByUser",
                            color = Color.Black,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { expanded = true }
                                .padding(15.dp),
                            style = MaterialTheme.typography.bodyLarge
                        )
                        DropdownMenu(expanded = expanded, onDismissRequest = {
                            expanded = false
                        }) {
                            // One menu entry is listed for each section of the class whose
                            // webappid equals the selected class id.
                            allClassInfoList?.filter { it.webappid.toString() == dropDownValue13 }?.flatMap { it.section.orEmpty() }?.forEach {
                                // For example, if class "7" has sections A and B, picking B stores
                                // "B" and closes the menu. A class whose section list is null
                                // gives no entries because of orEmpty.
                                DropdownMenuItem(text = { Text(it.sectionname) }, onClick = {
                                    dropDownValue1 = it.sectionname
                                    expanded = false
                                })
                            }
                        }
                    }
                }
            }

            // The manual date picker appears only when settings exist and automatic date mode is
            // off. Its value then becomes required.
            if (admissionSettingConfig != null && admissionSettingConfig?.admissionnumber?.dateModeAuto == false) {
                DatePickerDropDown(label = "Admission Date", onSelected = { day, month, year ->
                    admissionDate = "$year-$month-$day"
                })
            }

            Spacer(modifier = Modifier.height(10.dp))

            // The card holding the admission number (in manual mode), name, email and father name
            // fields.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                border = BorderStroke(1.dp, Color.LightGray)
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .padding(horizontal = 20.dp)
                ) {
                    // Hidden when the settings or their number part are null, because the == false
                    // check then fails.
                    if (admissionSettingConfig?.admissionnumber?.numberModeAuto == false) {
                        NoBorderTextField(title = "Admission Number", value = admissionNumberValue) {
                            admissionNumberValue = it
                        }
                    }
                    // The name also feeds the button label and the confirmation message, and
                    // becomes firstname in the payload.
                    NoBorderTextField(title = "Name", value = dropDownValue3) {
                        dropDownValue3 = it
                    }
                    NoBorderTextField(title = "Email", value = dropDownValue4) {
                        dropDownValue4 = it
                    }
                    NoBorderTextField(title = "Father Name", value = dropDownValue5) {
                        dropDownValue5 = it
                    }
                }
            }

            // Shown only when the settings say so. The button then also requires both parent
            // fields.
            if (admissionSettingConfig?.admissionprocess?.showparentssection == true) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                    border = BorderStroke(1.dp, Color.LightGray)
                ) {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(15.dp)
                            .padding(horizontal = 20.dp)
                    ) {
                        NoBorderTextField(
                            title = "Parent Name",
                            value = respectParentName
                        ) { respectParentName = it }

                        NoBorderTextField(
                            title = "Parent Email",
                            value = respectParentEmail
                        ) { respectParentEmail = it }
                    }
                }
            }

            // Every gender entry needs a non-null name because of the !!. The chosen id goes to
            // dropDownValue9, which is required.
            if (lookupInfo != null) {
                val genderValueList = lookupInfo?.gender?.map {
                    DropDownItemData(
                        id = it.webappid.toString(), text = it.name!!
                    )
                }
                LookupDropDown(
                    isReq = false,
                    label = "Gender",
                    list = genderValueList!!,
                    onSelected = {
                        dropDownValue9 = it.id
                    })
            }

            // The chosen caste id goes to dropDownValue10, which is sent as casteid and is
            // required by the button.
            if (allCasteInfoList != null) {
                val categoryList = allCasteInfoList?.map {
                    DropDownItemData(
                        id = it.webappid.toString(), text = it.castename
                    )
                }
                LookupDropDown(
                    isReq = false,
                    label = "Category",
                    list = categoryList!!,
                    onSelected = {
                        dropDownValue10 = it.id
                    })
            }

            // The chosen religion id goes to dropDownValue11, which is sent as religionid.
            if (allReligionInfoList != null) {
                val religionList = allReligionInfoList?.map {
                    DropDownItemData(
                        id = it.webappid.toString(), text = it.religionname
                    )
                }
                LookupDropDown(
                    isReq = false,
                    label = "Religion",
                    list = religionList!!,
                    onSelected = {
                        dropDownValue11 = it.id
                    })
            }

            // Every country needs a non-null name because of the !!. The chosen id goes to
            // dropDownValue12, which is sent as nationalityid.
            if (lookupInfo != null) {
                val nationalityList = lookupInfo?.country?.map {
                    DropDownItemData(
                        id = it.webappid.toString(), text = it.name!!
                    )
                }
                LookupDropDown(
                    isReq = false,
                    label = "Nationality",
                    list = nationalityList!!,
                    onSelected = {
                        dropDownValue12 = it.id
                    })
            }

            // The DOB picker is always shown, and a DOB is always required.
            DatePickerDropDown(label = "DOB", onSelected = { day, month, year ->
                dob = "$year-$month-$day"
            })

            Spacer(modifier = Modifier.height(10.dp))

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                border = BorderStroke(1.dp, Color.LightGray)
            ) {
                // Age, Mother Tongue and Blood Group are all required by the button.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .padding(horizontal = 20.dp)
                ) {
                    NoBorderTextField(title = "Age", value = age) { age = it }
                    NoBorderTextField(title = "Mother Tongue", value = dropDownValue7) {
                        dropDownValue7 = it
                    }
                    NoBorderTextField(title = "Blood Group", value = dropDownValue8) {
                        dropDownValue8 = it
                    }
                }
            }

            // The click toggles isSubmitAction, which is false while the dialog is closed, so a
            // click opens it. For example, suppose class, section, name, DOB, age, mother tongue,
            // blood group, gender and category are filled, both modes are automatic and the
            // parents section is hidden. The button then enables only once both nationality and
            // religion are chosen. Email and father name are never required.
            Button(onClick = { isSubmitAction = !isSubmitAction }, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 10.dp), enabled = (
                    dropDownValue13.isNotEmpty() &&
                            dropDownValue1.isNotEmpty() &&
                            dropDownValue3.isNotEmpty() &&
                            dob.isNotEmpty() &&
                            age.isNotEmpty() &&
                            dropDownValue7.isNotEmpty() &&
                            dropDownValue8.isNotEmpty() &&
                            dropDownValue9.isNotEmpty() &&
                            dropDownValue10.isNotEmpty() &&
                            (if (admissionSettingConfig?.admissionnumber?.dateModeAuto == false) admissionDate.isNotEmpty() else true) &&
                            (if (admissionSettingConfig?.admissionnumber?.numberModeAuto == false) admissionNumberValue.isNotEmpty() else true) &&
                            (if (dropDownValue12.isNotEmpty() && dropDownValue11.isNotEmpty()) {
                                // parent details are required only while the parents section is shown
                                when {
                                    // Each branch fails the check only when the parents section is
                                    // shown and that field is blank. With the section hidden or
                                    // the settings null, the else yields true.
                                    admissionSettingConfig?.admissionprocess?.showparentssection == true && respectParentName.isEmpty() -> false
                                    admissionSettingConfig?.admissionprocess?.showparentssection == true && respectParentEmail.isEmpty() -> false
                                    else -> true
                                }
                            } else false)
                    )
            ) {
                // The label repeats the typed name, so it reads just "Enroll " while the name is
                // empty.
                Text(text = "Enroll $dropDownValue3")
            }

            /*
             * confirm enroll dialog
             */
            if (isSubmitAction) {
                // The confirm action builds the admission payload from the form fields and submits
                // it. The dialog then closes regardless of the result, which arrives through
                // studentsAdmission.
                ManageStudentStatusConfirmationDialog(
                    message = "Are sure want to enroll $dropDownValue3 ?",
                    isDelete = true,
                    onDismiss = { isSubmitAction = !isSubmitAction },
                    onConfirm = {
                        // The form keeps the section's name; the payload takes its id.
                        val sectionId = allClassInfoList?.firstOrNull { it.webappid == dropDownValue13 }
                            ?.section?.firstOrNull { it.sectionname == dropDownValue1 }?.webappid.orEmpty()
                        val student = StudentAdmission(
                            aadharno = "",
                            admissiondate = admissionDate,
                            // In manual number mode the typed admission number is sent.
                            admissionno = admissionNumberValue,
                            casteid = dropDownValue10,
                            classid = dropDownValue13,
                            dob = dob,
                            email = dropDownValue4,
                            firstname = dropDownValue3,
                            genderid = dropDownValue9,
                            lastname = "",
                            middlename = "",
                            mobilenumber = "",
                            nationalityid = dropDownValue12,
                            religionid = dropDownValue11,
                            sectionid = sectionId,
                            session = (localData as? Resource.Success)?.result?.session.orEmpty(),
                            titleid = "",
                            familydetails = Familydetails(fathername = dropDownValue5)
                        )
                        viewModel.enrollStudent(student)
                        isSubmitAction = false
                    }
                )
            }

            // Observed as state so that the success action can check for a back stack entry before
            // popping.
            val navBackStackEntry by navController.currentBackStackEntryAsState()

            // Carries the result of enrollStudent: loading, failure or the returned details and
            // number.
            val admissionState = viewModel.studentsAdmission.collectAsState()
            when (val admission = admissionState.value) {
                is Resource.Loading -> {
                    // A dialog with an empty dismiss handler blocks the form while the enrollment
                    // request is in flight.
                    Dialog(onDismissRequest = {}) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.colorScheme.background,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(8.dp)
                        )
                    }
                }

                is Resource.Failure -> {
                    // Read here because LaunchedEffect's block is not composable and cannot read
                    // LocalContext itself.
                    val context = LocalContext.current
                    // Keyed on a constant, the effect runs once each time the Failure branch
                    // enters composition, not on every recomposition. It shows the toast and then
                    // calls resetStudentAddResult.
                    LaunchedEffect(key1 = true) {
                        Toast.makeText(context, "Enrollment failed. Please try again.", Toast.LENGTH_SHORT).show()
                        viewModel.resetStudentAddResult()
                    }
                }

                is Resource.Success -> {
                    // Shows the result's details and its admission number. Only the first callback
                    // does any work; the other two are empty.
                    ConfirmationDialog(
                        admission.result.details,
                        "Admission No : ${admission.result.number}",
                        {
                            // Confirming clears the result in the view model first and then leaves
                            // the screen. The pop happens only when a back stack entry exists.
                            viewModel.resetStudentAddResult()
                            if (navBackStackEntry != null) {
                                navController.popBackStack()
                            }
                        },
                        {},
                        {},
                        true,
                        false,
                        false
                    )
                }

                // Before any enrollment, nothing is drawn for the result.
                null -> {}
            }
        }
    }
}
