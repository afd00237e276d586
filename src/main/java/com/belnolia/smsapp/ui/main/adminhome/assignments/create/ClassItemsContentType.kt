/*
 * Turns a per-class content-type function into the index-based form a lazy list asks for, reading
 * the class from items.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem

class ClassItemsContentType(private val contentType: (ClassInfoItem) -> Any?,private val items: List<ClassInfoItem>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
