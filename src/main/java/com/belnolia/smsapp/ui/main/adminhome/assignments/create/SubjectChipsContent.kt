/*
 * Fills a lazy list with one chip per subject and marks as selected the chip whose id equals the
 * form's current subject id. Tapping a chip writes its id back into that shared state. The state
 * change then recomposes the chips, so the tapped one shows as selected.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.subjectmapping.SubjectMappingItem
import com.belnolia.smsapp.ui.common.appmessage.ChipAssignment

internal class SubjectChipsContent(
    private val resource: Resource<ArrayList<SubjectMappingItem>>,
    private val subjectId: MutableState<Int>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Requires a Success resource with at least one mapping item; only the first item's
        // subject list is shown.
        val subjectlist =
            (resource as Resource.Success<ArrayList<SubjectMappingItem>>).result.first().subjectlist
        scope.items(subjectlist.size, null, { null }, {
            val item = subjectlist[it]
            // Keyed on subjectId so the same callback instance is kept across recompositions while
            // that state holder is unchanged.
            val onSelect = remember(subjectId) {
                { selected: Any ->
                    AssignmentCreateFormState.setSubjectId(
                        subjectId,
                        selected as Int
                    )
                }
            }
            ChipAssignment(
                AssignmentCreateFormState.getSubjectId(subjectId) == item.id,
                item.id,
                item.subjectname,
                onSelect,
            )
        })
    }
}
