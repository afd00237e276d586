/*
 * Formats the text for a payment already on record, marked as a duplicate copy. Unlike the instant
 * message, it prints the totals exactly as they are passed in and uses the given paidOn string and
 * month list. The only clock read is today's date for the duplicate note. Category lines, an
 * optional previous balance, the totals block and the signature make up the body, and the header
 * goes in front of it.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.whatsapptext

import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place
import com.belnolia.smsapp.ui.main.adminhome.fee.printertext.PrintCategoryItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun mainFeeMsg(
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
    feeForMothList:String,
    paidOn: String,
    amount:Double,
    taxAmount:Double,
    subTotal:Double,
    discount:Double,
    finalAmount:Double,
    paidAmount:Double,
    prevBalance:Double,
    newBalance:Double,
    transactionModeText:String,
    printCategoryItemList:List<PrintCategoryItem>,
    payModeId:Int,
    payMode:String,
    copCashAmount:Double,
    copCashOnline:Double
):String{

    val paidAmountToShow = paidAmount
    val schoolName = schoolName

    var mainDetails = ""
    var count = 1
    // Each category gets the next number in list order; an empty list leaves no category lines.
    printCategoryItemList.forEach { category ->
        mainDetails += "$count. ₹ ${category.amount} ( ${category.categoryName} ) \n"
        count+=1
    }

    // The previous balance continues the numbering and appears only when it is above zero.
    if(prevBalance>0){
        mainDetails = mainDetails + "$count. ₹ $prevBalance ( Previous Balance ) \n"
    }
    // payModeId 3 adds a cash/online split line. Otherwise only a blank line is added, which makes
    // two blank lines with the one before it.
    val extraCashInfo = if(payModeId==3) "** Cash :*₹ ${formatDoubleUpto2place(copCashAmount)}*, Online : *₹ ${formatDoubleUpto2place(copCashOnline)}*\n" else "\n"
    // The discount prints as 0.0 minus the value, so 100.0 shows as -100.0 and 0.0 shows as 0.0.
    mainDetails = mainDetails + "*-------------------------*\n" +
            "*Amount  :* ₹ $amount\n" +
            "*Tax     :* ₹ $taxAmount\n" +
            "*Sub Total(Amount + Tax):* ₹ ${formatDoubleUpto2place(subTotal)}\n" +
            "*Discount :* ₹ ${0.0 - discount}\n" +
            "*-------------------------*\n" +
            "*Final Total Amount:* ₹ ${formatDoubleUpto2place(finalAmount)}\n" +
            "*Amount Paid       :* ₹ $paidAmount\n" +
            "*New Balance Amount:* ₹ ${formatDoubleUpto2place(newBalance)}\n" +
            "\n" +
            extraCashInfo +
            "*Payment Remarks* -  $transactionModeText \n" +
            "\n" +
            "**** Note - This is *duplicate copy* generated on *${LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MMM-yyyy"))}* \n" +
            "\n" +
            "Thanks and Regards\n" +
            "*$schoolName*\n" +
            "\n" +
            "\n" +
            "~ _Software powered by_ *belnoLia*\n"


    // The header repeats the paid amount and ends with the passed month list text.
    val wholeMsg = "Dear *${studentName.trim()}*, \n" +
            "\n" +
            "Payments of *₹ ${paidAmountToShow}* is successful.\n" +
            "\n" +
            "*Class Info.* -  $className ( $sectionName ) \n" +
            "*Fee Receipt No.* -  $feeReceiptNo \n" +
            "*Payment Date* -  $paidOn \n" +
            "*Payment Mode* -  $payMode \n" +
            "*Payment For* -  $feeForMothList \n" +
            "\n" +
            "*Payment Info:*  \n" +
            mainDetails

    return wholeMsg

}
