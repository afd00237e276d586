/*
 * Zero-argument callback whose invocation has no effect and returns Unit.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

private object AddSyllabusPopupDialogNoOp : () -> Unit {
    override fun invoke() = Unit
}
