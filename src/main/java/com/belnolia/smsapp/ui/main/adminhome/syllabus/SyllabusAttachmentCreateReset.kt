/*
 * Callback that forwards each invocation to the view model's resetAttachmentCreateResult.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

private class SyllabusAttachmentCreateReset(private val viewModel: SyllabusViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.resetAttachmentCreateResult()
    }
}
