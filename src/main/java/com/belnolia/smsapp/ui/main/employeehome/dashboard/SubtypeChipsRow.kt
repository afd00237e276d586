package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.belnolia.smsapp.data.models.employee.Subtype
import com.belnolia.smsapp.ui.common.appmessage.ChipAssignment

/**
 * One chip per assigned class subtype, labelled "type ( subtype )". selectedTypeId is read when a
 * chip is drawn, so the chip of the current selection shows as selected.
 */
internal fun LazyListScope.subtypeChipsRow(
    subtypesList: List<Subtype>,
    selectedTypeId: () -> Int,
    onSubtypeSelected: (Subtype) -> Unit
) {
    items(subtypesList) { subtype ->
        ChipAssignment(
            isSelected = selectedTypeId() == subtype.id,
            id = subtype.id,
            name = "${subtype.typename} ( ${subtype.subtypename} )",
            onChipSelected = { onSubtypeSelected(subtype) }
        )
    }
}
