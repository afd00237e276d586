/*
 * Draws one text notice as a tappable dashboard card, with the text column on the left and a
 * notice icon on the right, the mirror of the audio card's layout. Subject, body and publish time
 * come straight from the NoticeItem, and a tap only calls the caller's onClick.
 */
package com.belnolia.smsapp.ui.common.dashboard.noticedisplaydashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.theme.mainColor

/** A text notice on a dashboard: subject, the start of the body and when it was published. */
@Composable
fun DashboardTextNoticeCard(notice: NoticeItem, onClick: () -> Unit) {
    // Padding sits before clickable, so the outer margins are not part of the tap target.
    Card(
        shape = RoundedCornerShape(15.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .clickable { onClick() },
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        // The icon is laid out at a fixed size and the weighted column fills everything else, so
        // SpaceBetween has no effect on spacing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // There is no end padding here, so the text runs right up to the icon.
            Column(modifier = Modifier.weight(0.85f)) {
                // Limited to one line, so the card height depends only on the two-line cap of the
                // body below.
                Text(
                    text = notice.subject,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall
                )
                // The body is cut after two lines with an ellipsis; the full text is not shown on
                // this card.
                Text(
                    text = notice.body,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = notice.publishedago,
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The icon comes last in the Row, which places it on the right.
            Icon(
                painter = painterResource(id = R.drawable.ic_notice),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
                tint = mainColor
            )
        }
    }
}
