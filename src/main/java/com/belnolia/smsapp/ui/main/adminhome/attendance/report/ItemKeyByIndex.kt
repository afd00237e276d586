/*
 * Maps a list index to the key of the item at that index.
 */
package com.belnolia.smsapp.ui.main.adminhome.attendance.report

internal class ItemKeyByIndex<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
