/*
 * Groups the chosen month, class and section of a student search filter, each as an id plus
 * display name.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

/**
 * Equality compares all six strings, so equal ids with different names are unequal.
 */
data class SearchFiltersData (
    val selectedMonthId: String,
    val selectedMonthName: String,

    val selectedClassId: String,
    val selectedClassName: String,

    val selectedSectionId: String,
    val selectedSectionName: String
    )
