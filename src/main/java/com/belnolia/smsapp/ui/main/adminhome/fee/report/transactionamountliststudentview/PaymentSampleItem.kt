/*
 * Draws one fee transaction of the student as a card, with a column of details on the left and a
 * round payment badge on the right. Every value is read from a single Transactionlist. The only
 * logic is which optional lines appear and which colours apply, and each of these is decided by an
 * id field or an amount field. Money values go through formatAmount, and the rupee sign is put in
 * front of the result.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.feetransinfo.Transactionlist
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.formatAmount

/**
 * One transaction of the student: type and amount, pay mode, month, receipt, discount, new balance
 * and date. A status id of 1 gets a green circle, any other a red one.
 */
@Composable
fun PaymentSampleItem(transactionInfo: Transactionlist) {
    val spacing = MaterialTheme.spacing
    // The same statusid test also picks the remark's text colour further down, so the badge and
    // the remark always follow one rule. Any id other than 1, including 0 or an unknown value,
    // takes the second colour.
    val bgcolor = if (transactionInfo.statusid == 1) Color(0xFFA8D9C5) else Color(0xFFFFDAD6)

    // The border is drawn with the same 15 dp rounded shape as the card, so the grey outline
    // follows the card's corners. The side and top padding comes before the border, which leaves
    // space between neighbouring cards.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.small, end = spacing.medium)
            .border(0.5.dp, Color.Gray, RoundedCornerShape(15.dp)),
        shape = RoundedCornerShape(15.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = 5.dp)
        ) {
            // The text column takes 0.7 of the row's width and the badge box takes 0.3. Both
            // weights sit in the same Row, so they share whatever width is left inside the card.
            Column(modifier = Modifier.weight(0.7f).padding(start = 10.dp)) {
                Text(
                    text = transactionInfo.transactiontypename + " \u20B9 " + formatAmount(transactionInfo.transactionamount),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(text = "Pay Mode : " + transactionInfo.paymode, style = MaterialTheme.typography.bodySmall)
                // The month line appears only for transaction type ids 1 and 5, as on the admin list.
                if (transactionInfo.transactiontypeid == 1 || transactionInfo.transactiontypeid == 5) {
                    Text(text = "Month of - " + transactionInfo.transactionmonth, style = MaterialTheme.typography.bodySmall)
                }
                // Only pay mode id 3 adds this line, which shows the cash part from copcashamount
                // and the online part from coponlineamount. Other modes show neither field.
                if (transactionInfo.paymodeid == 3) {
                    Text(
                        text = "\u20B9 " + formatAmount(transactionInfo.copcashamount) + " (Cash) and " +
                            "\u20B9 " + formatAmount(transactionInfo.coponlineamount) + " (Online)",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The remark is always drawn, whatever it holds. Its colour is dark grey for
                // status 1 and dark red for any other status.
                Text(
                    text = transactionInfo.transactionremark,
                    style = MaterialTheme.typography.bodySmall,
                    color = if (transactionInfo.statusid == 1) Color(0xFF302F2F) else Color(0xFF771515)
                )
                // The receipt number sits beside a 24 dp print icon tinted with mainColor. The
                // leading space in the text keeps it off the icon.
                Row(verticalAlignment = Alignment.Top) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_print_blue_50),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = mainColor
                    )
                    Text(text = " " + transactionInfo.receiptno, style = MaterialTheme.typography.bodySmall)
                }
                // Both this check and the new-balance check below use a strict greater-than, so an
                // amount of zero or below hides the line completely.
                if (transactionInfo.discountamount > 0) {
                    Text(
                        text = "Discount : \u20B9 " + formatAmount(transactionInfo.discountamount),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // A positive new balance is written in the same dark red used for remarks that are
                // not status 1.
                if (transactionInfo.newbalanceamount > 0) {
                    Text(
                        text = "New Balance : \u20B9 " + formatAmount(transactionInfo.newbalanceamount),
                        color = Color(0xFF771515),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Text(text = transactionInfo.transactiondatestring, style = MaterialTheme.typography.bodySmall)
            }
            // The badge is a 60 dp circle held at the end of its box, 15 dp in from the edge. A 36
            // dp white icon is centred inside it. Both the clip and the background use
            // CircleShape, so the fill stays round.
            Box(modifier = Modifier.weight(0.3f).padding(end = 15.dp)) {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(60.dp)
                        .background(bgcolor, shape = CircleShape)
                        .align(Alignment.CenterEnd)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_payment_24_blue),
                        contentDescription = "",
                        modifier = Modifier.size(36.dp).align(Alignment.Center),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
