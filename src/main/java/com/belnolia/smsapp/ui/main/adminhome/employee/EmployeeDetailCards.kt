/*
 * Lays out the employee profile as a stack of cards built on one private shell. The shell has a
 * header, an optional edit icon at its top right, the card's content, and a coloured strip along
 * the bottom. Most cards just show fields of EmployeeInfoItem through PersonalDetailsRow, and
 * their edit icons get navigation from builders that take the NavController. The designation and
 * class cards keep local state for a delete confirmation: the delete icon stores the tapped item's
 * id and opens the dialog, and the confirm builder receives that id with the view model. The user
 * management card opens an OTP dialog backed by its own CommonViewModel.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.data.models.employee.MainType
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.studentprofilenoneditable.StudentProfileHeaderCommon
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.ConstantsValue

/**
 * Shell shared by the detail cards: header, content, and the 2dp mainColor strip at the bottom.
 * The edit icon appears only when onEdit is given.
 */
@Composable
private fun EmployeeDetailCard(
    label: String,
    icon: ImageVector,
    onEdit: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
        border = BorderStroke(0.1.dp, Color.LightGray)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The Box stacks the edit icon over the header, aligned TopEnd, so the header keeps
            // the full width and the icon sits at its right.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                StudentProfileHeaderCommon(label = label, icon = icon)
                // Cards built without onEdit (basic details, user management and payroll) show no
                // edit icon.
                if (onEdit != null) {
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = "Edit $label",
                        modifier = Modifier
                            .size(18.dp)
                            .clickable(onClick = onEdit),
                        tint = Color.Gray
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            content()
        }
        // The strip is placed after the padded column, directly in the card, so it spans the
        // card's full width at the bottom edge without the 10dp inset.
        Spacer(
            modifier = Modifier
                .height(2.dp)
                .fillMaxWidth()
                .background(mainColor)
        )
    }
}

/**
 * Fixed rows read straight from the employee record. emptype is nullable, so its name may reach
 * PersonalDetailsRow as null.
 */
@Composable
fun EmployeeBasicDetails(employee: EmployeeInfoItem) {
    EmployeeDetailCard(label = "Basic Details", icon = Icons.Default.Info) {
        PersonalDetailsRow("Employee Code", employee.empcode)
        PersonalDetailsRow("Employee Type", employee.emptype?.name)
        PersonalDetailsRow("Status", employee.enrollmenttypename)
        // Dates come as "yyyy-mm-dd hh:mm:ss" or "yyyy-mm-ddThh:mm:ss"; only the date is shown.
        PersonalDetailsRow("Joining Date", employee.empjoiningdate?.take(10))
        PersonalDetailsRow("Mobile", employee.mobile)
        PersonalDetailsRow("Email", employee.email)
    }
}

/**
 * The employee's designations. Deleting one asks for confirmation and removes it through
 * deleteClassSection with the "designation" key; the edit icon opens the designation screen.
 */
@Composable
fun EmployeeDesignationCard(
    designation: List<MainType>?,
    navController: NavController,
    viewModel: EmployeeHomeViewModel,
    id: Int
) {
    // The dialog flag and the chosen id live only while this card is in composition; leaving the
    // screen resets them.
    val isDeleteDesignationConfirm = remember { mutableStateOf(false) }
    // The delete icon sets this before the dialog opens, and the confirm action reads it, so the
    // dialog itself never needs to know which row was tapped.
    val selectedSubTypeId = remember { mutableStateOf<Int?>(null) }

    EmployeeDetailCard(
        label = "Designation",
        icon = Icons.Default.Star,
        onEdit = remember(navController) { EmployeeDesignationCardNavigate(navController) }
    ) {
        // Every designation's subtypes are flattened into one list. A null designation list
        // becomes empty, which shows "No Designation" and then no rows.
        val subtypes = designation.orEmpty().flatMap { it.subtypes }
        if (subtypes.isEmpty()) {
            Text(text = "No Designation", style = MaterialTheme.typography.titleSmall)
        }
        subtypes.forEach { subtype ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = subtype.subtypename, style = MaterialTheme.typography.titleSmall)
                // The delete icon passes the row's subtype and both state holders to
                // EmployeeDesignationCardSelect, which builds the click action for that row.
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Delete ${subtype.subtypename}",
                    modifier = Modifier
                        .size(18.dp)
                        .clickable(
                            onClick = EmployeeDesignationCardSelect(
                                subtype, isDeleteDesignationConfirm, selectedSubTypeId
                            )
                        ),
                    tint = Color.Gray
                )
            }
        }
    }

    // The dialog sits outside the card, so it opens over the whole screen when the flag is set.
    // Dismiss and confirm are both built from the same flag.
    if (isDeleteDesignationConfirm.value) {
        ManageStudentStatusConfirmationDialog(
            message = "Are you sure want to delete ?",
            isDelete = true,
            onDismiss = EmployeeDesignationCardCancel(isDeleteDesignationConfirm),
            onConfirm = EmployeeDesignationCardConfirm(
                viewModel, id, selectedSubTypeId, isDeleteDesignationConfirm
            )
        )
    }
}

