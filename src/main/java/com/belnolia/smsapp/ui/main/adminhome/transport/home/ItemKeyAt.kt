/*
 * Turns a lazy-list index into an item key by passing items[index] to key; out-of-range indexes
 * throw.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import com.belnolia.smsapp.data.models.transport.TransportRoute

private class ItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<TransportRoute>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
