/*
 * Renders one student of the balance report as a card. The card shows identity lines with a
 * WhatsApp icon at the top, then the balance and its parts through formatAmount, then a "Due
 * Months" toggle that lists each due month and its amount. Three click handlers come from helper
 * action classes: the card's click is built from navController and data, the icon's click from
 * data, the collected schoolName and the context, and the toggle's click from the remembered
 * expanded flag. expanded starts closed and belongs to this item alone, so it resets once the item
 * leaves composition.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.feebareport.FeeBAReportItem
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.formatAmount

/**
 * One student of the balance report: who they are, the balance and what it is made of, and the
 * months still due (opened by tapping "Due Months"). Tapping the card opens the student's profile;
 * the WhatsApp icon sends the parents a balance reminder.
 */
@Composable
fun BalanceReportItemNew(
    viewModel: FeeReportViewModel,
    data: FeeBAReportItem,
    navController: NavController
) {
    val context = LocalContext.current
    // The State object is handed to the reminder action, not a value read out of it.
    val schoolName = viewModel.schoolName.collectAsState()
    // This flag is shared by the toggle's click action, the arrow icon and the month list below.
    val expanded = remember { mutableStateOf(false) }
    val spacing = MaterialTheme.spacing
    val studentinfo = data.studentinfo

    // clickable comes before padding and border, so the tap area that opens the profile includes
    // the outer padding around the card.
    Card(
        modifier = Modifier
            .clickable(onClick = NavigateToStudentInfoAction(navController, data))
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.small, end = spacing.medium)
            .border(0.5.dp, Color.Gray, RoundedCornerShape(15.dp)),
        shape = RoundedCornerShape(15.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
        ) {
            Row(verticalAlignment = Alignment.Top) {
                // weight(1f) lets the text column take all width except the 40dp icon, which stays
                // at the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    // The heading reads as name, then class, then the section in parentheses; the
                    // fields are joined as given.
                    Text(
                        text = studentinfo.searchdata + " - " + studentinfo.classname + " ( " + studentinfo.sectionname + " )",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The admission number is followed by the account number in parentheses.
                    Text(
                        text = studentinfo.admissionno + " ( " + studentinfo.offlinefeebookaccountno + " )",
                        style = MaterialTheme.typography.bodySmall,
                        color = Color(0xFF009688),
                        fontWeight = FontWeight.Bold
                    )
                    Text(text = "F. Name : " + studentinfo.fathername, style = MaterialTheme.typography.bodySmall)
                    Text(text = "Mobile : " + studentinfo.mobile, style = MaterialTheme.typography.bodySmall)
                }
                // The icon has its own clickable, so a tap on it runs the reminder action and does
                // not open the profile. Unspecified tint keeps the drawable's own colours.
                Icon(
                    painter = painterResource(id = R.drawable.ic_whatsapp),
                    contentDescription = "WhatsApp reminder",
                    modifier = Modifier
                        .size(40.dp)
                        .clickable(onClick = SendBalanceReminderAction(data, schoolName, context)),
                    tint = Color.Unspecified
                )
            }

            // Only the balance is bold and dark red; the amounts it is made of follow in smaller
            // body text.
            Text(
                text = "Balance : \u20B9 " + formatAmount(data.balanceamount),
                color = Color(0xFF771515),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(text = "Due : \u20B9 " + formatAmount(data.dueamount), style = MaterialTheme.typography.bodySmall)
            Text(
                text = "Fee Paid : \u20B9 " + formatAmount(data.feepaidamount) +
                    "   Other Paid : \u20B9 " + formatAmount(data.otherpaidamount),
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = "Last Balance : \u20B9 " + formatAmount(data.lastbalanceamount) +
                    "   Pending Fee Balance : \u20B9 " + formatAmount(data.pendingfeebalanceamount),
                style = MaterialTheme.typography.bodySmall
            )

            // This row has its own clickable, so tapping it flips expanded and does not trigger
            // the card's navigation.
            Row(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .clickable(onClick = ToggleExpandedAction(expanded)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count shows even while the list is closed. An empty duemonthlist reads
                // "(0)", and opening it adds no rows.
                Text(
                    text = "Due Months (" + data.duemonthlist.size + ")",
                    color = mainColor,
                    style = MaterialTheme.typography.bodySmall
                )
                Icon(
                    imageVector = if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = "",
                    tint = mainColor
                )
            }
            // The months are drawn as plain Rows inside the card, so all of them are composed at
            // once when the list is open.
            if (expanded.value) {
                data.duemonthlist.forEach { month ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = month.monthname,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodySmall
                        )
                        // The per-month amount goes through the same formatAmount as the totals
                        // above.
                        Text(
                            text = "\u20B9 " + formatAmount(month.dueeamount),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
