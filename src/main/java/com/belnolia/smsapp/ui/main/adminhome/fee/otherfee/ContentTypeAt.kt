/*
 * Maps an index to the content type of the item at that index; an index out of range throws.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

class ContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
