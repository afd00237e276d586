/*
 * Holds one class's display color, name and whole-number amount together.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.ui.graphics.Color

data class SampleClassData(
    val color: Color,
    val className: String,
    val amount: Int
)
