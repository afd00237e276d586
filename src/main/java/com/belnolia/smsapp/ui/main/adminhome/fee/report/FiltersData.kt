/*
 * Bundles the selected month, class and section as id-name pairs; the date defaults to empty.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

data class FiltersData (
 val selectedMonthId: String,
 val selectedMonthName: String,
 val selectedClassId: String,
 val selectedClassName: String,
 val selectedSectionId: String,
 val selectedSectionName: String,
 val selectedDate: String = ""
)
