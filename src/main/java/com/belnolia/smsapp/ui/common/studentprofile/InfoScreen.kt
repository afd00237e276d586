/*
 * Loads one student by id and shows the profile cards once the loaded record and the view model's
 * editable record are the same student. Control runs in a fixed order: getStudentInfoById fills
 * studentsDetails, the Success branch copies the result into studentAllInfo through
 * setCurrentStudentInfo, and only then do the cards appear. Edits and saves go through the view
 * model. InfoScreenResults turns every request's Loading, Success and Failure into progress
 * dialogs, toasts, reloads or navigation, and resets the results it acts on. ProfileSectionCard
 * gives every editable card the same title row and Cancel/Save buttons.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.FilePicker
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.GeneratePDFFromByte
import com.belnolia.smsapp.ui.common.GenerateQRCode
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.employee.OtpDialogColumnContent
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.ConstantsValue
import com.belnolia.smsapp.ui.utils.toast
import kotlin.jvm.internal.Ref

/**
 * One student's profile: photo, class and section, personal details, contact numbers, address and
 * family, each card editable on its own, plus the form PDF and, for admins, fee links, login OTP,
 * ID QR and deactivation.
 */
@Composable
fun InfoScreen(
    studentId: String,
    infoViewModel: InfoScreenViewModel,
    navController: NavController,
    isAdmin: Boolean
) {
    // The effects, the student cards and the result handlers all sit inside the app theme.
    AppTheme {
        // Keyed on studentId, so the load runs on first composition and again whenever the id
        // changes.
        LaunchedEffect(studentId) { infoViewModel.getStudentInfoById(studentId) }

        // The state is read again on every recomposition, so a reload after a photo change passes
        // back through Loading and then Success.
        when (val details = infoViewModel.studentsDetails.collectAsState().value) {
            is Resource.Loading -> FullScreenProgressbar()
            is Resource.Failure -> {
                // A failure whose body contains "204" is reported as no data without any error
                // code. Every other failure shows its description and code.
                if (details.errorMsgBody.contains("204"))
                    onAPIFailed("No data for Student ", false)
                else
                    onAPIFailed("Student Info (${details.errorCodeDescription}-${details.errorCode})")
            }
            is Resource.Success -> {
                // The edit actions write into studentAllInfo, so it holds the loaded record.
                LaunchedEffect(details.result) { infoViewModel.setCurrentStudentInfo(details.result) }
                // The record the cards render and edit. It stays null until the effect above has
                // run.
                val studentInfoState = infoViewModel.studentAllInfo.collectAsState()
                val studentsInfo = remember { Ref.ObjectRef<State<StudentInfo?>>() }
                studentsInfo.element = studentInfoState
                // Nothing is drawn while the editable record is still null.
                studentInfoState.value?.let { studentInfo ->
                    if (studentInfo.webappid == details.result.webappid) {
                        // The column scrolls, because the six cards together are taller than the
                        // screen.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(horizontal = 5.dp),
                            verticalArrangement = Arrangement.Top
                        ) {
                            StudentProfileHeaderCard(studentInfo, infoViewModel, navController, isAdmin)
                            // Only the cards given studentsInfo can read the live record when they
                            // save. The header and personal cards get just the snapshot and the
                            // view model.
                            StudentClassSectionCard(studentInfo, studentsInfo, infoViewModel, isAdmin)
                            StudentPersonalInfoCard(studentInfo, infoViewModel, isAdmin)
                            StudentMobileEmailCard(studentInfo, studentsInfo, infoViewModel, isAdmin)
                            StudentAddressCard(studentInfo, studentsInfo, infoViewModel, isAdmin)
                            StudentFamilyCard(studentInfo, studentsInfo, infoViewModel, isAdmin)
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }
                }
            }
            else -> {}
        }

        InfoScreenResults(studentId, infoViewModel, navController)
    }
}

/**
 * Photo, name and admission summary, with the form download and the admin actions.
 */
