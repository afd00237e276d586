/*
 * Callback that forwards each invocation to the view model's resetSyllabusCreateResult.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

private class SyllabusCreateReset(private val viewModel: SyllabusViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.resetSyllabusCreateResult()
    }
}
