/*
 * Builds the five editable student cards, each with its own remembered isEditable flag, switching
 * between PersonalDetailsRow lines and edit fields. Every field starts from the loaded record, and
 * every change goes to an action or listener built from the view model. The drop-down options come
 * from the view model's class, lookup, religion, caste and city flows and are empty until each one
 * reaches Success. The address and family cards also keep a remembered payload copy that their
 * listeners and save action share. The class, contact, address and family cards receive
 * studentsInfo so that their saves read the live record.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.student.Addressdetail
import com.belnolia.smsapp.data.models.student.Familydetails
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.gallery.TextFieldDialog
import com.belnolia.smsapp.ui.main.adminhome.employee.PersonalDetailsRow
import com.belnolia.smsapp.ui.theme.mainColor
import java.util.Locale
import kotlin.jvm.internal.Ref

// The editable cards of the student profile. Each edit goes through its action or listener, which
// writes into the view model's student record; Save sends that record.

/**
 * Class, section, admission and roll numbers and the fee ledger number, named as the school's
 * configuration names them.
 */
@Composable
internal fun StudentClassSectionCard(
    studentInfo: StudentInfo,
    studentsInfo: Ref.ObjectRef<State<StudentInfo?>>,
    viewModel: InfoScreenViewModel,
    isAdmin: Boolean
) {
    // The context is only passed to the save action.
    val context = LocalContext.current
    val details = studentInfo.studentdetails
    val isEditable = remember { mutableStateOf(false) }
    // The confirm tick starts from the record and is kept only for the save action and the check
    // row.
    val isConfirmAdmissionChecked = remember { mutableStateOf(details.isadmissionconfirm) }
    // Starts on the record's class. The class listener changes it, and the section drop-down is
    // keyed on it.
    val selecteClassIdState = remember { mutableStateOf(details.classid) }
    val selectedClass = remember { mutableStateOf<ClassInfoItem?>(null) }
    val selectedSection = remember { mutableStateOf<Section?>(null) }
    // A remembered holder for the class list, so the same object reaches the save and class
    // actions even before the list loads.
    val classListDTO = remember { Ref.ObjectRef<ArrayList<ClassInfoItem>>().apply { element = ArrayList() } }
    val classes = viewModel.classList.collectAsState().value
    // Until the class flow reaches Success the holder stays empty and both drop-downs have no
    // options.
    if (classes is Resource.Success) {
        classListDTO.element = classes.result
        if (selectedClass.value == null) {
            // The class is resolved only once, from the selected id. If no class matches it stays
            // null and the section list is empty.
            selectedClass.value = classes.result.firstOrNull { it.webappid == selecteClassIdState.value }
        }
    }

    ProfileSectionCard(
        title = "Class & Section",
        isAdmin = isAdmin,
        isEditable = isEditable,
        onEdit = ClassSectionSetEditableAction(isEditable),
        onCancel = ClassSectionSetNotEditableAction(isEditable),
        onSave = ClassSectionSaveAction(
            studentsInfo, context, classListDTO, isConfirmAdmissionChecked,
            viewModel, isEditable, selecteClassIdState
        )
    ) {
        if (isEditable.value) {
            // The field starts on the record's class and lists every loaded class by webappid and
            // name.
            DropDownString(
                viewModel.classKeyName.value,
                DropDownItemData(details.classid, details.classname),
                classListDTO.element.map { DropDownItemData(it.webappid, it.classname) },
                ClassSectionClassSelectedAction(viewModel, selectedSection, selectedClass, classListDTO, selecteClassIdState)
            )
            // A new class starts its section list afresh.
            key(selecteClassIdState.value) {
                // The starting section shows only while the record's own class is still picked and
                // the record has a section. The options are the sections of selectedClass.
                DropDownString(
                    viewModel.sectionKeyName.value,
                    if (selecteClassIdState.value == details.classid && details.section.isNotEmpty())
                        DropDownItemData(details.sectionid, details.section) else null,
                    selectedClass.value?.section.orEmpty().map { DropDownItemData(it.webappid, it.sectionname) },
                    ClassSectionSectionSelectedAction(viewModel)
                )
            }
            // Like every field here, these start from the loaded record, and each change goes to
            // its listener.
            TextFieldDialog(
                label = "Admission No",
                onTextChanged = StudentClassAdmissionNoChange(viewModel),
                value = details.admissionno
            )
            // Roll and ledger numbers are shown through toString and use a numeric keyboard.
            TextFieldDialog(
                label = "Roll No",
                onTextChanged = RollNoListener(viewModel),
                keyboardType = KeyboardType.Number,
                value = details.rollno.toString()
            )
            TextFieldDialog(
                label = viewModel.feeOfflineLedgerNoKeyName.value,
                onTextChanged = FeeLedgerNoListener(viewModel),
                keyboardType = KeyboardType.Number,
                value = details.feeledgreno.toString()
            )
            // Only a temporary admission can be left unconfirmed.
            if (studentInfo.admissiontypename.lowercase(Locale.ROOT) == "temp") {
                // The check row is always enabled here, because it only appears while editing.
                CheckRow("Confirm Admission", isConfirmAdmissionChecked.value, true, ClassSectionConfirmCheckedAction(isConfirmAdmissionChecked))
            }
        } else {
            // The class and section labels use the school's configured key names from the view
            // model.
            PersonalDetailsRow(viewModel.classKeyName.value, details.classname)
            PersonalDetailsRow(viewModel.sectionKeyName.value, details.section)
            PersonalDetailsRow("Admission No", details.admissionno)
            PersonalDetailsRow("Admission Date", details.admissiondate)
            PersonalDetailsRow("Roll No", details.rollno.toString())
            PersonalDetailsRow(viewModel.feeOfflineLedgerNoKeyName.value, details.feeledgreno.toString())
            // The read view shows the confirm flag from the record as "Confirmed" or "Not
            // Confirmed".
            PersonalDetailsRow("Admission", if (details.isadmissionconfirm) "Confirmed" else "Not Confirmed")
        }
    }
}

