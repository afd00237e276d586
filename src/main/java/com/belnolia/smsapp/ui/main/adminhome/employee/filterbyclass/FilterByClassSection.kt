/*
 * Shows a class picker, then a section picker for the chosen class, and below them the employees
 * matching that choice. Two view model flows drive it: classList feeds the chips, and employeeList
 * carries the result of each getEmployees call. The chosen class and section ids are kept as
 * remembered strings, and every chip tap updates them and fetches again. Until a class is picked,
 * the employee area shows a prompt instead. Tapping an employee card opens that employee's info
 * screen.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.filterbyclass

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.filter.ClassChipGroup
import com.belnolia.smsapp.ui.common.filter.SectionChipGroup
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeInfoCard
import com.belnolia.smsapp.ui.main.adminhome.employee.filter.FilterByClassViewModel
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun FilterByClassSection(
    viewModel: FilterByClassViewModel,
    navController: NavController
) {
    AppTheme() {
        // Both selections hold a webappid as text, and an empty string means nothing is selected.
        // The lookups below and the employee area test for that empty value.
        var selectedClass by remember { mutableStateOf("") }
        var selectedSection by remember { mutableStateOf("") }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            viewModel.classList.collectAsState().value.let { resource ->
                when (resource) {
                    is Resource.Loading -> FullScreenProgressbar()
                    is Resource.Success -> {
                        val classList = resource.result as ArrayList<ClassInfoItem>
                        // Found by matching webappid text against selectedClass. It stays null
                        // until a class is chosen, or if that id is no longer in the list.
                        val selectedClassObj =
                            classList.find { it.webappid.toString() == selectedClass }

                        ClassChipGroup(
                            classList, selectedClassObj
                        ) { className ->
                            selectedSection = ""
                            selectedClass = className
                            // selectedSection was cleared just above, so this call always passes 0
                            // as the section. Changing the class therefore asks for the whole
                            // class's employees.
                            viewModel.getEmployees(
                                selectedClass,
                                if (selectedSection.isNotEmpty()) selectedSection else 0
                            )
                        }

                        if (selectedClass.isNotEmpty()) {
                            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                // Sections come from the class object found above, so they change
                                // whenever the selected class changes.
                                val sectionList = selectedClassObj?.section
                                val selectedSectionObj =
                                    sectionList?.find { it.webappid.toString() == selectedSection }
                                SectionChipGroup(sectionList as ArrayList<Section>, selectedSectionObj) { secName ->
                                    // Tapping the already selected section clears it
                                    if (selectedSection == secName) selectedSection = ""
                                    else selectedSection = secName
                                    // This runs after the toggle, so it sends the new section. For
                                    // example, tapping "3" while "3" is selected clears it and
                                    // sends 0, while tapping "3" while "2" is selected sends "3".
                                    viewModel.getEmployees(
                                        selectedClass,
                                        if (selectedSection.isNotEmpty()) selectedSection else 0
                                    )
                                }
                            }
                        }
                    }
                    is Resource.Failure -> onAPIFailed(resource.errorMsgBody)
                    else -> {}
                }
            }

            if (selectedClass.isNotEmpty()) {
                // The flow is only collected once a class is chosen. Before the first getEmployees
                // call it shows whatever starting value the view model holds.
                when (val resource = viewModel.employeeList.collectAsState().value) {
                    is Resource.Loading -> FullScreenProgressbar()
                    is Resource.Success -> {
                        val employeeList = resource.result
                        LazyColumn {
                            // Every card is placed inside one item, so the LazyColumn treats the
                            // whole list as a single element rather than one element per employee.
                            item {
                                employeeList.forEach { employeeInfo ->
                                    EmployeeInfoCard("classwise", employeeInfo) {
                                        // The route is the info route plus "/" plus the employee
                                        // id, for example ".../42" for id 42.
                                        navController.navigate(AdminAppScreen.EmployeeAdmin.Info.route + "/" + employeeInfo.id)
                                    }
                                }
                            }
                        }
                    }
                    is Resource.Failure -> {
                        // A failure message that contains "204" is shown as a no-employees
                        // message. Any other message is shown as received.
                        if (resource.errorMsgBody.contains("204"))
                            onAPIFailed("No Employee Found")
                        else
                            onAPIFailed(resource.errorMsgBody)
                    }
                    else -> {}
                }
            } else {
                // This shows the prompt through the same path used for errors.
                onAPIFailed("Please Select Class First")
            }
        }
    }
}
