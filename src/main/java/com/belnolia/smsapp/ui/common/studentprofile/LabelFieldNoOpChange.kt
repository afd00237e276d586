/*
 * A text-change callback that ignores the text it receives.
 */
package com.belnolia.smsapp.ui.common.studentprofile

private class LabelFieldNoOpChange : Function1<String, Unit> {
    override operator fun invoke(it: String) {}
}
