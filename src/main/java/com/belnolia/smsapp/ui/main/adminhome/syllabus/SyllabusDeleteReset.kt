/*
 * Callback that forwards each invocation to the view model's resetSyllabusDeleteResult.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

private class SyllabusDeleteReset(private val viewModel: SyllabusViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.resetSyllabusDeleteResult()
    }
}
