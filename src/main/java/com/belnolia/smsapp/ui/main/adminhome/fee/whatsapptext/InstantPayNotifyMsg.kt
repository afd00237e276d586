/*
 * Builds the confirmation text for a payment that has just been made, stamped with the device's
 * current date and time. Fee lines from every Month's feeinfo entries are numbered in one running
 * sequence. An optional previous-balance line follows, then a totals block computed here from the
 * passed amounts, then the closing signature. The header with student, receipt and month names
 * goes in front last. Asterisks and underscores in the strings are inline formatting markers
 * carried in the text.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.whatsapptext

import com.belnolia.smsapp.data.models.feepreview.Month
import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place
import java.util.Calendar

fun instantPayNotifyMsg(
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
    taxAmount: Double,
    feeAmount: Double,
    payAmount: String,
    prevBalAmount: Double,
    isDiscount: Boolean,
    discountAmount: Double = 0.toDouble(),
    newBalance: Double,
    transactionMode: String = "Paid By Cash",
    month: List<Month>,
    payModeId:Int,
    payMode:String,
    copCashAmount:Double,
    copCashOnline:Double
):String{

    // The timestamp is read once at call time, so the message shows when it was built, not when
    // the payment was recorded elsewhere.
    val calendar = Calendar.getInstance()

    // Extract individual components from the calendar
    val year = calendar.get(Calendar.YEAR)
    val month1 = calendar.get(Calendar.MONTH) + 1 // Month is zero-based, so we add 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    // Calendar.HOUR runs 0 to 11, so 0 becomes 12; at five past noon HOUR is 0 and the time prints
    // as 12:05 PM.
    val hour = calendar.get(Calendar.HOUR).let { if (it == 0) 12 else it }
    val minute = calendar.get(Calendar.MINUTE)
    // AM_PM is 0 for AM and 1 for PM, which the time string checks below.
    val amPm = calendar.get(Calendar.AM_PM)


    // Day and month are not zero-padded, while minutes are padded to two digits below.
    val datePart = "${day}-${month1}-${year}"
    val timePart = "$hour:${minute.toString().padStart(2, '0')}${if (amPm.toString() == "0") " AM " else " PM "}"
    val fullDateTime = "$datePart-$timePart"

    // Month names are joined with ", " in list order for the "Payment For" header line.
    var monthList= month.joinToString { it.monthname }
    var mainDetails = ""
    var count = 1
    // The counter keeps running across months, so numbering does not restart for each month. A
    // discount fee shows its totalamount with a minus sign and no category; any other fee shows
    // feeamount with its category name.
    month.forEach {monthInfo ->
        monthInfo.feeinfo.forEach {fee->
            val categoryNameFee:String = if(fee.isdiscountfee) "-${fee.totalamount}" else "${fee.feeamount} ( ${fee.categoryname} )"
            mainDetails = mainDetails + "$count. ₹ $categoryNameFee" +"\n"
            count+=1
        }
    }

    // The previous balance takes the next number after the last fee and is left out when it is
    // zero or negative.
    if(prevBalAmount>0){
        mainDetails = mainDetails + "$count. ₹ $prevBalAmount ( Previous Balance ) " +"\n"
    }

    // For example, fee 1000, previous balance 200, tax 50 and discount 100 give amount 1200,
    // subTotal 1250 and finalAmount 1150.
    val amount:Double = feeAmount+prevBalAmount
    val subTotal = taxAmount+amount
    val finalAmount:Double = subTotal-discountAmount

    // Only payModeId 3 adds a line splitting the payment into cash and online parts; every other
    // mode adds just a blank line.
    val extraCashInfo = if(payModeId==3) "** Cash :*₹ ${formatDoubleUpto2place(copCashAmount)}*, Online : *₹ ${formatDoubleUpto2place(copCashOnline)}*\n" else "\n"
    mainDetails = mainDetails + "*-------------------------*\n" +
            "*Amount  :* ₹ $amount\n" +
            "*Tax     :* ₹ $taxAmount\n" +
            "*Sub Total(Amount + Tax):* ₹ ${formatDoubleUpto2place(subTotal)}\n" +
            "*Discount :* ₹ ${if(discountAmount>0)"-$discountAmount" else "0.0" }\n" +
            "*-------------------------*\n" +
            "*Final Total Amount:* ₹ ${formatDoubleUpto2place(finalAmount)}\n" +
            "*Amount Paid       :* ₹ ${payAmount}\n" +
            "*New Balance Amount:* ₹ ${formatDoubleUpto2place(newBalance)}\n" +
            extraCashInfo +
            "*Payment Remarks* -  $transactionMode \n" +
            "\n" +
            "Thanks and Regards\n" +
            "*$schoolName*\n" +
            "\n" +
            "\n" +
            "~ _Software powered by_ *belnoLia*\n"


    // The header is built after the details so it can be placed in front of the finished body.
    val wholeMsg = "Dear *${studentName.trim()}*, \n" +
            "\n" +
            "Payments of *₹ ${payAmount}* is successful.\n" +
            "\n" +
            "*Class Info.* -  $className ( $sectionName ) \n" +
            "*Fee Receipt No.* -  $feeReceiptNo \n" +
            "*Payment Date* -  $fullDateTime \n" +
            "*Payment Mode* -  $payMode \n" +
            "*Payment For* -  $monthList \n" +
            "\n" +
            "*Payment Info:*  \n" +
            mainDetails

    return wholeMsg

}
