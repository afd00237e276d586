/*
 * A no-argument callback whose body is empty, so invoking it does nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

private object SyllabusDeleteNoOp : () -> Unit {
    override fun invoke() {
    }
}
