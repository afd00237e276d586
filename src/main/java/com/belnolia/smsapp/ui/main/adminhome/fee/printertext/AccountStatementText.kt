/*
 * Builds the printable text of a student's account statement. It joins a header with the school's
 * contact details, the student and class, and the print date. Then comes one numbered two-line
 * entry per item in printCategoryItemList. Last is a footer with the cash, online and total
 * amounts, each formatted to two decimal places. Every line starts with an alignment tag, and each
 * [L]...[R] line puts a label on the left and a value on the right.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.printertext

import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place

/**
 * The footer amounts are taken as passed in. They are not summed from printCategoryItemList, so
 * the caller must keep them consistent with the list.
 */
fun AccountStatementText(studentName:String,
                         className: String,
                         sectionName: String,
                         schoolName: String,
                         address: String,
                         city: String,
                         state: String,
                         mobile: String,
                         email: String,
                         statementDate: String,
                         amountByOnline: Double,
                         amountByCash: Double,
                         totalAmount: Double,
                         printCategoryItemList: List<PrintCategoryItem>
): String {

    //  Header Details
    val header = "[C]<font size='tall'>"+schoolName+"</font>\n" +
            "[C]<b>${address}</b>\n" +
            "[C]<b>${city},${state}</b>\n" +
            "[C]<b>$email</b>\n" +
            "[C]<b>$mobile</b>\n" +
            "[C] \n" +
            "[C]<b>Account Statement</b>\n" +
            "[C]<b>================================</b>\n" +
            "[L]Name - $studentName\n" +
            "[L]Class - $className ( $sectionName )\n" +
            "[L]Print Date - <b>$statementDate</b>\n" +
            "[C]<b>--------------------------------</b>\n" +
            "[L]<b>Particulars</b>[R]<b>Amount</b>\n"
    //  Fees Category List
    var feeCategory = ""
    // i counts from zero, but entries are printed as i+1, so the first item reads "1.".
    var i = 0
    for(journalItem in printCategoryItemList){
        val categoryName = journalItem.categoryName
        val transactionDate = journalItem.transactionDate
        val amount = journalItem.amount
        // Each item uses two lines: the numbered category name, then the date on the left and the
        // amount on the right. The item amount is printed unformatted, unlike the footer totals.
        feeCategory += "[L]${i+1}.$categoryName \n"+"[L]  $transactionDate [R]$amount\n"
        i++
    }
    //  Footer details
    val footer = "[C]--------------------------------\n" +
            "[L]<b>Amount By Cash</b>:[R]${formatDoubleUpto2place(amountByCash)}\n" +
            "[L]<b>Amount By Online</b>:[R]${formatDoubleUpto2place(amountByOnline)}\n" +
            "[L]<b>Total Amount </b>:[R]${formatDoubleUpto2place(totalAmount)}\n" +
            "[L]<b></b>[R]<b>-------</b>\n" +
            "[C]<barcode type='ean13' height='10'>831254784551</barcode>\n" +
            "[C]<b>*** THANK YOU ***</b>\n" +
            "[C]Software powered by EduSuite\n"+
            "[C]www.edusuite.example"

    // An empty list leaves feeCategory empty, so the header runs straight into the footer.
    return header + feeCategory + footer

}
