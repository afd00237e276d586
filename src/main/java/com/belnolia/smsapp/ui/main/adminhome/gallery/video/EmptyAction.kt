/*
 * Supplies a shared zero-argument callback whose invocation does nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery.video

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
