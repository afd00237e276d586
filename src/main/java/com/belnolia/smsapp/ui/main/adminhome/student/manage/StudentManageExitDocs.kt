/*
 * Declares a composable screen function that takes the student-manage view model and a navigation
 * controller; its body emits no UI.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun studentManageExitDocs(viewModel: StudentManageViewModel, navController: NavController) {
}
