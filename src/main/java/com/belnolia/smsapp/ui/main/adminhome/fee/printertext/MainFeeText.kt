/*
 * Builds the full fee receipt as one printer-markup string by joining three parts in order: a
 * school and student header, a numbered category list with an optional previous-balance row, and a
 * totals footer. The caller computes every total. The function only formats these values, so the
 * printed totals are never recalculated from the item list. Some amounts go through
 * formatDoubleUpto2place, while others are written as raw Double text.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.printertext

import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place

// Builds the receipt in thermal printer markup ([C]/[L]/[R] alignment tags).
fun MainFeeText(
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
    feeForMothList: String,
    paidOn: String,
    amount: Double,
    taxAmount: Double,
    subTotal: Double,
    discount: Double,
    finalAmount: Double,
    paidAmount: Double,
    prevBalance: Double,
    newBalance: Double,
    transactionModeText: String,
    printCategoryItemList: List<PrintCategoryItem>,
    payModeId: Int,
    payMode: String,
    copCashAmount: Double,
    copCashOnline: Double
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
            "[L]Fee For - <b>$feeForMothList</b>\n" +
            "[L]Receipt No - <b>$feeReceiptNo</b>\n" +
            "[L]Date - <b>$paidOn</b>\n" +
            "[L]Pay Mode - <b>$payMode</b>\n" +
            "[C]<b>--------------------------------</b>\n" +
            "[L]<b>Category</b>[R]<b>Amount</b>\n"
    var itemText = ""
    // Category rows are numbered from 1. After the loop, varcount is one past the last item, so a
    // previous-balance row continues the sequence: two items give rows 1, 2 and then 3.
    var varcount = 1
    for (item in printCategoryItemList) {
        itemText += "[L]$varcount. ${item.categoryName} [R]${item.amount}\n"
        varcount++
    }
    // The balance row appears only for a positive balance. A zero or negative balance adds no row.
    if(prevBalance>0){
        itemText += "[L]$varcount. Previous Balance [R]$prevBalance\n"
    }
    // Pay mode 3 splits the payment into cash and online parts
    var copText = "[C]\n"
    // For any other mode, copText stays a blank centered line, so the footer always has the same
    // number of lines.
    if(payModeId==3){
        copText = "[C]Cash :<b>${formatDoubleUpto2place(copCashAmount)}</b>, Online : <b>${formatDoubleUpto2place(copCashOnline)}</b>\n"
    }
    // The discount is printed negated, so a discount of 50.0 shows as -50.0.
    var footer = "" +
            "[C]--------------------------------\n" +
            "[L]<b>Amount </b> :[R]$amount\n" +
            "[L]<b>Tax </b> :[R]$taxAmount\n" +
            "[L]<b>Sub Total(Amount + Tax)</b>:[R]${formatDoubleUpto2place(subTotal)}\n" +
            "[L]<b>Discount </b> :[R] ${(0.0 - discount)}\n" +
            "[L]<b></b>[R]<b>-------</b>\n" +
            "[L]<b>Final Total Amount </b>:[R]${formatDoubleUpto2place(finalAmount)}\n" +
            "[L]Amount Paid :[R]${paidAmount}\n" +
            "[L]New Balance Amount:[R]${formatDoubleUpto2place(newBalance)}\n" +
            "$copText" +
            "[C]<b>($transactionModeText)</b>\n" +
            "[C]<barcode type='ean13' height='10'>831254784551</barcode>\n" +
            "[C]<b>*** THANK YOU ***</b>\n" +
            "[C]Software powered by SchoolDesk\n" +
            "[C]www.schooldesk.example"

    return "$header$itemText$footer"
}
