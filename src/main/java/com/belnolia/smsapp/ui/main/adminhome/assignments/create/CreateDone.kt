/*
 * Ends the create flow in three steps: it clears the view model's stored create result, refreshes
 * the page data, then pops back to the previous screen.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

fun createDone(viewModel: AssignmentEmpViewModel,navController: NavController){
    viewModel.resetCreateResult()
    viewModel.refreshPage()
    navController.popBackStack()
}
