/*
 * Builds the printable receipt text for a fee payment. The body lists fee categories across all
 * selected months, plus any previous balance. The footer works out amount, tax, subtotal, discount
 * and final total, and shows the amount paid and the new balance. The header is stamped with the
 * device's current date and time. The body and footer are built first and the header last, but the
 * header is placed first in the returned string.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.printertext

import com.belnolia.smsapp.data.models.feepreview.Month
import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place

import java.util.Calendar

fun instantPayNotifyText(studentName:String,
                         className:String,
                         sectionName:String,
                         schoolName:String,
                         address:String,
                         city:String,
                         state:String,
                         mobile:String,
                         email:String,
                         feeReceiptNo:String,
                         taxAmount:Double,
                         feeAmount:Double,
                         payAmount:String,
                         prevBalAmount:Double,
                         isDiscount:Boolean,
                         discountAmount:Double = 0.0,
                         newBalance:Double,
                         transactionMode:String = "Paid By Cash",
                         month: List<Month>,
                         payModeId : Int,
                         payMode : String,
                         copCashAmount : Double,
                         copCashOnline : Double,
                         loggedinUser : String
): String {
    // joinToString separates the month names with a comma and space, for example "Jan, Feb".
    var selectedMonths = month.joinToString { it.monthname }

    //  Fees Category List
    var feeCategory = ""
    // The counter is not reset between months. Two months with three items each are numbered 1 to
    // 6, and a previous balance line would be 7.
    var i = 1
    for(month1 in month){
        for(feeinfoItem in month1.feeinfo){
            val categoryName = feeinfoItem.categoryname
            // A discount item shows its totalamount with a minus sign. Any other item shows
            // feeamount. A null isdiscountfee counts as not a discount.
            val amount = if(feeinfoItem.isdiscountfee == true) "-${feeinfoItem.totalamount}" else "${feeinfoItem.feeamount}"

            feeCategory += "[L]$i. $categoryName [R]$amount\n"
            i++
        }
    }
    // A balance of zero or less is left out of the list. It is still added into amount below.
    if(prevBalAmount>0.0){
        feeCategory += "[L]$i. Previous Balance [R]$prevBalAmount\n"
    }

    // For example, feeAmount 1000, prevBalAmount 200, taxAmount 50 and discountAmount 100 give
    // amount 1200, subtotal 1250 and final 1150. The discount is subtracted as given, whatever
    // isDiscount is.
    val amount = feeAmount + prevBalAmount
    val subTotalAmt = taxAmount + amount
    val finalAmount = subTotalAmt - discountAmount
    // Only payModeId 3 prints the cash and online split. Every other mode prints a blank centred
    // line in its place.
    var cashOnlineAmount = "[C]\n"
    if(payModeId==3)
        cashOnlineAmount = "[C]Cash :<b>${formatDoubleUpto2place(copCashAmount)}</b>, Online : <b>${formatDoubleUpto2place(copCashOnline)}</b>\n"
    //  Footer details
    val footer = "[C]--------------------------------\n" +
            "[L]<b>Amount </b> :[R]$amount\n" +
            "[L]<b>Tax </b> :[R]$taxAmount\n" +
            "[L]<b>Sub Total(Amount + Tax)</b>:[R]${formatDoubleUpto2place(subTotalAmt)}\n" +
            "[L]<b>Discount </b> :[R] ${if(discountAmount>0.0) "-"+discountAmount else "0.0"}\n" +
            "[L]<b></b>[R]<b>-------</b>\n" +
            "[L]<b>Final Total Amount </b>:[R]${formatDoubleUpto2place(finalAmount)}\n" +
            "[L]Amount Paid :[R]$payAmount\n" +
            "[L]New Balance Amount:[R]${formatDoubleUpto2place(newBalance)}\n" +
            cashOnlineAmount +
            "[C]<b>(${transactionMode})</b>\n" +
            "[C]Fee Counter - <b>$loggedinUser</b>\n" +
            "[C]<barcode type='ean13' height='10'>831254784551</barcode>\n" +
            "[C]<b>*** THANK YOU ***</b>\n" +
            "[C]Software powered by EduSuite\n"+
            "[C]www.edusuite.example"

    //  Header Details
    val cal = Calendar.getInstance()
    val year = cal.get(Calendar.YEAR)
    // Calendar.MONTH counts from zero, hence the +1. From here on, month names this number, not
    // the list parameter.
    val month = cal.get(Calendar.MONTH) + 1
    val day = cal.get(Calendar.DAY_OF_MONTH)
    // Calendar.HOUR is 0 at twelve o'clock, so it is shown as 12.
    val hour = cal.get(Calendar.HOUR).let { if (it == 0) 12 else it }
    val min = cal.get(Calendar.MINUTE).toString().padStart(2, '0')
    // AM_PM is 0 before noon. hour is 12-hour, and only minutes are zero-padded, so day 5, month 3
    // at 14:05 prints 5-3-<year>-2:05 PM.
    val am = cal.get(Calendar.AM_PM)
    val ampm:String
    if(am.toString() == "0")
        ampm = "AM "
    else
        ampm = "PM "

    val feeDate = "$day-$month-$year-$hour:$min $ampm"

    val header = "[C]<font size='tall'>"+schoolName+"</font>\n" +
            "[C]<b>${address}</b>\n" +
            "[C]<b>${city},${state}</b>\n" +
            "[C]<b>$email</b>\n" +
            "[C]<b>$mobile</b>\n" +
            "[C]<b>================================</b>\n" +
            "[L]Name - $studentName\n" +
            "[L]Class - $className ( $sectionName )\n" +
            "[L]Fee For - <b>$selectedMonths</b>\n" +
            "[L]Receipt No - <b>$feeReceiptNo</b>\n" +
            "[L]Date - <b>$feeDate</b>\n" +
            "[L]Pay Mode - <b>$payMode</b>\n" +
            "[C]<b>--------------------------------</b>\n" +
            "[L]<b>Category</b>[R]<b>Amount</b>\n"

    // The header is built last because it needs the timestamp, but it goes first, followed by the
    // items and then the footer.
    return header + feeCategory + footer
}
