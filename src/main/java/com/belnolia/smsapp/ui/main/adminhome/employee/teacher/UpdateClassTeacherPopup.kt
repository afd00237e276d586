/*
 * Shows a bottom-aligned dialog where the user picks a class, then one of its sections, and then
 * assigns one employee as class teacher for that class and section. Data comes from two view-model
 * flows: classList feeds the class and section chip groups, and choosing a section calls
 * getSelEmployeeList, whose result arrives in selEmployeeList and drives the employee dropdown.
 * The chosen class and section are kept as local string state, where an empty string means nothing
 * is chosen, and picking a class clears the section. The current teacher is found from each
 * employee's classmap entries and preselected in the dropdown, and the button sends the chosen id
 * with the class and section to updateClassTeacher.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.teacher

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.ui.common.filter.ClassChipGroup
import com.belnolia.smsapp.ui.common.filter.SectionChipGroup
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel
import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.LookupDropDown
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Takes the view model that owns both lists and the update call, and onDismiss, which runs on the
 * dialog's own dismiss request and on any tap outside the card.
 */
@Composable
fun UpdateClassTeacherPopup(viewModel: EmployeeHomeViewModel, onDismiss: () -> Unit) {
    // Both keys hold webappid values as strings and are compared with toString() against the class
    // and section lists; an empty string means no choice yet and hides the controls that depend on
    // it.
    var selectedClass by remember { mutableStateOf("") }
    var selectedSection by remember { mutableStateOf("") }

    // usePlatformDefaultWidth = false lets the content span the whole window, so the outer column
    // can act as a full-screen tap area and the card can set its own 95% width.
    Dialog(onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // Fills the window and pushes the card to the bottom; a tap anywhere on this transparent
        // area closes the dialog.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .background(Color.Transparent)
                .clickable { onDismiss() },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // The empty click handler consumes taps on the card so they never reach the outer
            // column's dismiss handler.
            Card(modifier = Modifier
                .fillMaxWidth(0.95f)
                .clickable(onClick = {})
            )
            {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A short rounded bar centred at the top of the card, drawn with a Divider six
                    // dp tall and fifty dp wide.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp)
                            .background(Color.White),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Divider(
                            color = mainColor,
                            modifier = Modifier
                                .height(6.dp)

                                .width(50.dp)
                                .clip(RoundedCornerShape(3.dp))
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        "Update Class Teachers",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                        color = mainColor,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp)
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    // Reading the flow with collectAsState recomposes this block on every
                    // emission, switching between the spinner, the error handler and the chip
                    // groups.
                    when (val classListResource =
                        viewModel.classList.collectAsState().value) {
                        is Resource.Loading -> {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                        is Resource.Failure -> {
                            // When the class list fails, the raw error body goes to onAPIFailed
                            // and nothing else is drawn in this part of the card.
                            onAPIFailed(classListResource.errorMsgBody)
                        }
                        is Resource.Success -> {
                            val classList = classListResource.result
                            // Matches the chosen key back to a class item so the chip group can
                            // mark it; this is null when no class is chosen or the key is not in
                            // the list.
                            val selClass = classList.find {
                                it.webappid.toString() == selectedClass
                            }
                            ClassChipGroup(
                                classInfoItemArray = classList as ArrayList<ClassInfoItem>,
                                selectedClass = selClass
                            ) {
                                // Choosing a class clears the section, so a section key from the
                                // previous class is never paired with the new one; the employee
                                // list is not fetched again until a section is chosen.
                                selectedClass = it
                                selectedSection = ""
                            }
                            // Sections are offered only once a class is chosen, and they come from
                            // that class's own section list.
                            if (selectedClass.isNotEmpty()) {
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // Looks up the chosen class again and then the section whose
                                    // key matches selectedSection; right after a class change
                                    // selectedSection is empty, so this is null and no chip is
                                    // marked.
                                    val selSection =
                                        classList.find { it.webappid.toString() == selectedClass }?.section?.find {
                                            it.webappid.toString() == selectedSection
                                        }
                                    SectionChipGroup(
                                        sectionInfoList = classList.find { it.webappid.toString() == selectedClass }?.section as ArrayList<Section>,
                                        selectedSection = selSection
                                    ) {
                                        selectedSection = it

                                        // The assignment above updates the snapshot state at once,
                                        // so this call receives the new section key together with
                                        // the current class key; its result arrives through
                                        // selEmployeeList.
                                        viewModel.getSelEmployeeList(
                                            selectedClass,
                                            selectedSection
                                        )
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.height(20.dp))

                            // This list is read whatever class or section is shown, so after a
                            // class change it can still hold the result for the previous section;
                            // the section check further down keeps the dropdown hidden until a
                            // section is picked again.
                            when (val selEmployeeList = viewModel.selEmployeeList.collectAsState().value ) {
                                is Resource.Loading -> {
                                    CircularProgressIndicator()
                                }
                                is Resource.Failure -> {
                                    // An error body containing "204" is shown as "No Employees
                                    // Found"; any other failure text is passed through unchanged.
                                    if (selEmployeeList.errorMsgBody.contains("204")) {
                                        onAPIFailed("No Employees Found")
                                    } else {
                                        onAPIFailed(selEmployeeList.errorMsgBody)
                                    }
                                }
                                is Resource.Success -> {
                                    val employees = selEmployeeList.result
                                    // An empty success result shows nothing below the section
                                    // chips.
                                    if (employees.isNotEmpty())
                                    {
                                        // Remembered at this position, so it keeps its last value
                                        // across recompositions and starts at 0, which matches no
                                        // employee unless one has id 0.
                                        var employeeId by remember {
                                            mutableStateOf(
                                                0
                                            )
                                        }

                                        // Employee currently mapped as class teacher of the selected class
                                        employees.forEach { employee ->
                                            employee.classmap?.forEach { mainType ->
                                                val classItem =
                                                    classList.find { result ->
                                                        result.webappid == selectedClass
                                                    }
                                                // For each classmap entry whose typeid equals the id
                                                // of the class whose webappid equals selectedClass,
                                                // any subtype flagged istrue marks that employee as
                                                // the current teacher; the section itself is not
                                                // compared here.
                                                if (mainType.typeid == classItem?.id) {
                                                    mainType.subtypes.forEach {
                                                        if (it.istrue)
                                                            // Every match overwrites employeeId, so the last
                                                            // matching employee in list order wins; for example,
                                                            // if employees 7 and 12 both match, employeeId ends
                                                            // as 12.
                                                            employeeId = employee.id!!
                                                    }
                                                }
                                            }
                                        }

                                        // This is null while employeeId holds 0 or an id that is
                                        // not in this list.
                                        val selected = employees.find {
                                            it.id == employeeId
                                        }

                                        // The initial value is computed only the first time this
                                        // position composes; later changes to employeeId do not
                                        // replace it, and after that only onSelected does. With no
                                        // match it starts as id "" and text "", the pair that
                                        // disables the button. A name joins first, middle and last
                                        // with spaces and trims the ends, and a missing part
                                        // becomes an empty string; for example, null, null, "Rao"
                                        // gives "Rao".
                                        var selectedItemData by remember {
                                            mutableStateOf(
                                                DropDownItemData(
                                                    selected?.id?.toString() ?: "",
                                                    "${selected?.firstname ?: ""} ${selected?.middlename ?: ""} ${selected?.lastname ?: ""}".trim()
                                                )
                                            )
                                        }

                                        // Hides the status text, the dropdown and the button until
                                        // both a class and a section are chosen.
                                        if (selectedClass.isNotEmpty() && selectedSection.isNotEmpty())
                                        {

                                            // The status text follows the current dropdown
                                            // selection, not employeeId, so picking someone in the
                                            // dropdown switches it to "Class Teacher Already
                                            // Assigned" before anything is saved.
                                            Text(text = if (selectedItemData.id.isNullOrEmpty()) "No Class Teacher Assigned" else "Class Teacher Already Assigned",
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(start = 25.dp),
                                                textAlign = TextAlign.Start,
                                                style = MaterialTheme.typography.bodySmall)

                                            // Lists every employee in the result with the same id
                                            // and name format as the preselection, so the
                                            // preselected item can match an entry; choosing an
                                            // entry replaces selectedItemData.
                                            LookupDropDown(
                                                isReq = false,
                                                label = "Employee",
                                                selected = selectedItemData,
                                                list = employees.map {
                                                    DropDownItemData(
                                                        it.id.toString(),
                                                        "${it.firstname ?: ""} ${it.middlename ?: ""} ${it.lastname ?: ""}".trim()
                                                    )
                                                },
                                                onSelected = {
                                                    selectedItemData = DropDownItemData(it.id, it.text)
                                                }
                                            )

                                            Spacer(modifier = Modifier.height(5.dp))

                                            // Sends the dropdown's id converted with toInt(), and
                                            // falls back to employeeId only when that id is empty,
                                            // together with the current class and section keys.
                                            // The button is enabled whenever selectedItemData
                                            // differs from an item with an empty id and empty
                                            // text.
                                            Button(
                                                onClick = {
                                                    viewModel.updateClassTeacher(
                                                        if (!selectedItemData.id.isNullOrEmpty()) selectedItemData.id.toInt() else employeeId,
                                                        selectedClass,
                                                        selectedSection
                                                    )
                                                },
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(10.dp),
                                                enabled = selectedItemData != DropDownItemData("", "")
                                            ) {
                                                Text("Update Class Teacher")
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }

                            // Bottom spacing after the employee area, drawn whatever state the
                            // employee list is in.
                            Spacer(modifier = Modifier.height(10.dp))
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
