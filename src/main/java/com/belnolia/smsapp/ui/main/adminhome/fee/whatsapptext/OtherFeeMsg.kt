/*
 * Formats a duplicate-copy message for a payment with no tax, discount or balance figures. It
 * lists the categories, then the total and paid amount, and ends with a note stamped with today's
 * date.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.whatsapptext

import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place
import com.belnolia.smsapp.ui.main.adminhome.fee.printertext.PrintCategoryItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun otherFeeMsg(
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
    finalAmount:Double,
    paidAmount:Double,
    transactionModeText:String,
    printCategoryItemList:List<PrintCategoryItem>
):String{

    val paidAmountToShow = paidAmount
    val schoolName = schoolName


    var mainDetails = ""
    var count = 1
    // Categories are numbered in list order with no previous-balance line after them.
    printCategoryItemList.forEach { category ->
        mainDetails += "$count. ₹ ${category.amount} ( ${category.categoryName} ) \n"
        count+=1
    }

    // The total is the passed finalAmount rounded to two places, while the paid amount prints as
    // the raw Double.
    mainDetails = mainDetails + "*-------------------------*\n" +
            "*Total Amount:* ₹ ${formatDoubleUpto2place(finalAmount)}\n" +
            "*Amount Paid       :* ₹ $paidAmount\n" +
            "\n" +
            "**** Note - This is *duplicate copy* generated on *${LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MMM-yyyy"))}* \n" +
            "\n" +
            "Thanks and Regards\n" +
            "*$schoolName*\n" +
            "\n" +
            "\n" +
            "~ _Software powered by_ *belnoLia*\n"


    // The Payment Mode line shows transactionModeText here, since no separate pay-mode name is
    // passed in.
    val wholeMsg = "Dear *${studentName.trim()}*, \n" +
            "\n" +
            "Payments of *₹ ${paidAmountToShow}* is successful.\n" +
            "\n" +
            "*Class Info.* -  $className ( $sectionName ) \n" +
            "*Fee Receipt No.* -  $feeReceiptNo \n" +
            "*Payment Date* -  $paidOn \n" +
            "*Payment Mode* -  $transactionModeText \n" +
            "\n" +
            "*Payment Info:*  \n" +
            mainDetails

    return wholeMsg

}
