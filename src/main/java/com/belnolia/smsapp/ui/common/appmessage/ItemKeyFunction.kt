/*
 * Turns a list index into a key by passing the item at that index to the key function.
 */
package com.belnolia.smsapp.ui.common.appmessage

class ItemKeyFunction(private val key: ((Any?) -> Any), private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(item)
    }

}
