/*
 * Maps a list position to a content type by passing the Transactionlist at that index to the
 * supplied contentType function.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import com.belnolia.smsapp.data.models.feetransinfo.Transactionlist

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Transactionlist>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
