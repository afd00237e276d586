/*
 * Turns a per-item key function into the index-based form a lazy list asks for, reading the item
 * from items.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype

class AssignmentTypeKeys(
    private val key: (Lookuptype) -> Any,
    private val items: List<Lookuptype>
) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
