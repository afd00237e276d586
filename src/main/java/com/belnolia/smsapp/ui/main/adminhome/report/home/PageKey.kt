/*
 * Builds the "uri-index" string key for each page index.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.net.Uri

private class PageKey(private val uri: Uri) : (Int) -> String {
    override fun invoke(index: Int): String = "$uri-$index"
}
