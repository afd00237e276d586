/*
 * Shows a card where the user picks which class sections an app message goes to, then saves that
 * choice. It waits on two view model flows in turn: the message item, whose first entry supplies
 * the current mapping, and the class list, which becomes MainType entries with one Subtype per
 * section. Checkbox clicks flip isselected on those Subtype objects in place. Confirming the
 * dialog copies the checked sections into the message's classInfo and asks the view model to
 * update it. A third flow, the update result, is then watched to show progress, report a failure,
 * or refresh and go back on success.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.data.models.employee.MainType
import com.belnolia.smsapp.data.models.employee.Subtype
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.CustomCheckBox
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun AppMessageClassSectionScreen(
    viewModel: AppMessageViewModel,
    navController: NavController
) {
    // Kept outside AppTheme and the data branches so the dialog's open state survives
    // recomposition while the flows change; Submit sets it and the dialog's dismiss clears it.
    var isUpdateConfirm by remember {
        mutableStateOf(value = false)
    }
    AppTheme {
        val appMessageData by viewModel.appMessageItem.collectAsState()
        when(appMessageData){
            is Resource.Loading -> {
                FullScreenProgressbar()
            }
            is Resource.Failure -> {

            }
            is Resource.Success -> {
                // Only the first item of the successful list is used, so the list must hold at
                // least one message. The cast repeats what the when branch checked because
                // appMessageData is a delegated property and cannot be smart cast.
                val appMessage = (appMessageData as Resource.Success<List<AppMessageItem>>).result.first()
                val apiSectionData by viewModel.classSectionList.collectAsState()
                // Binding the value to sectionData lets the branches below use it as Failure or
                // Success without a cast.
                when(val sectionData = apiSectionData) {
                    is Resource.Loading -> {
                        FullScreenProgressbar()
                    }
                    is Resource.Failure -> {
                        onAPIFailed(sectionData.errorMsgBody, false)
                    }
                    is Resource.Success -> {
                        // Remembered with no keys, so the MainType list is built from the first
                        // successful class result and is not rebuilt from later emissions while
                        // this branch stays in composition. A class with a null section list gets
                        // an empty subtype list, and each section's id and name become subtypeid
                        // and subtypename.
                        val apiList =
                            remember {
                                mutableStateOf(
                                    sectionData.result.map {
                                        MainType(
                                            it.section?.map { section ->
                                                Subtype(subtypeid = section.id, subtypename = section.sectionname)
                                            } ?: listOf(),
                                            it.id,
                                            it.classname
                                        )
                                    }.toMutableList()
                                )
                            }
                        val classInfo = appMessage.classInfo
                        // Sections already mapped to the message start out selected
                        val selectedList =
                            remember {
                                // A section is checked only when classInfo has a class with the
                                // same typeid and that class lists a subtype with the same
                                // subtypeid. For example, classInfo holding class 3 with section 7
                                // marks section 7 of class 3 checked, and leaves its section 8 and
                                // every section of other classes unchecked.
                                if (classInfo != null) {
                                    apiList.value.map { type ->
                                        type.copy(
                                            subtypes = type.subtypes.map { subtype ->
                                                subtype.copy(
                                                    isselected = classInfo.any { mappedType -> mappedType.typeid == type.typeid } &&
                                                        classInfo.find { mappedType -> mappedType.typeid == type.typeid }?.subtypes?.any { sub -> sub.subtypeid == subtype.subtypeid } ?: false
                                                )
                                            }
                                        )
                                    }.toMutableList()
                                } else {
                                    // With no saved mapping the apiList entries are used as they
                                    // are, keeping whatever isselected value each Subtype was
                                    // constructed with.
                                    apiList.value.toMutableList()
                                }
                            }

                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            colors = CardDefaults.cardColors(Color.White),
                            elevation = CardDefaults.cardElevation(
                                defaultElevation = 1.dp,
                            ),
                            border = BorderStroke(0.1.dp, Color.LightGray)
                        ) {
                            LazyColumn(modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)){
                                // The header and every class block sit in one lazy item, so all
                                // classes are composed together rather than one item per class.
                                item {
                                    Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = "Manage Class",
                                            modifier = Modifier
                                                .border(
                                                    width = 1.dp,
                                                    color = Color.LightGray,
                                                    shape = CircleShape
                                                )
                                                .padding(2.dp)
                                                .padding(horizontal = 10.dp),
                                            fontSize = 15.sp,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center,
                                            style = MaterialTheme.typography.titleSmall
                                        )
                                    }
                                    // A spacer separates each class from the one before it,
                                    // skipping the first so the header sits directly above the
                                    // first class.
                                    selectedList.forEachIndexed { position, parentItem ->
                                        if(position != 0){
                                            Spacer(modifier = Modifier.height(10.dp))
                                        }
                                        Text(
                                            text = "Class - ${parentItem.typename}",
                                            fontSize = 17.sp, style = MaterialTheme.typography.titleMedium
                                        )
                                        // Each click flips isselected on the Subtype object held
                                        // in selectedList rather than on Compose state. The
                                        // confirm handler below reads those flags, and
                                        // CustomCheckBox is given only the starting value.
                                        parentItem.subtypes.forEach { sub ->
                                            CustomCheckBox(text = "Section - ${sub.subtypename}", initialState = sub.isselected, onClick = { sub.isselected = !sub.isselected })
                                        }
                                        Divider()
                                    }
                                }

                                item {
                                    // Submit only opens the confirmation dialog; nothing is sent
                                    // until the dialog is confirmed.
                                    Button(onClick = {
                                        isUpdateConfirm = true
                                    }, modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 20.dp, vertical = 10.dp)) {
                                        Text(text = "Submit", style = MaterialTheme.typography.titleMedium)
                                    }

                                    if(isUpdateConfirm){
                                        ManageStudentStatusConfirmationDialog(
                                            message = "Are you sure want to update ?",
                                            isDelete = true,
                                            onDismiss = { isUpdateConfirm = false }) {
                                            // Every class is kept, each with just its checked
                                            // sections, so a class with nothing checked is sent
                                            // with an empty subtype list. For example, section 7
                                            // checked and section 8 unchecked under class 3 give
                                            // class 3 with only section 7.
                                            val updatedList = selectedList.map { type ->
                                                MainType(
                                                    subtypes = type.subtypes.filter { sub -> sub.isselected && type.subtypes.isNotEmpty() },
                                                    typeid = type.typeid,
                                                    typename = type.typename
                                                )
                                            }
                                            // The chosen mapping is written onto the message
                                            // object taken from the view model state, and that
                                            // whole object is passed to the update under the key
                                            // name class. The id must be non-null here or the call
                                            // throws.
                                            appMessage.classInfo = updatedList
                                            viewModel.msgUpdateClassMapping(id = appMessage.id!!, keyname = "class", item = appMessage)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }

        // This result is observed after the content above, whichever branch that content took, so
        // the progress dialog, failure report and navigation appear on top of whatever is shown.
        val updateAppMessage = viewModel.updateAppMessageResult.collectAsState().value
        when(updateAppMessage){
            is Resource.Loading -> {
                ProgressDialogNonCancelable()
            }
            is Resource.Failure -> {
                // On failure the update result is reset and the error reported without leaving the
                // screen, so the remembered selections stay in place for another Submit.
                viewModel.resetUpdateAppMessageResult()
                onAPIFailed(callingfrom = updateAppMessage.errorMsgBody, isError = false)
            }
            is Resource.Success -> {
                // On success the view model is reset and asked to refresh before this screen is
                // popped off the back stack.
                viewModel.resetUpdateAppMessageResult()
                viewModel.refreshPage()
                navController.popBackStack()
            }
            else -> Unit
        }
    }
}
