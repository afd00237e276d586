/*
 * Shows the subjects offered for the class and section selected in the shared view model, and lets
 * an admin tick which of them the loaded employee teaches there. Rendering waits on two view-model
 * streams in turn: first the employee record, then the subject list, each showing a progress bar
 * while loading and the error body on failure. The subject list becomes a remembered list of
 * checkbox entries whose flags start from the employee's current class-section assignment and are
 * then toggled in place. Confirming writes the ticked entries back into the employee record and
 * passes it to the update call, whose result stream drives a blocking dialog, error reporting, or
 * clearing the selection and navigating back.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.employee.SubjectInfo
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.CustomCheckBox
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Reads the selected class, section, employee and subject streams from the shared view model; the
 * NavController is used only to leave the screen.
 */
@Composable
fun EmployeeSubjectScreen(
    viewModel: EmployeeHomeViewModel,
    navController: NavController
) {
    BackHandler(false) {
        viewModel.selectedClass.value = null
        viewModel.selectedSection.value = null
        viewModel.resetSubjectsList()
        navController.popBackStack()
    }
    AppTheme {
        Box(Modifier.fillMaxSize(), Alignment.TopStart) {
            // The stream starts as null, which falls to the empty branch, so nothing is drawn
            // until the first Loading, Failure or Success arrives.
            viewModel.employeeItem.collectAsState(null).value.let { employeeState ->
                when (employeeState) {
                    is Resource.Loading -> {
                        FullScreenProgressbar()
                    }
                    is Resource.Failure -> {
                        onAPIFailed(employeeState.errorMsgBody)
                    }
                    is Resource.Success -> {
                        // Only the first element of the result is used as the employee record; the
                        // subject list below is read the same way.
                        val employeeItem = employeeState.result.first()
                        // The subject list is collected only after the employee has loaded, so its
                        // spinner or error can only follow the employee's.
                        viewModel.subjectsList.collectAsState(null).value.let { subjectListState ->
                            when (subjectListState) {
                                is Resource.Loading -> {
                                    FullScreenProgressbar()
                                }
                                is Resource.Failure -> {
                                    onAPIFailed(subjectListState.errorMsgBody)
                                }
                                is Resource.Success -> {
                                    val subjectList = subjectListState.result.first()
                                    // Remembered so the confirmation dialog stays open across
                                    // recompositions until it is dismissed.
                                    val showConfirmDialog = remember {
                                        mutableStateOf(false)
                                    }

                                    // Built once per fetched list and kept across recompositions,
                                    // with every entry starting unselected; the step below then
                                    // marks the assigned subjects.
                                    val subjectMapList = remember(subjectList) {
                                        // Each entry carries the submapid, id and subjectname of
                                        // one fetched subject, so there is exactly one checkbox
                                        // row per fetched subject, in fetched order.
                                        subjectList.subjectlist.map { data ->
                                            SubjectInfo(
                                                false,
                                                0,
                                                data.submapid,
                                                data.id,
                                                data.subjectname
                                            )
                                        }
                                    }

                                    // Finds the subjects already assigned to the employee for the
                                    // selected class (matched on typeid) and section (matched on
                                    // subtypeid); a missing match at any step, including no
                                    // selection, yields null.
                                    val selectedSubjectList =
                                        employeeItem.classmap?.find { it.typeid == viewModel.selectedClass.value }
                                            ?.subtypes?.find { it.subtypeid == viewModel.selectedSection.value }?.subjectlist

                                    // Pre-select the subjects already assigned to the chosen class and section
                                    remember(subjectMapList, viewModel.selectedClass.value, viewModel.selectedSection.value) {
                                        // Each flag becomes whether its subjectid appears in the
                                        // assigned list, and a null list leaves every flag false.
                                        // For example, fetched subjects 1, 2 and 3 with assigned
                                        // [2] leave only subject 2 ticked. Because this runs only
                                        // when its keys change, ticks made by the user survive
                                        // ordinary recompositions but are reset if the class or
                                        // section changes.
                                        subjectMapList.forEach { it.isselected = selectedSubjectList?.any { subList -> subList.subjectid == it.subjectid }  == true }
                                    }

                                    Card(
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(10.dp),
                                        colors = CardDefaults.cardColors(containerColor = Color.White),
                                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                                        border = BorderStroke(
                                            0.1.dp,
                                            Color.LightGray
                                        )
                                    ) {
                                        // Holds three items: a plain heading, the titled checkbox
                                        // group, and the Update button with its dialog.
                                        LazyColumn(modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(10.dp), content = {
                                            item {
                                                Text(
                                                    text = "Manage Subject",
                                                    fontWeight = FontWeight.Bold,
                                                    style = MaterialTheme.typography.titleMedium
                                                )
                                            }
                                            
                                            item{
                                                // Repeats the class and section lookup to get
                                                // display names; an unmatched id leaves a name null,
                                                // which the template prints as the text null.
                                                val typeName = employeeItem.classmap?.find { it.typeid == viewModel.selectedClass.value }?.typename
                                                val subTypeName = employeeItem.classmap?.find { it.typeid == viewModel.selectedClass.value }?.subtypes?.find { it.subtypeid == viewModel.selectedSection.value }?.subtypename
                                                Text(text = "Manage Subject For ( $typeName - $subTypeName )",
                                                    fontWeight = FontWeight.Bold,
                                                    style = MaterialTheme.typography.titleMedium
                                                )
                                                // Spacing goes only between rows, never above the
                                                // first.
                                                subjectMapList.forEachIndexed { index, each ->
                                                    if (index != 0) {
                                                        Spacer(modifier = Modifier.height(10.dp))
                                                    }
                                                    // The click flips the flag directly on the
                                                    // remembered entry, which is what the confirm step
                                                    // later filters; the checkbox receives only the
                                                    // starting value.
                                                    CustomCheckBox(
                                                        text = each.subjectname,
                                                        initialState = each.isselected,
                                                        onClick = {
                                                            each.isselected = !each.isselected
                                                        }
                                                    )
                                                }
                                                Divider()
                                            }

                                            item {
                                                // The button only opens the confirmation dialog;
                                                // nothing is sent until the user confirms.
                                                Button(
                                                    onClick = {
                                                        showConfirmDialog.value = true
                                                    },
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(horizontal = 20.dp, vertical = 10.dp)
                                                ) {
                                                    Text("Update")
                                                }
                                                if (showConfirmDialog.value) {
                                                    // On confirm, the matching subtype's subject list in
                                                    // the loaded employee record is replaced in place by
                                                    // the ticked entries, and the whole record is passed
                                                    // to updateSubjects. If the class or section is not
                                                    // found, the safe-call assignment is skipped, but
                                                    // updateSubjects is still called with the record
                                                    // unchanged.
                                                    ManageStudentStatusConfirmationDialog(
                                                        "Are you sure want to update ?",
                                                        true,
                                                        onDismiss = {
                                                            showConfirmDialog.value = false
                                                        }, onConfirm = {
                                                            employeeItem.classmap?.find { it.typeid == viewModel.selectedClass.value }
                                                                ?.subtypes?.find { it.subtypeid == viewModel.selectedSection.value }
                                                                ?.subjectlist = subjectMapList.filter { it.isselected }
                                                            viewModel.updateSubjects(employeeItem)
                                                        })
                                                }
                                            }

                                        })
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                    else -> {}
                }
            }

            // Collected at the Box level, so the update outcome draws on top of whatever the
            // content branch shows.
            viewModel.updateEmployeeSubResult.collectAsState(null).value.let {
                when (it) {
                    is Resource.Loading -> {
                        // The empty dismiss handler keeps the dialog up until the result leaves
                        // Loading.
                        Dialog(onDismissRequest = {}) {
                            Box(
                                Modifier
                                    .height(100.dp)
                                    .fillMaxWidth(), contentAlignment = Alignment.Center){
                                Text("Updating..")
                            }
                        }
                    }
                    is Resource.Failure -> {
                        // The error message is reported, then the stored result is reset through
                        // the view model.
                        onAPIFailed(it.errorMsgBody)
                        viewModel.resetUpdateEmployeeSubResult()
                    }
                    is Resource.Success -> {
                        // Keyed on a constant, this effect runs once while Success stays in
                        // composition. It clears the class and section selection, resets the
                        // result, and pops back. This is the same cleanup the back handler
                        // performs, except that it does not reset the subject list.
                        LaunchedEffect(true){
                            viewModel.selectedClass.value = null
                            viewModel.selectedSection.value = null
                            viewModel.resetUpdateEmployeeSubResult()
                            navController.popBackStack()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
