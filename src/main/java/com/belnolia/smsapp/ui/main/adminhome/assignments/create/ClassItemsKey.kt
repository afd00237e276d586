/*
 * Turns a per-class key function into the index-based form a lazy list asks for, reading the class
 * from items.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem

class ClassItemsKey(
    private val key: (ClassInfoItem) -> Any,
    private val items: List<ClassInfoItem>
) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
