/*
 * Maps a list position to a non-null key by applying the key function to the Transactionlist
 * stored at that index.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import com.belnolia.smsapp.data.models.feetransinfo.Transactionlist

class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Transactionlist>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any = key(items[index])
}
