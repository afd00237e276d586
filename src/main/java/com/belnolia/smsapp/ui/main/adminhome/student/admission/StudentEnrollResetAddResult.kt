/*
 * Suspending call that resets the view model's student add result.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

@Suppress("FunctionName")
private suspend fun StudentEnrollResetAddResult(
    viewModel: StudentEnrollViewModel,
) {
    viewModel.resetStudentAddResult()
}
