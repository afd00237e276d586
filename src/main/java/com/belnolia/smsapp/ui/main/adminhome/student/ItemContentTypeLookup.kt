/*
 * Applies contentType to the item at a list position; bad indexes throw.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

private class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
