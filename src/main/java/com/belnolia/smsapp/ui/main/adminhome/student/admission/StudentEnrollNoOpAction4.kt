/*
 * An action whose invocation does nothing and simply returns Unit.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

@Suppress("FunctionName")
private object StudentEnrollNoOpAction4 : () -> Unit {
    override fun invoke() = Unit
}
