/*
 * Returns the key computed for the item at a list position.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

private class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