/**
 * Name, birth, body and background details, and the student's flags.
 */
@Composable
internal fun StudentPersonalInfoCard(studentInfo: StudentInfo, viewModel: InfoScreenViewModel, isAdmin: Boolean) {
    val details = studentInfo.studentdetails
    val isEditable = remember { mutableStateOf(false) }
    // Lookup stays null until it loads. The toDropDown calls below then give empty lists.
    val lookup = (viewModel.lookupState.collectAsState().value as? Resource.Success<LookupInfo>)?.result
    // Religions and castes come as separate flows and are empty until each one reaches Success.
    val religions = (viewModel.religion.collectAsState().value as? Resource.Success)?.result.orEmpty()
    val castes = (viewModel.caste.collectAsState().value as? Resource.Success)?.result.orEmpty()

    ProfileSectionCard(
        title = "Personal Details",
        isAdmin = isAdmin,
        isEditable = isEditable,
        onEdit = StudentPersonalInfoEditableOn(isEditable),
        onCancel = EditingDisabled(isEditable),
        onSave = SaveStudentInfoAndDisable(viewModel, isEditable)
    ) {
        if (isEditable.value) {
            // The name parts start from the record and each has its own listener.
            TextFieldDialog(label = "First Name", onTextChanged = FirstNameListener(viewModel), value = details.firstname)
            TextFieldDialog(label = "Middle Name", onTextChanged = MiddleNameListener(viewModel), value = details.middlename)
            TextFieldDialog(label = "Last Name", onTextChanged = LastNameListener(viewModel), value = details.lastname)
            // The gender, blood group and nationality lists come from the shared lookup, and each
            // starts on the record's id and text.
            DropDownString("Gender", DropDownItemData(details.genderid, details.gender), lookup?.gender.toDropDown(), StudentGenderSelected(viewModel))
            DropDownString("Blood Group", DropDownItemData(details.bloodgroupid, details.bloodgroup), lookup?.bloodgroup.toDropDown(), StudentBloodGroupSelected(viewModel))
            DropDownString("Nationality", DropDownItemData(details.nationalityid, details.nationality), lookup?.country.toDropDown(), StudentNationalitySelected(viewModel))
            DropDownString("Religion", DropDownItemData(details.religionid, details.religion), religions.map { DropDownItemData(it.webappid, it.religionname) }, StudentReligionSelected(viewModel))
            DropDownString("Category", DropDownItemData(details.casteid, details.caste), castes.map { DropDownItemData(it.webappid, it.castename) }, StudentCasteSelected(viewModel))
            TextFieldDialog(label = "Aadhaar No", onTextChanged = StudentAadharNoChanged(viewModel), keyboardType = KeyboardType.Number, value = details.aadharno)
            TextFieldDialog(label = "Birth Place", onTextChanged = StudentBirthplaceChanged(viewModel), value = details.birthplace)
            TextFieldDialog(label = "Mother Tongue", onTextChanged = StudentMotherTongueChanged(viewModel), value = details.mothertongue)
            TextFieldDialog(label = "Hobby", onTextChanged = StudentHobbyChanged(viewModel), value = details.hobby)
            // The height listener is remembered per view model. The text is parsed to a double, so
            // "12.5" gives 12.5, while empty or non-numeric text gives 0.0.
            val heightChanged = remember(viewModel) { StudentHeightChanged(viewModel) }
            TextFieldDialog(
                label = "Height",
                onTextChanged = { heightChanged(it.toDoubleOrNull() ?: 0.0) },
                keyboardType = KeyboardType.Decimal,
                value = details.height.toString()
            )
            // Weight is parsed the same way: "40" gives 40.0 and "x" gives 0.0.
            val weightChanged = remember(viewModel) { StudentWeightChanged(viewModel) }
            TextFieldDialog(
                label = "Weight",
                onTextChanged = { weightChanged(it.toDoubleOrNull() ?: 0.0) },
                keyboardType = KeyboardType.Decimal,
                value = details.weight.toString()
            )
        } else {
            // The read view joins the name parts the same way as the header: blank parts are
            // dropped and the rest are joined with single spaces.
            PersonalDetailsRow("Name", listOf(details.firstname, details.middlename, details.lastname).filter { it.isNotBlank() }.joinToString(" "))
            PersonalDetailsRow("Date of Birth", details.dob)
            PersonalDetailsRow("Gender", details.gender)
            PersonalDetailsRow("Blood Group", details.bloodgroup)
            PersonalDetailsRow("Nationality", details.nationality)
            PersonalDetailsRow("Religion", details.religion)
            PersonalDetailsRow("Category", details.caste)
            PersonalDetailsRow("Aadhaar No", details.aadharno)
            PersonalDetailsRow("Birth Place", details.birthplace)
            PersonalDetailsRow("Mother Tongue", details.mothertongue)
            PersonalDetailsRow("Hobby", details.hobby)
            PersonalDetailsRow("Height", details.height.toString())
            PersonalDetailsRow("Weight", details.weight.toString())
        }
        Spacer(modifier = Modifier.height(5.dp))
        // The flag rows sit outside the if/else, so they stay composed in both modes and keep
        // their remembered ticks when editing ends. They can be changed only while editing.
        val enabled = isEditable.value
        CheckRow("EWS", details.ews, enabled, EwsListener(viewModel))
        CheckRow("RTE Category", details.rtecategory, enabled, StudentRtecategoryChanged(viewModel))
        CheckRow("Staff Child", details.staffchild, enabled, StudentStaffchildChanged(viewModel))
        CheckRow("Single Child", details.singlechild, enabled, SingleChildListener(viewModel))
        CheckRow("Second Child", details.secondchild, enabled, SecondChildListener(viewModel))
        CheckRow("Third Child", details.thirdchild, enabled, ThirdChildListener(viewModel))
        CheckRow("Transport Opted", details.transportopted, enabled, TransportOptedListener(viewModel))
        CheckRow("Non Attending", details.nonattending, enabled, NonAttendingListener(viewModel))
        CheckRow("Physically Challenged", details.physicallychallenged, enabled, PhysicallyChallengedListener(viewModel))
    }
}

