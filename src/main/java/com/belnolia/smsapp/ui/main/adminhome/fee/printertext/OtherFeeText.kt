/*
 * Builds a shorter receipt in the same printer markup as MainFeeText, with no fee-month, pay-mode,
 * tax, discount or balance lines. The header, numbered item list and footer are joined in that
 * order. Only finalAmount goes through formatDoubleUpto2place.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.printertext

import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place

// Builds the receipt in thermal printer markup ([C]/[L]/[R] alignment tags).
fun OtherFeeText(
    studentName: String,
    className: String,
    sectionName: String,
    schoolName: String,
    address: String,
    city: String,
    state: String,
    mobile: String,
    email: String,
    feeReceiptNo: String,
    paidOn: String,
    finalAmount: Double,
    paidAmount: Double,
    transactionModeText: String,
    printCategoryItemList: List<PrintCategoryItem>
    ): String {
    var header = "" +
            "[C]<font size='tall'>$schoolName</font>\n" +
            "[C]<b>$address</b>\n" +
            "[C]<b>$city,$state</b>\n" +
            "[C]<b>$email</b>\n" +
            "[C]<b>$mobile</b>\n" +
            "[C]<b>================================</b>\n" +
            "[L]Name - $studentName\n" +
            "[L]Class - $className ( $sectionName )\n" +
            "[L]Receipt No - <b>$feeReceiptNo</b>\n" +
            "[L]Date - <b>$paidOn</b>\n" +
            "[C]<b>--------------------------------</b>\n" +
            "[L]<b>Category</b>[R]<b>Amount</b>\n"
    var itemText = ""
    var varcount = 1
    // Each item becomes one row numbered from 1, with the category left-aligned and its raw amount
    // right-aligned. An empty list leaves only the header row above the footer.
    for (item in printCategoryItemList) {
        itemText += "[L]$varcount. ${item.categoryName} [R]${item.amount}\n"
        varcount++
    }
    // The total printed is finalAmount as passed in, not a sum of the item amounts.
    var footer = "" +
            "[C]--------------------------------\n" +
            "[L]<b>Total Amount </b>:[R]${formatDoubleUpto2place(finalAmount)}\n" +
            "[L]<b></b>[R]<b>-------</b>\n" +
            "[L]Amount Paid :[R]$paidAmount\n" +
            "[C]<b>($transactionModeText)</b>\n" +
            "[C]<barcode type='ean13' height='10'>831254784551</barcode>\n" +
            "[C]<b>*** THANK YOU ***</b>\n" +
            "[C]Software powered by SchoolDesk\n" +
            "[C]www.schooldesk.example"

    return "$header$itemText$footer"
}
