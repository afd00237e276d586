/*
 * Turns a key function over items into one over indexes by reading items[index]; an out-of-range
 * index throws.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

internal class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
