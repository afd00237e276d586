/*
 * Builds a key for each page from the URI and the page index; for example, index 3 gives
 * "<uri>-3".
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.net.Uri

internal class UriIndexFormatter(private val uri: Uri) : (Int) -> String {

    override fun invoke(index: Int): String {
        return "$uri-$index"
    }
}
