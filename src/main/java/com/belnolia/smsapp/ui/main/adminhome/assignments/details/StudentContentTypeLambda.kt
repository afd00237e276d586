/*
 * Maps a list index to its item's content type by applying the given function.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

class StudentContentTypeLambda(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
