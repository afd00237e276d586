/*
 * Shows the admin's employee directory: a searchable list with a summary card of totals per gender
 * and a button that opens employee enrollment. EmployeeHomeScreen collects the employee list from
 * the view model and shows a spinner, an error or the list. Once data arrives it keeps two shared
 * states: an unfiltered base list and a filtered list. EmployeeSearchBar rewrites the filtered
 * list from the base list as the user types. EmployeeList, EmployeeSummaryCard and
 * EmployeeGenderCount all read only the filtered list, so the counts and rows always follow the
 * current search.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.getGenderColor

@Composable
fun EmployeeHomeScreen(viewModel: EmployeeHomeViewModel, navController: NavController) {

    AppTheme {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // collectAsState subscribes to the view model's flow, so a new Resource value
            // recomposes this block and picks one branch.
            when (val employeeList = viewModel.employeeList.collectAsState().value) {
                is Resource.Loading -> FullScreenProgressbar()
                is Resource.Failure -> onAPIFailed("Try Again", false)
                is Resource.Success -> {

                    // Both lists are remembered inside the Success branch, so they live only while
                    // that branch stays in composition. baseList holds the full result and is
                    // never filtered. empList is what the search bar writes and what the list and
                    // summary read.
                    val baseList = remember { mutableStateOf(listOf<EmployeeInfoItem>()) }
                    val empList = remember { mutableStateOf(listOf<EmployeeInfoItem>()) }

                    // The constant key makes this effect run once when the Success branch first
                    // composes. It copies the result into baseList and starts empList as the same
                    // unfiltered list. Until it runs, both lists are empty.
                    LaunchedEffect(true)
                    {
                        baseList.value = employeeList.result.toMutableList()
                        empList.value = baseList.value
                    }


                    Column {

                        EmployeeSearchBar(baseList, empList)

                        // This checks the filtered list, so a search with no match calls
                        // onAPIFailed too. The list below is still composed, so the summary card
                        // shows zero totals.
                        if (empList.value.isEmpty()) onAPIFailed("No Employee Found", false)
                        EmployeeList(empList, navController)
                    }
                }

                is Resource.Failure -> onAPIFailed("Try Again", false)
                else -> {}
            }

            // The button is declared after the content in the same Box, so it draws on top at the
            // bottom-end corner in every loading state.
            FloatingActionButton(
                onClick = { navController.navigate(AdminAppScreen.EmployeeEnrollMent.Home.route) },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp)
            ) {
                Text(text = "Add")
            }
        }
    }
}

/**
 * The typed text stays local to this composable. Only the resulting filtered list is passed out
 * through empList.
 */
@Composable
private fun EmployeeSearchBar(
    baseList: MutableState<List<EmployeeInfoItem>>,
    empList: MutableState<List<EmployeeInfoItem>>
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 30.dp
        ),
    ) {
        var searchText by remember { mutableStateOf("") }
        TextField(
            value = searchText,
            onValueChange = {
                searchText = it
                if (searchText.isNotEmpty()) {
                    // The match is a case-insensitive substring test on the first, last and middle
                    // name, and a null name never matches. For example, typing "AN" keeps an
                    // employee whose first name is "Joanna", because "joanna" contains "an".
                    empList.value = baseList.value.filter { emp ->

                        listOf(emp.firstname, emp.lastname, emp.middlename).any { name ->
                            name?.lowercase()?.contains(searchText.lowercase()) == true
                        }
                    }.toMutableList()
                } else {
                    // Clearing the text by backspacing puts back the whole base list, which
                    // matches what the clear icon does.
                    empList.value = baseList.value
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            placeholder = { Text(text = "Search") },
            leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = "") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            trailingIcon = {
                ClearSearchIcon(searchText, onClearClick = {
                    searchText = ""; empList.value = baseList.value
                })
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.White,
                cursorColor = mainColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}

/**
 * The total is the size of the filtered list, so with a search active it counts only the matching
 * employees.
 */
@Composable
fun EmployeeSummaryCard(
    empList: MutableState<List<EmployeeInfoItem>>
) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 30.dp
        ),
    ) {

        Spacer(modifier = Modifier.height(5.dp))


        Text(
            text = "Total Employees ( " + empList.value.size + " )",
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )

        HorizontalDivider()
        EmployeeGenderSummary(empList)
        Spacer(modifier = Modifier.height(5.dp))
    }
}

/**
 * Shows one count per gender label side by side. Employees whose gender matches neither label are
 * counted in the total only.
 */
@Composable
private fun EmployeeGenderSummary(empList: MutableState<List<EmployeeInfoItem>>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        EmployeeGenderCount(empList, "Male")
        EmployeeGenderCount(empList, "Female")
    }
}

/**
 * Each row shows a colored dot from getGenderColor for the label, followed by a count of matching
 * employees in the filtered list.
 */
@Composable
private fun EmployeeGenderCount(
    empList: MutableState<List<EmployeeInfoItem>>,
    gender: String
) {

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(getGenderColor(gender), CircleShape)
                .border(
                    8.dp, Color.Transparent, CircleShape,
                )
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The comparison lowercases both the gender's enum name and the label. A gender named
        // "FEMALE" therefore counts under "Female". A null gender counts under no label.
        Text(
            text = gender + " - " + empList.value.count { emp ->
                emp.gender?.name?.lowercase() == gender.lowercase()
            }, modifier = Modifier.padding(top = 4.dp),
            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall
        )
    }
}


/**
 * The clear icon is visible only while there is text. Clicking it hands control to onClearClick,
 * which the search bar uses to reset both the text and the list.
 */
@Composable
internal fun ClearSearchIcon(searchText: String, onClearClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // AnimatedVisibility fades the icon in and out when searchText becomes non-empty or empty.
        AnimatedVisibility(visible = searchText.isNotEmpty()) {
            Icon(imageVector = Icons.Filled.Clear,
                contentDescription = "",
                Modifier.clickable {
                    onClearClick()
                }, tint = mainColor)
        }
    }
}

/**
 * The summary card is the first lazy item, so it scrolls away with the rows instead of staying
 * fixed.
 */
@Composable
private fun EmployeeList(
    empList: MutableState<List<EmployeeInfoItem>>,
    navController: NavController,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        item {
            EmployeeSummaryCard(empList)
        }
        // Each row navigates to the info route with "/" and the employee id appended. An id of 42,
        // for example, gives the info route followed by "/42".
        items(empList.value) { emp ->

            EmployeeInfoCard(
                "", info = emp,
                onInfoClick = {
                    navController.navigate(AdminAppScreen.EmployeeAdmin.Info.route + "/" + emp.id)
                }
            )
        }
    }
}