@Composable
private fun StudentProfileHeaderCard(
    studentInfo: StudentInfo,
    viewModel: InfoScreenViewModel,
    navController: NavController,
    isAdmin: Boolean
) {
    val details = studentInfo.studentdetails
    // Takes the first photograph whose type is "student", ignoring case. The path is null when the
    // list is null, when no entry matches, or when that entry has no filepath.
    val photoPath = studentInfo.photograph?.firstOrNull { it.photographtype?.lowercase() == "student" }?.filepath
    // Each flag opens one overlay below the card: the photo picker, the QR dialog, the OTP dialog
    // or the deactivate confirmation. Every flag starts false and lives only while this card is
    // composed.
    val isChoosePhoto = remember { mutableStateOf(false) }
    val viewFullQr = remember { mutableStateOf(false) }
    val generateOtp = remember { mutableStateOf(false) }
    val openConfirmationDialog = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.BottomEnd) {
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFE0E0E0)),
                    contentAlignment = Alignment.Center
                ) {
                    // An empty or missing path shows a grey person icon in place of the photo.
                    if (photoPath.isNullOrEmpty()) {
                        Icon(Icons.Default.Person, "", modifier = Modifier.size(50.dp), tint = Color.Gray)
                    } else {
                        // Crop fills the 80 dp circle and trims whatever falls outside it.
                        AsyncImage(
                            model = photoPath,
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // The edit badge is drawn only for admins. The outer Box places it at the photo's
                // bottom-end corner.
                if (isAdmin) {
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = "",
                        modifier = Modifier
                            .size(22.dp)
                            .clip(CircleShape)
                            .background(Color.White)
                            .clickable { isChoosePhoto.value = true }
                            .padding(3.dp),
                        tint = mainColor
                    )
                }
            }
            Spacer(modifier = Modifier.width(10.dp))
            // The weight makes the text column take whatever width the photo and spacer leave.
            Column(modifier = Modifier.weight(1f)) {
                // Blank name parts are dropped before joining, so first "A", middle "" and last
                // "B" show as "A B" with no double space.
                Text(
                    text = listOf(details.firstname, details.middlename, details.lastname)
                        .filter { it.isNotBlank() }.joinToString(" "),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // Shows as, for example, "V ( B )" for class V and section B.
                Text(
                    text = "${details.classname} ( ${details.section} )",
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = "Admission No: ${details.admissionno}",
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = "${studentInfo.admissiontypename}  ${studentInfo.sessionname}",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // Every user gets this button. The PDF bytes arrive through formByteInfo and are
            // handled in InfoScreenResults.
            OutlinedButton(onClick = { viewModel.downloadPDFFile(details.admissionid) }) { Text("Form") }
            // Only admins get the fee buttons, whose click handlers are built from the record and
            // the nav controller.
            if (isAdmin) {
                OutlinedButton(onClick = FeeInfoNav(studentInfo, navController)) { Text("Fee") }
                OutlinedButton(onClick = FeeCategorySetupNav(studentInfo, navController)) { Text("Fee Setup") }
            }
        }
        // The second button row appears only for admins, and each of its buttons is built from one
        // of the dialog flags or from the deactivate action.
        if (isAdmin) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                OutlinedButton(onClick = ViewFullQrOn(viewFullQr)) { Text("ID QR") }
                OutlinedButton(onClick = GenerateOtpOn(generateOtp)) { Text("Login OTP") }
                OutlinedButton(onClick = ConfirmationDialogOpen(openConfirmationDialog)) { Text("Deactivate") }
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
    }

    // The picker is tied to the admission id with the prefix "stdprofile" and accepts images only.
    if (isChoosePhoto.value) {
        FilePicker(
            id = details.admissionid,
            prefix = "stdprofile",
            fileType = "image/*",
            onDismiss = { isChoosePhoto.value = false }
        ) { fileName, fileNameWithExtension, _, fileBytes ->
            viewModel.uploadFile(fileName, fileNameWithExtension, "PROFILE", null, null, fileBytes)
            // The picker closes once the bytes have been handed off. The upload result then drives
            // the path update in InfoScreenResults.
            isChoosePhoto.value = false
        }
    }

    // The QR carries the admission id, which the fee collection scanner reads from the ID card.
    if (viewFullQr.value) {
        Dialog(onDismissRequest = ViewFullQrOff(viewFullQr)) {
            Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
                // The QR bitmap is rebuilt on every recomposition of the dialog: it is made at 512
                // by 512 pixels and scaled into a 280 dp box with 10 dp padding.
                Image(
                    bitmap = GenerateQRCode(details.admissionid, 512, 512).asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(280.dp)
                        .padding(10.dp)
                )
            }
        }
    }

    // The OTP dialog lives inside this branch, so isGenerated and otpValue start fresh each time
    // it opens and are dropped when it closes.
    if (generateOtp.value) {
        val commonViewModel = hiltViewModel<CommonViewModel>()
        val isGenerated = remember { mutableStateOf(false) }
        val otpValue = remember { mutableStateOf("") }
        // The school name is empty until the stored user info has loaded as Success.
        val schoolName = (viewModel.userInfoFromDataStore.collectAsState().value as? Resource.Success)?.result?.schoolname ?: ""
        // Dismissing clears the flag and also asks commonViewModel to reset its OTP result.
        Dialog(onDismissRequest = {
            GenerateOtpOff(generateOtp)()
            commonViewModel.resetOtpResult()
        }) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // The student's first name, mobile number and admission id go in, with the student
                // OTP type.
                OtpDialogColumnContent(
                    name = details.firstname,
                    viewModel = commonViewModel,
                    isGenerated = isGenerated,
                    otpValue = otpValue,
                    mobileNo = details.mobilenumber,
                    schoolName = schoolName,
                    id = details.admissionid,
                    type = ConstantsValue.STD_OTP
                )
            }
        }
    }

    // On confirm, the action built from the flag, the view model and the record runs. The outcome
    // comes back through manageAdmissionStatus.
    if (openConfirmationDialog.value) {
        ManageStudentStatusConfirmationDialog(
            message = "Do you want to deactivate ${details.firstname} ?",
            isDelete = true,
            onDismiss = ConfirmationDialogClose(openConfirmationDialog),
            onConfirm = AdmissionDeactivate(openConfirmationDialog, viewModel, studentInfo)
        )
    }
}