/**
 * Primary and alternate numbers and the email.
 */
@Composable
internal fun StudentMobileEmailCard(
    studentInfo: StudentInfo,
    studentsInfo: Ref.ObjectRef<State<StudentInfo?>>,
    viewModel: InfoScreenViewModel,
    isAdmin: Boolean
) {
    // The context is only passed to the save action.
    val context = LocalContext.current
    val details = studentInfo.studentdetails
    val isEditable = remember { mutableStateOf(false) }
    ProfileSectionCard(
        title = "Mobile & Email",
        isAdmin = isAdmin,
        isEditable = isEditable,
        onEdit = MobileEmailSetEditableAction(isEditable),
        onCancel = MobileEmailSetNotEditableAction(isEditable),
        onSave = MobileEmailSaveAction(studentsInfo, context, viewModel, isEditable)
    ) {
        if (isEditable.value) {
            // Each number and the email start from the record and use phone or email keyboards.
            TextFieldDialog(label = "Primary Mobile No", onTextChanged = MobileEmailPrimaryNumberChangedAction(viewModel), keyboardType = KeyboardType.Phone, value = details.mobilenumber)
            TextFieldDialog(label = "Alternate No 1", onTextChanged = MobileEmailAlternateNumberOneChangedAction(viewModel), keyboardType = KeyboardType.Phone, value = details.alternatenumberone)
            TextFieldDialog(label = "Alternate No 2", onTextChanged = MobileEmailAlternateNumberTwoChangedAction(viewModel), keyboardType = KeyboardType.Phone, value = details.alternatenumbertwo)
            TextFieldDialog(label = "Email", onTextChanged = MobileEmailEmailChangedAction(viewModel), keyboardType = KeyboardType.Email, value = details.email)
        } else {
            PersonalDetailsRow("Primary Mobile No", details.mobilenumber)
            PersonalDetailsRow("Alternate No 1", details.alternatenumberone)
            PersonalDetailsRow("Alternate No 2", details.alternatenumbertwo)
            PersonalDetailsRow("Email", details.email)
        }
    }
}

