/*
 * Builds a WhatsApp fee reminder for one student and passes it to SendWhatsAppMSG when invoked.
 * The school name is read from its State at invoke time, so the current value is used.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import android.content.Context
import androidx.compose.runtime.State
import com.belnolia.smsapp.data.models.feebareport.FeeBAReportItem
import com.belnolia.smsapp.ui.common.whatsapp.SendWhatsAppMSG
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Sends WhatsApp balance reminder to parent. Used as a callback in BalanceReportItemNew.
 */
internal class SendBalanceReminderAction(
    private val data: FeeBAReportItem,
    private val schoolName: State<String>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The pattern gives a two-digit day, an abbreviated month name and a four-digit year
        // joined by hyphens; the month text follows the default locale.
        val dateFormat = DateTimeFormatter.ofPattern("dd-MMM-yyyy")
        // The due date shown is today's date, and balanceamount appears twice: once in the opening
        // line and once as the total.
        val msg = "Dear Parents, \n\n*" + data.studentinfo.searchdata + " ( " +
            data.studentinfo.classname + " - " + data.studentinfo.sectionname +
            ")* Balance fee of *Rs " + data.balanceamount + "* is due on *" +
            LocalDate.now().format(dateFormat) + "* \n\n*Total Balance Amount* - Rs " +
            data.balanceamount + " \n*Last Paid Balance* - Rs " +
            data.lastbalanceamount + " \n*Pending Fee Balance* - Rs " +
            data.pendingfeebalanceamount +
            " \n\nThis is a friendly reminder for fee submission to avoid any late fine and ignore it if already paid.\n\nThanks and Regards\n*" +
            schoolName.value.toString() + "*\n\n\n~ _Software powered by_ *belnoLia*\n"
        SendWhatsAppMSG(data.studentinfo.mobile, msg, context)
    }
}
