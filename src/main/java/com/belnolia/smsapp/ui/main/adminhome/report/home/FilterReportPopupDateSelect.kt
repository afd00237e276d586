/*
 * For each picked date string, appends to the shared depList a Dependentfield that copies
 * dependentField but carries the date as defaultvalue.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import com.belnolia.smsapp.data.models.reportfilter.Dependentfield

class FilterReportPopupDateSelect(
    private val depList: ArrayList<Dependentfield>,
    private val dependentField: Dependentfield
) : (String) -> Unit {
    override fun invoke(date: String) {
        // Entries are appended, not replaced, so picking two dates adds two entries with the same
        // key.
        depList.add(
            Dependentfield(
                defaultvalue = date,
                isapibased = dependentField.isapibased,
                key = dependentField.key,
                widgetlabel = dependentField.widgetlabel,
                widgettype = dependentField.widgettype
            )
        )
    }
}
