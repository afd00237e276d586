/*
 * Stateless zero-argument callback whose invoke does nothing, kept as one shared object instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

internal object NoOpLambda : Function0<Unit> {
	override operator fun invoke() {}
}
