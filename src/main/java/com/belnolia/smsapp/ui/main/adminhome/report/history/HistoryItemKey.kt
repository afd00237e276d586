/*
 * Turns a list index into a list key by applying key to items[index].
 */
package com.belnolia.smsapp.ui.main.adminhome.report.history

class HistoryItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