/**
 * The employee's classes and sections with the subjects taught in each. A section or its subject
 * line opens the subject screen for that class and section; the delete icon removes the section
 * through deleteClassSection with the "class" key; the edit icon opens the class-section screen.
 */
@Composable
fun ClassMapping(item: EmployeeInfoItem, navController: NavController, viewModel: EmployeeHomeViewModel) {
    // This card follows the designation card's pattern but keeps its own state, so the two dialogs
    // never share a selection.
    val isDeleteClassSection = remember { mutableStateOf(false) }
    val selectedSubTypeId = remember { mutableStateOf<Int?>(null) }

    EmployeeDetailCard(
        label = "Class & Subjects",
        icon = Icons.Default.Menu,
        onEdit = remember(navController) { ClassMappingNavigateToClassSection(navController) }
    ) {
        // A null classmap becomes an empty list, and all() on an empty list is true. So both "no
        // classes" and "classes with no sections" show "No Class Assigned".
        val classMap = item.classmap.orEmpty()
        if (classMap.all { it.subtypes.isEmpty() }) {
            Text(text = "No Class Assigned", style = MaterialTheme.typography.titleSmall)
        }
        classMap.forEach { type ->
            type.subtypes.forEach { subtype ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 3.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the text column all the width left after the 18dp delete
                    // icon, so long subject lists wrap instead of pushing the icon out.
                    Column(modifier = Modifier.weight(1f)) {
                        // The class-section line and the subject line below it are both clickable.
                        // Each gets its own builder, taking the view model, class, section and
                        // navController.
                        Text(
                            text = "${type.typename} - ${subtype.subtypename}",
                            modifier = Modifier.clickable(
                                onClick = ClassMappingOpenSubjects(viewModel, type, subtype, navController)
                            ),
                            style = MaterialTheme.typography.titleSmall
                        )
                        // A null subjectlist counts as no subjects. Otherwise the names are joined
                        // with commas; for example Maths and Science give "Maths, Science".
                        val subjects = subtype.subjectlist.orEmpty().map { it.subjectname }
                        Text(
                            text = if (subjects.isEmpty()) "No Subject Assigned" else subjects.joinToString(", "),
                            modifier = Modifier.clickable(
                                onClick = ClassMappingOpenSubjectsAgain(viewModel, type, subtype, navController)
                            ),
                            color = Color.Gray,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = "Delete ${type.typename} - ${subtype.subtypename}",
                        modifier = Modifier
                            .size(18.dp)
                            .clickable(
                                onClick = ClassMappingSelectSubtype(
                                    subtype, isDeleteClassSection, selectedSubTypeId
                                )
                            ),
                        tint = Color.Gray
                    )
                }
            }
        }
    }

    // Confirm receives the whole item, not just an id, together with the chosen section id and the
    // flag.
    if (isDeleteClassSection.value) {
        ManageStudentStatusConfirmationDialog(
            message = "Are you sure want to delete ?",
            isDelete = true,
            onDismiss = ClassMappingCancelDelete(isDeleteClassSection),
            onConfirm = ClassMappingConfirmDelete(viewModel, item, selectedSubTypeId, isDeleteClassSection)
        )
    }
}

/**
 * Personal details as entered at enrolment; the edit icon opens the employee edit screen.
 */
@Composable
fun EmployeePersonalDetailsCard(employee: EmployeeInfoItem, navController: NavController) {
    EmployeeDetailCard(
        label = "Personal Details",
        icon = Icons.Default.Person,
        onEdit = remember(navController) { EmployeePersonalDetailsNavigate(navController) }
    ) {
        // Each null name part becomes an empty string before the three parts are joined with
        // single spaces.
        PersonalDetailsRow(
            "Name",
            "${employee.firstname.orEmpty()} ${employee.middlename.orEmpty()} ${employee.lastname.orEmpty()}"
        )
        PersonalDetailsRow("Spouse / Father Name", employee.spousefather)
        PersonalDetailsRow("Mother Tongue", employee.mothertounge)
        PersonalDetailsRow("Gender", employee.gender?.name)
        // DOB is cut to its first 10 characters, like the joining date; a null dob stays null.
        PersonalDetailsRow("DOB", employee.dob?.take(10))
        PersonalDetailsRow("Caste", employee.category?.castename)
        PersonalDetailsRow("Religion", employee.religion?.religionname)
        PersonalDetailsRow("Nationality", employee.country?.name)
        PersonalDetailsRow("Blood Group", employee.bloodgroup?.name)
        PersonalDetailsRow("Marital Status", employee.maritalstatus?.name)
        PersonalDetailsRow("Alternate Mobile", employee.alternatenumber)
        PersonalDetailsRow("Aadhaar No.", employee.aadharno)
        PersonalDetailsRow("PAN No.", employee.pan)
    }
}

