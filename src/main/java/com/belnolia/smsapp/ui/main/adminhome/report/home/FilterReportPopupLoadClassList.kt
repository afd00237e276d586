/*
 * Passes the dependent field's defaultvalue to the view model's getClassList. Being suspend, it
 * must be called from a coroutine.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import com.belnolia.smsapp.data.models.reportfilter.Dependentfield

suspend fun filterReportPopupLoadClassList(
    viewModel: ReportHomeViewModel, dependentField: Dependentfield
) {
    viewModel.getClassList(dependentField.defaultvalue)
}
