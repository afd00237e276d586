/*
 * Holds one receipt row. Each field defaults to empty text or zero.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.printertext

data class PrintCategoryItem(
    val categoryName: String = "",
    val amount: Double = 0.0,
    val transactionDate: String = ""
    )
