/*
 * Callback that forwards each invocation to the view model's resetSyllabusPublishResult.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

private class SyllabusPublishReset(private val viewModel: SyllabusViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.resetSyllabusPublishResult()
    }
}
