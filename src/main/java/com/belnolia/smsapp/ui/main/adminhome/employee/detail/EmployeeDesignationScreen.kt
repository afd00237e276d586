/*
 * Shows and edits the designations held by one employee, grouped by department as checkbox lists
 * inside a card. The employee state from the view model is read first, and only once it succeeds
 * are the designations read, grouped into MainType/Subtype entries and marked with the ones the
 * employee already holds. Pressing Update opens a confirmation dialog. Confirming writes the
 * checked subtypes back onto the employee's designation and hands the employee to
 * viewModel.updateDesignation. A second, independent branch watches the update result: it blocks
 * the screen while loading, pops back on success and resets the result afterwards.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.employee.MainType
import com.belnolia.smsapp.data.models.employee.Subtype
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.CustomCheckBox
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Relies on viewModel to expose the employee, designation and update-result flows, and uses
 * navController only to leave the screen after a successful update.
 */
@Composable
fun EmployeeDesignationScreen(
    viewModel: EmployeeHomeViewModel, navController: NavController
) {
    AppTheme {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

            Log.d("Cur State", "At Designation 1")
            // collectAsState recomposes on every emission, and the nested when means the
            // designation list is only read once the employee has loaded; Loading at either level
            // shows the full-screen progress bar.
            when (val res = viewModel.employeeItem.collectAsState().value) {
                is Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    // Only the first employee in the result is edited; first() throws
                    // NoSuchElementException if the success list is empty.
                    val resultItem = res.result.first()
                    Log.d("Cur State", "At Designation 1" + resultItem)

                    // Collected inside the employee Success branch, so this subscription exists
                    // only while the employee is loaded.
                    val desResult = viewModel.desItems.collectAsState().value
                    Log.d("Cur State", "At Designation 2")
                    when (desResult) {
                        is Resource.Loading -> {
                            FullScreenProgressbar()
                        }
                        is Resource.Success -> {
                            val isUpdateConfirm = remember { mutableStateOf(false) }

                            // Designations grouped by department
                            val desState = remember {
                                // groupBy keeps the order in which department ids first appear,
                                // and each group becomes one MainType named after its first
                                // designation's department. For example, designations (1, dept 5
                                // "Sales"), (2, dept 5) and (3, dept 7 "HR") give two types: 5
                                // with subtypes 1 and 2, and 7 with subtype 3. Because remember
                                // has no keys, later emissions of desItems do not rebuild this.
                                mutableStateOf(
                                    desResult.result
                                        .groupBy { it.departmenttypeid }
                                        .map { (key, values) ->
                                            MainType(subtypes = values.map { value ->
                                                Subtype(subtypeid = value.id, subtypename = value.designationname)
                                            }, typeid = key, typename = values.firstOrNull()?.departmentname ?: "") }.toMutableList()
                                )
                            }

                            // Preselect the designations the employee already holds
                            val designation = resultItem.designation
                            // Also remembered without keys, so it is computed once from the first
                            // employee and designation data. A subtype is checked only when the
                            // employee has an entry with the same typeid whose subtypes contain
                            // the same subtypeid. For example, an employee designation [typeid 5,
                            // subtypes [2]] checks subtype 2 under department 5, leaves subtype 1
                            // unchecked and checks nothing under department 7.
                            val desList = remember {
                                if (designation != null) {
                                    desState.value.map { type ->
                                        type.copy(subtypes = type.subtypes.map { subtype ->
                                            subtype.copy(
                                                isselected = designation.any { item -> item.typeid == type.typeid } &&
                                                    designation.firstOrNull { item -> item.typeid == type.typeid }
                                                        ?.subtypes?.any { item1 -> item1.subtypeid == subtype.subtypeid } == true
                                            )
                                        })
                                    }.toMutableList()
                                } else {
                                    // With no designation on the employee, the grouped entries are
                                    // used as built, keeping each Subtype's own isselected value.
                                    desState.value.toMutableList()
                                }
                            }

                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(10.dp),
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                                border = BorderStroke(0.1.dp, Color.LightGray)
                            ) {
                                // The whole designation list is emitted inside one item, so its
                                // rows are not laid out lazily one by one.
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(10.dp)
                                ) {

                                    item {
                                        Box(
                                            modifier = Modifier.fillMaxWidth(),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Text(
                                                text = "Manage Designation",
                                                modifier = Modifier
                                                    .border(1.dp, Color.LightGray, CircleShape)
                                                    .padding(2.dp)
                                                    .padding(horizontal = 10.dp),
                                                fontSize = 15.sp,
                                                fontWeight = FontWeight.Bold,
                                                textAlign = TextAlign.Center,
                                                style = MaterialTheme.typography.titleSmall,
                                            )
                                        }

                                        // A department whose typeid is 0 gets no spacer above its
                                        // heading; every other department is separated by 10dp.
                                        desList.forEach { type ->
                                            if (type.typeid != 0) {
                                                Spacer(modifier = Modifier.height(10.dp))
                                            }
                                            Text(
                                                text = type.typename,
                                                fontSize = 17.sp,
                                                style = MaterialTheme.typography.titleMedium
                                            )
                                            // Each toggle flips isselected on the Subtype object
                                            // inside the remembered desList, and that same object
                                            // is what the confirm handler reads back.
                                            type.subtypes.forEach { subtype ->
                                                CustomCheckBox(
                                                    text = subtype.subtypename,
                                                    initialState = subtype.isselected,
                                                    onClick = {
                                                        subtype.isselected = !subtype.isselected
                                                    }
                                                )
                                            }
                                        }

                                        Divider()
                                    }

                                    item {
                                        // The button only raises the confirmation flag; nothing is
                                        // sent until the dialog is confirmed.
                                        Button(
                                            onClick = {
                                                isUpdateConfirm.value = true
                                            },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 20.dp, vertical = 10.dp)
                                        ) {
                                             Text(text = "Update")
                                        }

                                        if(isUpdateConfirm.value) {
                                            // On confirm, every department is rebuilt with just
                                            // its checked subtypes, so a department with nothing
                                            // checked is still sent with an empty subtype list.
                                            // The result replaces the designation on the loaded
                                            // employee object itself before that object is passed
                                            // to updateDesignation.
                                            ManageStudentStatusConfirmationDialog(
                                                message = "Are you sure want to update ?",
                                                isDelete = true,
                                                onDismiss = {
                                                    isUpdateConfirm.value = false
                                                },
                                                onConfirm = {

                                                    val updateResultItem = desList.map { item ->
                                                        MainType(
                                                            subtypes = item.subtypes.filter { sub ->
                                                                sub.isselected && item.subtypes.isNotEmpty()
                                                            },
                                                            typeid = item.typeid,
                                                            typename = item.typename
                                                        )
                                                    }

                                                    resultItem.designation = updateResultItem

                                                    viewModel.updateDesignation(resultItem)
                                                }
                                            )
                                        }

                                    }
                                }
                            }
                        }
                        is Resource.Failure -> {
                            // A failure loading designations is reported through onAPIFailed with
                            // the error body, and the card is not drawn.
                            onAPIFailed(desResult.errorMsgBody)
                        }
                        else -> {}
                    }
                }
                is Resource.Failure -> {
                    // A failure loading the employee is reported the same way, and the designation
                    // flow is never read.
                    onAPIFailed(res.errorMsgBody)
                }
                else -> {}
            }


            // Sits outside the employee branch, so the update progress dialog overlays whatever
            // the first when has drawn.
            when (val updateResult = viewModel.updateEmployeeDesResult.collectAsState().value) {
                is Resource.Loading -> {
                    // The empty onDismissRequest keeps the dialog from being closed by back press
                    // or an outside tap while the update runs.
                    Dialog(onDismissRequest = {}) {
                        Box(contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                }
                is Resource.Success -> {
                    // Keyed on a constant, so it runs once while the result stays Success.
                    // Resetting after the pop means that reopening the screen does not see a stale
                    // Success and leave again at once.
                    LaunchedEffect(true) {
                        navController.popBackStack()
                        viewModel.resetUpdateEmployeeDesResult()
                    }
                }
                is Resource.Failure -> {
                    // The error is shown first and the result is then reset, so the failure state
                    // does not linger for the next visit.
                    onAPIFailed(updateResult.errorMsgBody)
                    viewModel.resetUpdateEmployeeDesResult()
                }
                else -> {}
            }
        }
    }
}
