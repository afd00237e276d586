package com.belnolia.smsapp.ui.main.adminhome.employee.manage

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Suspended and exited employees. The view model loads the suspended list first, so the filter
 * starts at 3; the Enroll and Mark Exit actions on each card go through changeStatus.
 */
@Composable
fun EmployeeManageScreen(parentViewModel: EmployeeManageViewModel, navController: NavController) {
    AppTheme {
        val selectedFilter = remember { mutableStateOf(3) }

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            EmployeeManageLazyContent(parentViewModel, selectedFilter)
        }

        // changeStatus reloads the dashboard and the suspended list itself.
        when (val status = parentViewModel.statusResult.collectAsState().value) {
            is Resource.Loading -> Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }
            is Resource.Failure -> onAPIFailed(status.errorMsgBody)
            else -> {}
        }
    }
}
