/*
 * Reports the page count of the PdfRenderer held in a Compose State, or 0 while that State holds
 * null.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

class PdfViewerPageCount(
    private val rendererDelegate: State<PdfRenderer?>
) :
    Function0<Int> {

    override fun invoke(): Int {
        val renderer by rendererDelegate
        return renderer?.pageCount ?: 0
    }

}
