/*
 * Singleton action of type () -> Unit whose invocation has no effect.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
