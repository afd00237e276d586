/*
 * Reads the page count from the current renderer state, giving 0 while no renderer has been
 * produced yet.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.State

internal class PageCountSupplier(
    private val rendererDelegate: State<PdfRenderer?>
) : () -> Int {

    override fun invoke(): Int = rendererDelegate.value
        ?.pageCount ?: 0
}
