/*
 * Holds one stateless () -> Unit object; calling it performs no work at all.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup

internal object ComposableSingletonsEmpSubHomeScreenKt11231 : Function0<Unit> {
    override fun invoke() {
    }
}
