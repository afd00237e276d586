/*
 * String callback for the date picker whose invoke ignores its argument.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.payment

internal object PaypreviewDatePickerNoOpAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
