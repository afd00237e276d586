/*
 * Maps an index to the key of the item at that index; an index out of range throws.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

class KeyedItemAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