/**
 * Progress and outcome of every request the profile makes. It stays composed while the profile
 * reloads, so each result is handled once.
 */
@Composable
private fun InfoScreenResults(studentId: String, viewModel: InfoScreenViewModel, navController: NavController) {
    // Every toast below uses this context.
    val context = LocalContext.current

    // A picked photo is uploaded first, then its path is stored on the student.
    when (val upload = viewModel.uploadFile.collectAsState().value) {
        is Resource.Loading -> ProgressDialogNonCancelable()
        is Resource.Success -> LaunchedEffect(upload) {
            // The current record is read directly rather than collected. With no record the path
            // update is skipped, but the upload result is still reset.
            viewModel.studentAllInfo.value?.let { student ->
                val studentPhoto = student.photograph?.firstOrNull { it.photographtype?.lowercase() == "student" }
                // The file name is the text after the last '/', so "a/b/p.jpg" gives "p.jpg". The
                // existing student photo's type id is passed, or "" when the student has none.
                viewModel.photoPathAddUpdate(
                    student.studentdetails.admissionid,
                    upload.result.substringAfterLast('/'),
                    studentPhoto?.photographtypeid ?: "",
                    upload.result
                )
            }
            // The reset runs after the path call is issued, so one upload triggers only one path
            // update.
            viewModel.resetUploadFile()
        }
        is Resource.Failure -> LaunchedEffect(upload) {
            toast(context, upload.errorMsgBody)
            viewModel.resetUploadFile()
        }
        else -> {}
    }

    // A successful path update reloads the profile by studentId, so the header picks up the new
    // photo through studentsDetails.
    when (val photo = viewModel.photoPathAddUpdate.collectAsState().value) {
        is Resource.Loading -> ProgressDialogNonCancelable()
        is Resource.Success -> LaunchedEffect(photo) { viewModel.getStudentInfoById(studentId) }
        is Resource.Failure -> LaunchedEffect(photo) { toast(context, photo.errorMsgBody) }
        else -> {}
    }

    // A deactivated student leaves the profile.
    when (val status = viewModel.manageAdmissionStatus.collectAsState().value) {
        is Resource.Loading -> ProgressDialogNonCancelable()
        is Resource.Success -> LaunchedEffect(status) {
            // The result is reset before leaving, so a recomposition during the pop does not act
            // on the same Success a second time.
            viewModel.resetManageAdmissionStatus()
            navController.popBackStack()
        }
        is Resource.Failure -> LaunchedEffect(status) {
            toast(context, status.errorMsgBody)
            viewModel.resetManageAdmissionStatus()
        }
        else -> {}
    }

    // A Success draws GeneratePDFFromByte in the same pass that launches its reset.
    when (val form = viewModel.formByteInfo.collectAsState().value) {
        is Resource.Loading -> ProgressDialogNonCancelable()
        is Resource.Success -> {
            // Slashes in the admission number would break the file name, so "A/12" becomes
            // "StudentForm_A_12.pdf". The studentId is used when no record is loaded.
            val name = viewModel.studentAllInfo.value?.studentdetails?.admissionno?.replace('/', '_') ?: studentId
            GeneratePDFFromByte(form.result, "StudentForm_$name.pdf")
            LaunchedEffect(form) { viewModel.resetFormByte() }
        }
        is Resource.Failure -> LaunchedEffect(form) {
            toast(context, form.errorMsgBody)
            viewModel.resetFormByte()
        }
        else -> {}
    }

    // The five save flows share one handler. The personal, class and contact cards all report
    // through studentInfoUpdate.
    SaveResult(viewModel.studentInfoUpdate.collectAsState().value, context)
    SaveResult(viewModel.addressAdd.collectAsState().value, context)
    SaveResult(viewModel.addressUpdate.collectAsState().value, context)
    SaveResult(viewModel.familyAdd.collectAsState().value, context)
    SaveResult(viewModel.familyUpdate.collectAsState().value, context)
}