/**
 * The student's address; a student with none gets one added on the first save.
 */
@Composable
internal fun StudentAddressCard(
    studentInfo: StudentInfo,
    studentsInfo: Ref.ObjectRef<State<StudentInfo?>>,
    viewModel: InfoScreenViewModel,
    isAdmin: Boolean
) {
    // Only the first address is shown. It is null when the list is null or empty.
    val address = studentInfo.addressdetails?.firstOrNull()
    val isEditable = remember { mutableStateOf(false) }
    // The state name picked in the form. It filters the cities and keys the city drop-down.
    val selectedStateName = remember { mutableStateOf(address?.state) }
    // Rebuilt when studentInfo changes. It holds a copy of the existing address, or a blank
    // address tied to the student's admission id, and the listeners and the save action share it.
    val addressInfoPostPayload = remember(studentInfo) {
        address?.copy() ?: Addressdetail(
            address = "", addresstype = "", addresstypeid = "",
            admissionid = studentInfo.studentdetails.admissionid, aliasname = "",
            city = "", cityid = "", country = "", countryid = "", isbothaddresssame = false,
            landmark = "", pincode = "", state = "", stateid = "", webappid = ""
        )
    }
    val lookup = (viewModel.lookupState.collectAsState().value as? Resource.Success<LookupInfo>)?.result
    val cities = (viewModel.lookupCity.collectAsState().value as? Resource.Success<LookupInfo>)?.result?.city
    // The cities come with the state they belong to.
    LaunchedEffect(isEditable.value) {
        // The effect is keyed on the flag, so the cities are fetched each time editing starts and
        // not when it ends.
        if (isEditable.value) viewModel.getCityLookup("CITY")
    }

    // Save runs the save action built from studentsInfo and the payload, then the stop-editing
    // action.
    ProfileSectionCard(
        title = "Address",
        isAdmin = isAdmin,
        isEditable = isEditable,
        onEdit = StudentAddressStartEditing(isEditable),
        onCancel = StudentAddressStopEditing(isEditable),
        onSave = {
            StudentAddressSaveAction(studentsInfo, addressInfoPostPayload, viewModel)()
            StudentAddressStopEditing(isEditable)()
        }
    ) {
        if (isEditable.value) {
            // The fields start from the loaded address, not the payload. With no address they
            // start empty.
            TextFieldDialog(label = "Address", onTextChanged = StudentAddressSetAddress(addressInfoPostPayload, viewModel), value = address?.address ?: "", maxLines = 3)
            TextFieldDialog(label = "Landmark", onTextChanged = StudentAddressSetLandmark(addressInfoPostPayload, viewModel), value = address?.landmark ?: "")
            // With no address the country starts unselected. The list is every country in the
            // lookup.
            DropDownString(
                "Country",
                address?.let { DropDownItemData(it.countryid, it.country) },
                lookup?.country.toDropDown(),
                StudentAddressSetCountry(addressInfoPostPayload, viewModel)
            )
            // The state listener also receives selectedStateName, so the city list can follow the
            // pick.
            DropDownString(
                "State",
                address?.let { DropDownItemData(it.stateid, it.state) },
                lookup?.state.toDropDown(),
                StudentAddressSetState(addressInfoPostPayload, selectedStateName, viewModel)
            )
            // Keyed on the state name, so a new state rebuilds the city field and drops its
            // remembered pick.
            key(selectedStateName.value) {
                // The saved city is offered only while its own state is picked. Cities whose
                // filter is not the picked state name are dropped, so switching states empties the
                // field and lists that state's cities.
                DropDownString(
                    "City",
                    address?.takeIf { it.state == selectedStateName.value }?.let { DropDownItemData(it.cityid, it.city) },
                    cities.orEmpty().filter { it.filter == selectedStateName.value }.toDropDown(),
                    StudentAddressSetCity(addressInfoPostPayload, viewModel)
                )
            }
            TextFieldDialog(label = "Pin Code", onTextChanged = StudentAddressSetPincode(addressInfoPostPayload, viewModel), keyboardType = KeyboardType.Number, value = address?.pincode ?: "")
        } else if (address == null) {
            // In view mode a student without an address gets this line in place of the rows.
            Text(text = "No Address Found", style = MaterialTheme.typography.bodySmall)
        } else {
            PersonalDetailsRow("Address", address.address)
            PersonalDetailsRow("Landmark", address.landmark)
            PersonalDetailsRow("City", address.city)
            PersonalDetailsRow("State", address.state)
            PersonalDetailsRow("Country", address.country)
            PersonalDetailsRow("Pin Code", address.pincode)
        }
    }
}

