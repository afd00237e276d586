/*
 * Supplies one shared no-argument function, usable as () -> Unit, that does nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup

internal object ComposableSingletonsEmpSubHomeScreenKt11211 : Function0<Unit> {
    override fun invoke() {
    }
}
