/*
 * Shows an admin screen for editing which classes and sections an employee is assigned to, and
 * saves the changes. It reads three flows from EmployeeHomeViewModel: the employee record, the
 * list of classes with their sections, and the result of the update call. The class list is turned
 * into MainType/Subtype pairs, and each Subtype's isselected flag is preset from the employee's
 * existing classmap. Each checkbox flips that flag in place. After the user confirms, the selected
 * subtypes are written back into employee.classmap and updateClass is called. The update result
 * then either pops the back stack or reports a failure, and in both cases resets the result.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
 * Nests the class-list handling inside the employee's Success branch, because the checkbox presets
 * need employee.classmap. The update-result handling sits after both, at the Box level, so its
 * progress dialog draws over the card and appears whatever state the employee is in.
 */
@Composable
fun EmployeeClassSectionScreen(
    viewModel: EmployeeHomeViewModel,
    navController: NavController
) {
    AppTheme(false) {
        // A full-size Box hosts the progress bar, the card and the update dialogs in the same
        // area.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {

            // collectAsState is read again on every recomposition. Any Resource state not matched
            // here falls into the else branch and draws nothing.
            when (val employeeByIDState = viewModel.employeeItem.collectAsState().value) {
                is Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Failure -> {
                    // Called directly during composition, so it runs on each recomposition that
                    // still sees Failure.
                    onAPIFailed(employeeByIDState.errorMsgBody)
                }
                is Resource.Success -> {
                    // Expects the result list to hold at least one employee; first() throws
                    // NoSuchElementException when the list is empty.
                    val employee = employeeByIDState.result.first()

                    // Controls whether the update confirmation dialog is shown. It is remembered
                    // so the flag survives recompositions of this branch.
                    val isUpdateConfirm = remember {
                        mutableStateOf(false)
                    }

                    when (val classSectionListState =
                        viewModel.classSectionList.collectAsState().value) {
                        is Resource.Loading -> {
                            FullScreenProgressbar()
                        }
                        is Resource.Success -> {

                            val classSectionList =
                                remember {
                                    // remember has no keys, so the mapping is built once, from the
                                    // first Success value seen while this branch is in
                                    // composition. Later emissions of classSectionList do not
                                    // rebuild it. A class whose section list is null maps to a
                                    // MainType with no subtypes.
                                    mutableStateOf(classSectionListState.result.map { sectionResponse ->
                                        MainType(
                                            sectionResponse.section?.map { section ->
                                                Subtype(
                                                    subtypeid = section.id,
                                                    subtypename = section.sectionname
                                                )
                                            } ?: emptyList(),
                                            typeid = sectionResponse.id,
                                            typename = sectionResponse.classname,
                                        )
                                    }.toMutableList())
                                }

                            // Also remembered without keys. Each Subtype is copied with isselected
                            // set to true only when classmap has an entry with the same typeid
                            // whose subtypes contain the same subtypeid. For example, if class
                            // typeid 3 has sections 7 and 8, and classmap holds typeid 3 with
                            // subtype 8, then section 7 is unchecked and section 8 is checked.
                            val updatedDesList = remember {
                                if (employee.classmap != null) {
                                    classSectionList.value.map { des ->
                                        des.copy(
                                            subtypes = des.subtypes.map {
                                                it.copy(
                                                    isselected = (employee.classmap!!
                                                        .find { ph -> ph.typeid == des.typeid })
                                                        ?.subtypes?.any { ph -> ph.subtypeid == it.subtypeid }
                                                        ?: false
                                                )
                                            }
                                        )
                                    }.toMutableList()
                                } else {
                                    // With no classmap, the list is copied but still holds the
                                    // same Subtype instances, and their isselected values are kept
                                    // as they are.
                                    classSectionList.value.toMutableList()
                                }
                            }

                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(10.dp),
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                elevation = CardDefaults.cardElevation(1.dp),
                                border = BorderStroke(0.1.dp, Color.LightGray)
                            ) {
                                // Only two items are declared. Every class is drawn inside the
                                // first item, so the whole class list is composed at once rather
                                // than row by row.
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
                                                text = "Manage Class & Section",
                                                modifier = Modifier
                                                    .border(
                                                        1.dp,
                                                        Color.LightGray,
                                                        CircleShape
                                                    )
                                                    .padding(2.dp)
                                                    .padding(horizontal = 10.dp, vertical = 0.dp),
                                                fontSize = 15.sp,
                                                fontWeight = FontWeight.Bold,
                                                textAlign = TextAlign.Center,
                                                style = MaterialTheme.typography.titleSmall
                                            )
                                        }

                                        // Puts a 10.dp gap before every class except the first,
                                        // and a Divider after every class, including the last.
                                        updatedDesList.forEachIndexed { index, section ->
                                            if (index != 0) {
                                                Spacer(modifier = Modifier.height(10.dp))
                                            }
                                            Text(
                                                text = "Class - ${section.typename}",
                                                fontSize = 17.sp,
                                                style = MaterialTheme.typography.titleMedium
                                            )
                                            // Each section gets a checkbox seeded from its preset
                                            // isselected value.
                                            section.subtypes.forEach { child ->


                                                CustomCheckBox(
                                                    text = "Section - ${child.subtypename}",
                                                    initialState = child.isselected
                                                ) {
                                                    // Changes the isselected flag on the Subtype
                                                    // instance held by updatedDesList. The confirm step
                                                    // later reads that same list, so the change reaches
                                                    // the saved classmap without any separate state
                                                    // holder.
                                                    child.isselected = !child.isselected

                                                }

                                            }
                                            Divider()
                                        }
                                    }
                                    // The Update button only opens the confirmation dialog;
                                    // nothing is saved until the dialog's confirm action runs.
                                    item {
                                        Button(
                                            onClick = {
                                                isUpdateConfirm.value = true
                                            },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(
                                                    horizontal = 20.dp,
                                                    vertical = 10.dp
                                                ),
                                        ) {
                                            Text("UPDATE")
                                        }

                                        // Dismissing the dialog clears the flag. The confirm
                                        // lambda does not clear it.
                                        if (isUpdateConfirm.value) {
                                            ManageStudentStatusConfirmationDialog(
                                                message = "Are you sure want to update ?",
                                                isDelete = true,
                                                onDismiss = {
                                                    isUpdateConfirm.value = false
                                                }
                                            ) {

                                                // Rebuilds classmap from every class in
                                                // updatedDesList, keeping only the checked subtypes.
                                                // A class with nothing checked is still included,
                                                // with an empty subtypes list. For example, class 3
                                                // with section 7 unchecked and section 8 checked
                                                // becomes MainType(subtypes = [8], typeid = 3).
                                                employee.classmap =
                                                    updatedDesList.map { subject ->
                                                        MainType(
                                                            subtypes = subject.subtypes.filter { subtype ->
                                                                subtype.isselected && subject.subtypes.isNotEmpty()
                                                            },
                                                            typeid = subject.typeid,
                                                            typename = subject.typename
                                                        )
                                                    }
                                                // Sends the mutated employee object. The progress
                                                // and outcome of this call come back through
                                                // updateEmployeeClassResult, which is handled below.
                                                viewModel.updateClass(employee)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        is Resource.Failure -> {
                            onAPIFailed(classSectionListState.errorMsgBody)
                        }
                        else -> {}
                    }

                }
                else -> {}
            }

            // Independent of the branches above, so the update state is handled even while the
            // employee or class list is loading or has failed.
            when (val updateEmployeeClassSectionResultState =
                viewModel.updateEmployeeClassResult.collectAsState().value) {
                is Resource.Loading -> {
                    // The empty onDismissRequest means a back press or an outside tap does not
                    // close this dialog. It disappears only when the state leaves Loading.
                    Dialog(
                        onDismissRequest = {

                        }
                    ) {
                        Card(
                            shape = RoundedCornerShape(
                                10.dp
                            )
                        ) {
                            Column(
                                modifier = Modifier.padding(20.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                CircularProgressIndicator()
                                Spacer(
                                    modifier = Modifier.height(
                                        10.dp
                                    )
                                )
                                Text("Please Wait...")
                            }
                        }
                    }
                }
                is Resource.Success -> {
                    // The key never changes, so the effect runs once for as long as the Success
                    // branch stays in composition. The back-stack pop comes first, then the shared
                    // view model's result is reset so the Success value is not left in place for
                    // later use.
                    LaunchedEffect(key1 = true) {
                        navController.popBackStack()
                        viewModel.resetUpdateEmployeeClassResult()
                    }
                }
                is Resource.Failure -> {
                    // Both calls run directly in composition. The reset moves the state out of
                    // Failure, so this branch stops being composed on the next recomposition.
                    onAPIFailed(updateEmployeeClassSectionResultState.errorMsgBody)
                    viewModel.resetUpdateEmployeeClassResult()
                }
                else -> {}
            }
        }
    }
}
