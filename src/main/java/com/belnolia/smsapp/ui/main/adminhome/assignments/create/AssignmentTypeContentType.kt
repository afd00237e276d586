/*
 * Turns a per-item content-type function into the index-based form a lazy list asks for, reading
 * the item from items.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype

class AssignmentTypeContentType(private val contentType: (Lookuptype) -> Any?,private val items: List<Lookuptype>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
