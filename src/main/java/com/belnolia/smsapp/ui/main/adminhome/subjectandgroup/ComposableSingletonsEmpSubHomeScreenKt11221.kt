/*
 * Provides a singleton () -> Unit whose invocation has no effect and returns Unit.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup

internal object ComposableSingletonsEmpSubHomeScreenKt11221 : Function0<Unit> {
    override fun invoke() {
    }
}