/**
 * Progress of one save, then a toast with its outcome.
 */
@Composable
private fun SaveResult(result: Resource<Boolean>?, context: Context) {
    // A null result falls into the else branch and draws nothing.
    when (result) {
        is Resource.Loading -> ProgressDialogNonCancelable()
        is Resource.Success -> LaunchedEffect(result) {
            // A Success that carries false is still shown to the user as a failed update.
            toast(context, if (result.result) "Updated successfully" else "Update failed")
        }
        is Resource.Failure -> LaunchedEffect(result) { toast(context, result.errorMsgBody) }
        else -> {}
    }
}

/**
 * Titled card of the profile. Admins get an edit icon; while editing, Cancel and Save replace it.
 */
@Composable
internal fun ProfileSectionCard(
    title: String,
    isAdmin: Boolean,
    isEditable: MutableState<Boolean>,
    onEdit: () -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
    content: @Composable () -> Unit
) {
    // The card has the same white, 4 dp elevated look as the header card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = mainColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // The edit icon is hidden while editing, because the Cancel and Save buttons take
                // over.
                if (isAdmin && !isEditable.value) {
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .clickable(onClick = onEdit),
                        tint = mainColor
                    )
                }
            }
            Spacer(modifier = Modifier.height(5.dp))
            // The caller's content decides for itself between the read-only rows and the edit
            // fields.
            content()
            // The buttons follow isEditable only. Ending the edit is left to onCancel and onSave,
            // because this card never writes the flag.
            if (isEditable.value) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    OutlinedButton(onClick = onCancel) { Text("Cancel") }
                    Spacer(modifier = Modifier.width(10.dp))
                    // The spacer keeps Cancel and Save 10 dp apart at the row's end.
                    OutlinedButton(onClick = onSave) { Text("Save") }
                }
            }
        }
    }
}
