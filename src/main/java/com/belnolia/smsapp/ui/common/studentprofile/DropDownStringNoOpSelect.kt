/*
 * A string callback that ignores its argument and does nothing.
 */
package com.belnolia.smsapp.ui.common.studentprofile

private class DropDownStringNoOpSelect : Function1<String, Unit> {
    override operator fun invoke(it: String) {}
}
