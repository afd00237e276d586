/*
 * Prints a receipt for an other-fee payment on a Bluetooth printer. When invoked, it turns each
 * fee line into a print category and builds a timestamp from the device clock. It then hands the
 * student, school, receipt and amount details to OtherFeeText for printing. The payment resource
 * must already be a Resource.Success, because its receipt number is read through a cast that
 * throws for any other state.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feepay.PaymentResponse
import com.belnolia.smsapp.data.models.feepreview.OtherItem
import com.belnolia.smsapp.data.models.feepreview.OtherItemsInfo
import com.belnolia.smsapp.ui.common.printer.BluetoothPrinter
import com.belnolia.smsapp.ui.main.adminhome.fee.printertext.OtherFeeText
import com.belnolia.smsapp.ui.main.adminhome.fee.printertext.PrintCategoryItem
import java.util.ArrayList
import java.util.Calendar

class PrintOtherFeeReceipt(
    private val listOfFinalData: List<OtherItemsInfo>,
    private val studentName: State<String>,
    private val className: State<String>,
    private val sectionName: State<String>,
    private val schoolName: State<String>,
    private val schoolAddress: State<String>,
    private val schoolCity: State<String>,
    private val schoolState: State<String>,
    private val schoolNo: State<String>,
    private val schoolEmail: State<String>,
    private val resource: Resource<PaymentResponse>,
    private val totalAmount: Double,
    private val context: Context,
    private val transactionRemark: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Keeps list order, adding one category per fee line with its description and amount; an
        // empty list gives an empty category list.
        val printCategoryList = ArrayList<PrintCategoryItem>()
        for (items in listOfFinalData) {
            printCategoryList.add(PrintCategoryItem(items.description, items.amount))
        }
        // The time is taken when invoke runs, not when the object was built.
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        // Calendar months are zero-based, so March comes back as 2 and the +1 turns it into 3.
        val month = c[Calendar.MONTH] + 1
        val date = c[Calendar.DAY_OF_MONTH]
        // HOUR runs from 0 to 11, with 0 shown as 12, and AM_PM adds a suffix after it.
        val hour = c[Calendar.HOUR].let { if (it == 0) 12 else it }
        val min = c[Calendar.MINUTE].toString().padStart(2, '0')
        val amPm = c[Calendar.AM_PM]
        // Only minutes are zero-padded. Day 5, month 3, 14:07 gives "5-3-<year>-2:07 PM ", with a
        // trailing space.
        val dateString =
            "$date-$month-$year-$hour:$min ${if (amPm.toString() == "0") "AM " else "PM "}"
        val listOfCollectedFees: MutableList<OtherItem> = emptyList<OtherItem>().toMutableList()
        listOfCollectedFees.add(OtherItem(otheritemsinfo = listOfFinalData))
        // The same totalAmount fills both amount arguments. The remark is read when invoke runs,
        // so its latest value is printed.
        val feeReceiptData = OtherFeeText(
            studentName.value,
            className.value,
            sectionName.value, schoolName.value, schoolAddress.value,
            schoolCity.value, schoolState.value,
            schoolNo.value, schoolEmail.value,
            (resource as Resource.Success<PaymentResponse>).result.receiptno, dateString, totalAmount,
            totalAmount, transactionRemark.value, printCategoryList
        )
        // A new printer object is created on each call and given the receipt data built above.
        BluetoothPrinter(context).printFeeReciept(feeReceiptData)
    }
}
