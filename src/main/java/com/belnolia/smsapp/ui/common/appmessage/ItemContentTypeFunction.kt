package com.belnolia.smsapp.ui.common.appmessage

// Maps a list index to the content type of the item at that index.
class ItemContentTypeFunction(private val contentType: ((Any?) -> Any?), private val items: List<Any?>) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }

}
