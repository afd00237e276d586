/*
 * Renders a lazy-list header row through PaymentHeader with the title "Account Statement" and a
 * callback that prints an account statement over Bluetooth. The callback takes transactions with
 * statusid 1 from the first section of the first class and sorts them by transaction id. It turns
 * each one into a print line, stamps the current local time, and builds AccountStatementText from
 * the school and student State values and the totals. A new BluetoothPrinter then prints it. The
 * State values are read only when the callback runs, so the latest values are printed.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.ui.common.printer.BluetoothPrinter
import com.belnolia.smsapp.ui.main.adminhome.fee.printertext.AccountStatementText
import com.belnolia.smsapp.ui.main.adminhome.fee.printertext.PrintCategoryItem
import java.util.Calendar

internal class FeeTransactionInfoHeaderItem(
  private val transactionInfo: FeeTransactionInfo,
  private val studentName: State<String>,
  private val className: State<String>,
  private val sectionName: State<String>,
  private val schoolName: State<String>,
  private val schoolAddress: State<String>,
  private val schoolCity: State<String>,
  private val schoolState: State<String>,
  private val schoolNo: State<String>,
  private val schoolEmail: State<String>,
  private val context: Context
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override operator fun invoke(lazyItem: LazyItemScope) {
    PaymentHeader(transactionInfo, "Account Statement", true, {
    // Prints the paid transactions as an account statement.
    val categoryItems = mutableListOf<PrintCategoryItem>()
    
    // Only classlist[0].sectionlist[0] is read, so an empty classlist or sectionlist throws
    // IndexOutOfBoundsException; sorting by transactionid sets the printed order.
    val listOfPayments=transactionInfo.classlist[0].sectionlist[0].transactionlist.filter {
      it.statusid==1
    }.sortedBy {
      it.transactionid
    }

    for (payment in listOfPayments){
        // The label joins type name and month with one space, e.g. type "Tuition" and month
        // "April" give "Tuition April".
        categoryItems.add(PrintCategoryItem(payment.transactiontypename+" "+payment.transactionmonth,payment.transactionamount,payment.transactiondatestring))
    }

    val now = Calendar.getInstance()
    val year = now.get(Calendar.YEAR)
    val month = now.get(Calendar.MONTH) + 1
    val day: Int = now.get(Calendar.DAY_OF_MONTH)
    // Calendar.HOUR runs from 0 to 11, so 0 (noon or midnight) is shown as 12.
    val hour: Int = now.get(Calendar.HOUR).let { if (it == 0) 12 else it }
    val minute: String = now.get(Calendar.MINUTE).toString().padStart(2, '0')
    val am: Int = now.get(Calendar.AM_PM)
    // Calendar.AM_PM is 0 before noon and 1 after; amText keeps a trailing space, so the stamp
    // ends with a space.
    val amText: String =
        if (am.toString() == "0") "AM " else "PM "

    // The hour is 12-hour, and only minutes are zero-padded: day 5, month 7, hour 9 and minute 4
    // print as "5-7-YYYY-9:04 AM".
    val time : String=""+day+"-"+month+"-"+year+"-"+hour+":"+minute+" $amText"



    // Arguments are positional, so their order must match AccountStatementText's constructor.
    val printText = AccountStatementText(

      studentName.value,
      className.value,
      sectionName.value,
      schoolName.value,
      schoolAddress.value,
      schoolCity.value,
      schoolState.value,
      schoolNo.value,
      schoolEmail.value,
      time,
      transactionInfo.totalonlineamount,
      transactionInfo.totalcashamount,
      transactionInfo.totalamount,
      categoryItems
    )

    // A fresh printer is built from the captured Context on every print.
    val bluetoothPrinter = BluetoothPrinter(context)


     bluetoothPrinter.printFeeReciept(printText)
    
    })
  }
}
