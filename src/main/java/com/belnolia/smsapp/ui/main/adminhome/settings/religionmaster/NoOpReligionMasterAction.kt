/*
 * Defines a file-private singleton `() -> Unit` function object whose invocation does nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.religionmaster

private object NoOpReligionMasterAction : () -> Unit {
    override fun invoke() = Unit
}
