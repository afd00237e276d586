/*
 * Renders one selectable chip per assignment type into a lazy list. Each chip's selected state
 * comes from the shared asTypeId, and tapping a chip writes its id back to asTypeId, which
 * recomposes so that only the matching chip shows as selected.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.ui.common.appmessage.ChipAssignment

class AssignmentTypeChips(private val resource: Resource<LookupInfo>,private val asTypeId: MutableState<Int>) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The resource must already be a Success holding a non-null assignment type list, or the
        // cast or !! throws here.
        val data=(resource as Resource.Success<LookupInfo>).result.assignmenttype!!
        scope.items(data)
        { item ->
            val selected = asTypeId.value == item.id
            ChipAssignment(
                isSelected = selected,
                id = item.id,
                name = item.name!!,
                onChipSelected = {
                    asTypeId.value = it
                }
            )
        }
    }
}