/**
 * Father, mother and guardian; a student with no family details gets them added on the first save.
 */
@Composable
internal fun StudentFamilyCard(
    studentInfo: StudentInfo,
    studentsInfo: Ref.ObjectRef<State<StudentInfo?>>,
    viewModel: InfoScreenViewModel,
    isAdmin: Boolean
) {
    val family = studentInfo.familydetails
    val isEditable = remember { mutableStateOf(false) }
    // Rebuilt when studentInfo changes. It is a copy of the loaded family details, or a default
    // Familydetails when there are none.
    val familyPayload = remember(studentInfo) { family?.copy() ?: Familydetails() }
    val lookup = (viewModel.lookupState.collectAsState().value as? Resource.Success<LookupInfo>)?.result
    // The father, mother and guardian share these three lookup lists.
    val occupations = lookup?.occupationtype.toDropDown()
    val qualifications = lookup?.qualificationtype.toDropDown()
    val incomes = lookup?.annualincometytype.toDropDown()

    // Save runs the family save action, then the same action Cancel uses, to leave edit mode.
    ProfileSectionCard(
        title = "Family Details",
        isAdmin = isAdmin,
        isEditable = isEditable,
        onEdit = EnableEditAction(isEditable),
        onCancel = CancelEditAction(isEditable),
        onSave = {
            SaveFamilyInfoAction(studentsInfo, familyPayload, viewModel)()
            CancelEditAction(isEditable)()
        }
    ) {
        if (isEditable.value) {
            // With no family details the text fields start empty.
            TextFieldDialog(label = "Father Name", onTextChanged = FatherNameChangedListener(familyPayload, viewModel), value = family?.fathername ?: "")
            TextFieldDialog(label = "Father Mobile", onTextChanged = FatherMobileListener(familyPayload, viewModel), keyboardType = KeyboardType.Phone, value = family?.fathermobile ?: "")
            // A starting pick is offered only when its id is non-null. Its text falls back to ""
            // when the name is null.
            DropDownString("Father Occupation", family?.fatheroccupationid?.let { DropDownItemData(it, family.fatheroccupation ?: "") }, occupations, FatherOccupationListener(familyPayload, viewModel))
            DropDownString("Father Qualification", family?.fatherqualificationid?.let { DropDownItemData(it, family.fatherqualification ?: "") }, qualifications, FatherQualificationSelectedListener(familyPayload, viewModel))
            DropDownString("Father Annual Income", family?.fatherannualincomeid?.let { DropDownItemData(it, family.fatherannualincome ?: "") }, incomes, FatherAnnualIncomeListener(familyPayload, viewModel))
            TextFieldDialog(label = "Mother Name", onTextChanged = MotherNameListener(familyPayload, viewModel), value = family?.mothername ?: "")
            TextFieldDialog(label = "Mother Mobile", onTextChanged = MotherMobileChangedListener(familyPayload, viewModel), keyboardType = KeyboardType.Phone, value = family?.mothermobile ?: "")
            DropDownString("Mother Occupation", family?.motheroccupationid?.let { DropDownItemData(it, family.motheroccupation ?: "") }, occupations, MotherOccupationSelectedListener(familyPayload, viewModel))
            DropDownString("Mother Qualification", family?.motherqualificationid?.let { DropDownItemData(it, family.motherqualification ?: "") }, qualifications, MotherQualificationSelectedListener(familyPayload, viewModel))
            DropDownString("Mother Annual Income", family?.motherannualincomeid?.let { DropDownItemData(it, family.motherannualincome ?: "") }, incomes, MotherAnnualIncomeSelectedListener(familyPayload, viewModel))
            TextFieldDialog(label = "Guardian Name", onTextChanged = GuardianNameChangedListener(familyPayload, viewModel), value = family?.guardianname ?: "")
            TextFieldDialog(label = "Guardian Mobile", onTextChanged = GuardianMobileChangedListener(familyPayload, viewModel), keyboardType = KeyboardType.Phone, value = family?.guardianmobile ?: "")
            DropDownString("Guardian Occupation", family?.guardianoccupationid?.let { DropDownItemData(it, family.guardianoccupation ?: "") }, occupations, GuardianOccupationSelectedListener(familyPayload, viewModel))
            DropDownString("Guardian Qualification", family?.guardianqualificationid?.let { DropDownItemData(it, family.guardianqualification ?: "") }, qualifications, GuardianQualificationSelectedListener(familyPayload, viewModel))
            DropDownString("Guardian Annual Income", family?.guardianannualincomeid?.let { DropDownItemData(it, family.guardianannualincome ?: "") }, incomes, GuardianAnnualIncomeSelectedListener(familyPayload, viewModel))
        } else if (family == null) {
            // In view mode a student without family details gets this line in place of the rows.
            Text(text = "No Family Details Found", style = MaterialTheme.typography.bodySmall)
        } else {
            PersonalDetailsRow("Father Name", family.fathername)
            PersonalDetailsRow("Father Mobile", family.fathermobile)
            PersonalDetailsRow("Father Occupation", family.fatheroccupation)
            PersonalDetailsRow("Father Qualification", family.fatherqualification)
            PersonalDetailsRow("Father Annual Income", family.fatherannualincome)
            PersonalDetailsRow("Mother Name", family.mothername)
            PersonalDetailsRow("Mother Mobile", family.mothermobile)
            PersonalDetailsRow("Mother Occupation", family.motheroccupation)
            PersonalDetailsRow("Mother Qualification", family.motherqualification)
            PersonalDetailsRow("Mother Annual Income", family.motherannualincome)
            PersonalDetailsRow("Guardian Name", family.guardianname)
            PersonalDetailsRow("Guardian Mobile", family.guardianmobile)
            PersonalDetailsRow("Guardian Occupation", family.guardianoccupation)
            PersonalDetailsRow("Guardian Qualification", family.guardianqualification)
            PersonalDetailsRow("Guardian Annual Income", family.guardianannualincome)
        }
    }
}

/**
 * A labelled check box holding its own state; the change also goes to onChange.
 */
@Composable
private fun CheckRow(label: String, initial: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    // The tick is remembered once from initial, so a later change to initial does not move it.
    val checked = remember { mutableStateOf(initial) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The local tick updates first and then onChange is called. While the box is disabled,
        // taps reach neither of them.
        Checkbox(
            checked = checked.value,
            onCheckedChange = {
                checked.value = it
                onChange(it)
            },
            enabled = enabled,
            colors = CheckboxDefaults.colors(checkedColor = mainColor)
        )
        Text(text = label, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Lookup entries as drop-down items, keyed by their webappid.
 */
private fun List<Lookuptype>?.toDropDown(): List<DropDownItemData> =
    orEmpty().map { DropDownItemData(it.webappid, it.name ?: "") }
