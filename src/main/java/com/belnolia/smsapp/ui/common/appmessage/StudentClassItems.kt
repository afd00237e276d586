/*
 * Fills a lazy list with one chip per class from a loaded resource and marks the chip whose id
 * matches the selected class. Tapping a chip stores its id as the selected class and sets the
 * selected section to 0.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem

class StudentClassItems(
    private val resource: Resource<ArrayList<ClassInfoItem>>,
    private val selClassId: MutableState<Int?>,
    private val selSectionId: MutableState<Int?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.apply {
            // Callers must pass a Success resource, because any other state fails this unchecked
            // cast.
            val data = (resource as Resource.Success).result
            items(
                items = data,
                itemContent = { item ->
                    ChipAssignment(
                        isSelected = item.id == selClassId.value,
                        item.id,
                        "Class - ${item.classname}"
                    ) {
                        // Selecting another class resets the section choice
                        selClassId.value = it as Int
                        selSectionId.value = 0
                    }
                }
            )
        }
    }
}
