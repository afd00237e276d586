/*
 * Callback that forwards each invocation to the view model's resetAttachmentDeleteResult.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

private class SyllabusAttachmentDeleteReset(private val viewModel: SyllabusViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.resetAttachmentDeleteResult()
    }
}
