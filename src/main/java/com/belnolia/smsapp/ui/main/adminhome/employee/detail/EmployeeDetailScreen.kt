/*
 * Shows one employee's detail page for an admin, driven by state flows on a shared
 * EmployeeHomeViewModel. On entry it asks for the employee by id and renders a spinner, an error
 * handler, or the first item of a successful result. Profile upload, suspension, employee update
 * and class-section deletion each expose a result flow that the screen watches, showing a blocking
 * spinner while loading and running one-shot effects that make follow-up calls and then reset that
 * flow. A finished upload leads to updateEmployee, whose outcome re-fetches the employee, so a new
 * image appears only after both round trips.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FilePicker
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.employee.ClassMapping
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeAddressCard
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeBasicDetails
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeDesignationCard
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeePayrollCard
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeePersonalDetailsCard
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeUserManageCard
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Takes the employee id to load, the view model shared with the other employee screens, and the
 * NavController used to leave the screen.
 */
@Composable
fun EmployeeDetailScreen(id: Int, viewModel: EmployeeHomeViewModel, navController: NavController) {

    // Back is always intercepted here: the view model's employee item is reset first, then the
    // back stack is popped.
    BackHandler(true) {
        viewModel.resetEmployeeItem()
        navController.popBackStack()
    }

    AppTheme {
        // A constant key runs this fetch once each time the screen enters composition, not on
        // every recomposition, so a changed id passed in later would not trigger a new fetch.
        LaunchedEffect(true) {
            viewModel.getEmployee(id)
        }

        // Set by the avatar and by the Change Profile button; while it is true the file picker is
        // shown.
        var isChooseProfile by remember {
            mutableStateOf(false)
        }

        var isSuspendConfirm by remember {
            mutableStateOf(false)
        }

        // Any state other than Loading, Failure or Success, such as the state after a reset, draws
        // nothing.
        when (val emp = viewModel.employeeItem.collectAsState().value) {
            is Resource.Loading -> {
                FullScreenProgressbar()
            }
            is Resource.Failure -> {
                onAPIFailed(emp.errorMsgBody, false)
            }
            is Resource.Success -> {
                // Only the first employee in the result list is shown, and first() throws if the
                // list is empty.
                val item = emp.result.first()
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(20.dp))
                    // The round avatar is clickable and opens the same picker as the Change
                    // Profile button.
                    Card(modifier = Modifier
                        .size(60.dp)
                        .clip(CircleShape)
                        .clickable {
                            isChooseProfile = true
                        }) {
                        AsyncImage(
                            model = item.empprofileimage,
                            contentDescription = "",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    // Null name parts become empty strings but both separating spaces stay, so a
                    // missing middle name gives "Ann  Lee" with two spaces.
                    Text(
                        text = (item.firstname
                            ?: "") + " " + (item.middlename ?: "") + " " + (item.lastname ?: ""),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // A missing emptype or name shows as empty text.
                    Text(
                        text = item.emptype?.name ?: "",
                        style = MaterialTheme.typography.bodySmall
                    )

                    Row(
                        Modifier.fillMaxWidth().padding(10.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center
                    ) {

                        Card(
                            modifier= Modifier.clickable { isChooseProfile = true },
                            colors = CardDefaults.cardColors(containerColor = Color.White),
                            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                            border = BorderStroke(0.5.dp,Color.LightGray)
                        ) {
                            Text(text = " Change Profile ",
                                style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(2.dp))
                        }

                        Spacer(modifier = Modifier.width(10.dp))

                        // Opens the confirmation dialog and does not suspend directly.
                        Card(
                            modifier= Modifier.clickable { isSuspendConfirm = true },
                            colors = CardDefaults.cardColors(containerColor = Color.White),
                            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                            border = BorderStroke(0.5.dp,Color.LightGray)
                        ) {
                            Text(text = " Suspend ",
                                style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(2.dp))
                        }
                    }

                    if (isChooseProfile){
                        // Passes the employee id, "empprofile" and an image-only MIME filter.
                        // Dismissing clears the flag, and a chosen file's name, ex and array go to
                        // uploadProfile while its third value is ignored.
                        FilePicker(item.id!!,
                            "empprofile",
                            "image/*",
                            { isChooseProfile = false })
                        { name, ex, _, array ->
                            viewModel.uploadProfile(name, ex, array)
                        }
                    }

                    if (isSuspendConfirm){
                        // Cancel only hides the dialog. Confirm starts the suspend call and hides
                        // the dialog right away, and the outcome is handled by the
                        // suspendEmpResult block below.
                        ManageStudentStatusConfirmationDialog(
                            "Are you sure want to Suspend ?",
                            true,{
                                isSuspendConfirm = false
                            },{
                                viewModel.suspendEmployee(item.id!!)
                                isSuspendConfirm = false
                            }
                        )
                    }

                    // Loading shows a spinner dialog that cannot be dismissed. A Success holding
                    // false does nothing and is not reset, so the state stays until another call
                    // replaces it.
                    when(val suspend = viewModel.suspendEmpResult.collectAsState().value){
                        is Resource.Failure -> onAPIFailed(suspend.errorMsgBody, false)
                        is Resource.Loading -> Dialog(onDismissRequest = {}) {
                            CircularProgressIndicator()
                        }
                        is Resource.Success -> {
                            if (suspend.result){
                                // Runs once while this branch is composed: it leaves the screen,
                                // reloads the employee list and resets the result so the pop does
                                // not run again when the flow is read later.
                                LaunchedEffect(true){
                                    navController.popBackStack()
                                    viewModel.getEmployees()
                                    viewModel.resetSuspendEmpResult()
                                }
                            }
                        }
                        else -> {}
                    }

                    // The upload's outcome decides whether the employee record is updated with the
                    // new image.
                    when (val upload = viewModel.uploadProfileResult.collectAsState().value) {
                        is Resource.Failure -> {
                            onAPIFailed(upload.errorMsgBody, false)
                            // On failure the picker flag is cleared as well and the result is
                            // reset, so the error handling does not repeat on the next
                            // composition.
                            LaunchedEffect(true) {
                                isChooseProfile = false
                                viewModel.resetUploadProfileResult()
                            }
                        }

                        is Resource.Loading -> Dialog(onDismissRequest = {}) {
                            CircularProgressIndicator()
                        }
                        is Resource.Success -> {
                            // upload.result becomes the employee's empprofileimage through a copy
                            // of the shown item, and that copy is sent to updateEmployee. The
                            // picker is closed before the update starts.
                            LaunchedEffect(true) {
                                isChooseProfile = false
                                viewModel.updateEmployee(
                                    upEmp = item.copy(
                                        empprofileimage = upload.result
                                    )
                                )
                                viewModel.resetUploadProfileResult()
                            }
                        }
                        else -> {}
                    }

                    // Success and failure both re-fetch the employee by id, so the cards show
                    // server data in either case, and then the update result is reset.
                    when (val update = viewModel.updateEmployeeResult.collectAsState().value) {
                        is Resource.Failure -> {
                            onAPIFailed(update.errorMsgBody, false)
                            LaunchedEffect(true) {
                                viewModel.getEmployee(item.id!!)
                                viewModel.resetUpdateEmployeeResult()
                            }
                        }

                        is Resource.Loading -> Dialog(onDismissRequest = {}) {
                            CircularProgressIndicator()
                        }
                        is Resource.Success -> {
                            LaunchedEffect(true) {
                                viewModel.getEmployee(item.id!!)
                                viewModel.resetUpdateEmployeeResult()
                            }
                        }
                        else -> {}
                    }

                    // The cards below take the loaded item, and several also take the
                    // NavController and view model to open their own edit flows.
                    EmployeeBasicDetails(employee = item)

                    // item.id!! throws here if the loaded employee has no id, before any of the
                    // cards below are drawn.
                    EmployeeDesignationCard(item.designation, navController, viewModel, item.id!!)

                    ClassMapping(item, navController, viewModel)

                    EmployeePersonalDetailsCard(employee = item, navController)

                    EmployeeAddressCard(employee = item, navController)

                    EmployeeUserManageCard(employee = item, navController, viewModel)

                    EmployeePayrollCard(employee = item, navController)

                    // A class-section delete, started by one of the cards above, only needs its
                    // state cleared here: both outcomes reset the result, no error message is
                    // shown, and Loading blocks with a spinner dialog.
                    when(val delete = viewModel.classSectionDeleteResult.collectAsState().value){
                        is Resource.Failure ->
                            LaunchedEffect(true){
                                viewModel.resetClassSectionDeleteResult()
                            }

                        is Resource.Loading -> Dialog(onDismissRequest = {}) {
                            CircularProgressIndicator()
                        }
                        is Resource.Success -> {
                            LaunchedEffect(true){
                                viewModel.resetClassSectionDeleteResult()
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
