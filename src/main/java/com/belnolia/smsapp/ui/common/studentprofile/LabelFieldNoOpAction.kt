/*
 * A no-argument callback whose invocation has no effect at all.
 */
package com.belnolia.smsapp.ui.common.studentprofile

private class LabelFieldNoOpAction : Function0<Unit> {
    override operator fun invoke() {}
}
