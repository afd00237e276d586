/*
 * Builds lazy list item keys; for example, index 3 gives "pdf-3".
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

object PdfPageIndexKey : (Int) -> Any {

    override fun invoke(i: Int): Any {
        return "pdf-$i"
    }
}
