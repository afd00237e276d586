/*
 * Shows the staff directory by collecting the view model's employee list state and drawing a
 * progress indicator, a retry failure message, or a scrolling list of staff cards, depending on
 * the current Resource state. Because the state is read through collectAsState, each new value the
 * view model emits recomposes this screen with the matching branch.
 */
package com.belnolia.smsapp.ui.main.employeehome.staffdirectory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun StaffDirectoryScreen(viewModel: StaffViewModel, navController: NavController, callFrom: Int) {

    AppTheme {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

            // A null value, which is the state before any load is set, falls through to the else
            // branch and draws nothing.
            when (val staffList = viewModel.employeeList.collectAsState().value) {

                is Resource.Loading -> FullScreenProgressbar()

                is Resource.Failure -> {
                    onAPIFailed("Try Again", false)
                }

                is Resource.Success -> {
                    EmployeeList(empList = staffList.result, navController)
                }

                is Resource.Failure -> onAPIFailed("Try Again", false)

                else -> {}
            }

        }
    }
}

@Composable
private fun EmployeeList(empList: List<EmployeeInfoItem>, navController: NavController) {

    // Rows are built lazily by index, so only visible StaffCards are composed; an empty list shows
    // an empty column.
    LazyColumn(modifier = Modifier.fillMaxSize(), content = {
        items(count = empList.size) { index ->
            StaffCard(empList[index], navController) {
            }
        }
    })
}
