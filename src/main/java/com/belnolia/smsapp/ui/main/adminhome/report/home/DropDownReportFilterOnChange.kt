/*
 * A string callback that does nothing; each value passed to it is dropped.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

object DropDownReportFilterOnChange : (String) -> Unit {
    override fun invoke(value: String) {}
}
