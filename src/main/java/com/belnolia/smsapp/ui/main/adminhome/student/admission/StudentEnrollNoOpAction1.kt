/*
 * An action that does nothing when invoked and returns Unit.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

@Suppress("FunctionName")
private object StudentEnrollNoOpAction1 : () -> Unit {
    override fun invoke() = Unit
}