/**
 * The employee's first address; the edit icon opens the address screen.
 */
@Composable
fun EmployeeAddressCard(employee: EmployeeInfoItem, navController: NavController) {
    EmployeeDetailCard(
        label = "Address",
        icon = Icons.Default.LocationOn,
        onEdit = remember(navController) { EmployeeAddressCardNavigate(navController) }
    ) {
        // Only the first entry of addressdetails is shown. A null or empty list leaves the card
        // with just its header.
        employee.addressdetails?.firstOrNull()?.let {
            PersonalDetailsRow("Address", it.address)
            PersonalDetailsRow("Landmark", it.landmark)
            PersonalDetailsRow("Pin code", it.pincode)
            PersonalDetailsRow("City", it.city)
            PersonalDetailsRow("State", it.state)
            PersonalDetailsRow("Country", it.country)
        }
    }
}

/**
 * The employee's login: the mobile number the employee signs in with, and a login OTP generated
 * on the employee's behalf.
 */
@Composable
fun EmployeeUserManageCard(
    employee: EmployeeInfoItem,
    navController: NavController,
    viewModel: EmployeeHomeViewModel
) {
    val isGenerateOtp = remember { mutableStateOf(false) }
    // Anything other than a successful result, such as loading or an error, yields an empty school
    // name. collectAsState recomposes this card whenever the stored user info changes.
    val schoolName =
        (viewModel.userInfoFromDataStore.collectAsState().value as? Resource.Success)?.result?.schoolname.orEmpty()

    EmployeeDetailCard(label = "User Management", icon = Icons.Default.AccountCircle) {
        PersonalDetailsRow("User ID", employee.mobile)
        PersonalDetailsRow("Employee Code", employee.empcode)
        // The click action is built once per state holder; the dialog below appears whenever
        // isGenerateOtp is true.
        Button(
            onClick = remember(isGenerateOtp) { EmployeeUserManageGenerate(isGenerateOtp) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
        ) {
            Text(text = "Generate Login OTP")
        }
    }

    if (isGenerateOtp.value) {
        // hiltViewModel() resolves a CommonViewModel from the current ViewModel store owner. It is
        // separate from the EmployeeHomeViewModel this card receives, and onDismiss only clears
        // the flag, which removes the dialog from composition.
        GenerateOtpDialog(
            employee = employee,
            schoolName = schoolName,
            viewModel = hiltViewModel(),
            onDismiss = { isGenerateOtp.value = false }
        )
    }
}

@Composable
private fun GenerateOtpDialog(
    employee: EmployeeInfoItem,
    schoolName: String,
    viewModel: CommonViewModel,
    onDismiss: () -> Unit
) {
    // Both holders are remembered inside the dialog, so they start fresh, as false and empty, each
    // time the dialog opens again.
    val isGenerated = remember { mutableStateOf(false) }
    val otpValue = remember { mutableStateOf("") }
    // The dismiss action is built once per view model and captures the onDismiss and isGenerated
    // it was first given.
    val dismiss = remember(viewModel) { GenerateOtpDialogDismiss(onDismiss, viewModel, isGenerated) }
    Dialog(onDismissRequest = dismiss) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            OtpDialogColumnContent(
                name = "${employee.firstname.orEmpty()} ${employee.lastname.orEmpty()}".trim(),
                viewModel = viewModel,
                isGenerated = isGenerated,
                otpValue = otpValue,
                mobileNo = employee.mobile.orEmpty(),
                schoolName = schoolName,
                id = employee.id ?: 0,
                type = ConstantsValue.EMP_OTP
            )
        }
    }
}

/**
 * Payroll is not part of the employee record the server sends, so this card only says so.
 */
@Composable
fun EmployeePayrollCard(employee: EmployeeInfoItem, navController: NavController) {
    EmployeeDetailCard(label = "Payroll", icon = Icons.Default.Info) {
        // align is available because the content lambda has ColumnScope as its receiver; it
        // centres this one line while the shell keeps other content at Start.
        Text(
            text = "No Payroll Info",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.titleSmall
        )
    }
}
