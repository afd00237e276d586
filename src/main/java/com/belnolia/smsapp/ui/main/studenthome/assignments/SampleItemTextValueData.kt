package com.belnolia.smsapp.ui.main.studenthome.assignments

/**
 * One label/value row of an assignment card, e.g. ("Due On", "12 Feb 2024").
 */
data class SampleItemTextValueData(
    val type: String,
    val value: String
)
