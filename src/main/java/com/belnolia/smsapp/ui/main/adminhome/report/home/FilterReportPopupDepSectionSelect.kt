/*
 * Stores a drop-down pick as the section value. depSection receives a new Dependentfield whose
 * defaultvalue is the picked text and whose other properties are copied from dependentField.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.reportfilter.Dependentfield
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

class FilterReportPopupDepSectionSelect(
    private val dependentField: Dependentfield,
    private val depSection: MutableState<Dependentfield>,
) : (DropDownItemData) -> Unit{
    override fun invoke(dp: DropDownItemData) {
        // Assigning a fresh object rather than mutating the current one lets Compose observe the
        // change to depSection.
        depSection.value = Dependentfield(
                defaultvalue = dp.text,
                isapibased = dependentField.isapibased,
                key = dependentField.key,
                widgetlabel = dependentField.widgetlabel,
                widgettype = dependentField.widgettype
            )
    }
}
