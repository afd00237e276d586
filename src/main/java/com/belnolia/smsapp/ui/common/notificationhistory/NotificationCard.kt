/*
 * Renders one notification history entry as a card in Jetpack Compose, taking all data from a
 * NotificationHistoryItem and keeping no state of its own. NotificationCard lays out an icon tile,
 * a row with the tag and the relative time, the title and the body, and passes taps on the whole
 * card to the caller's onClick. GetIconById chooses the icon from the item's tagid, and
 * getReadColor tints it from the read flag. The same isread flag also picks the card background,
 * so read and unread entries differ in both background and icon tint. NotificationCard_old shows
 * the same fields with a small status dot instead of the icon tile, and it takes no click handler.
 */
package com.belnolia.smsapp.ui.common.notificationhistory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.notificationhistory.NotificationHistoryItem
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Marking an item read has to happen in the caller and come back as a new item with isread set,
 * because the card only reports taps through onClick.
 */
@Composable
fun NotificationCard(
    notificationItem: NotificationHistoryItem,
    onClick: () -> Unit,
) {

    with(MaterialTheme.spacing) {
        // The two paddings add up to 8dp on each side horizontally and 6dp vertically. Because
        // clickable comes after them in the chain, that outer margin does not respond to taps. The
        // background is Color.White when isread is true, otherwise a fixed ARGB colour.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp)
                .padding(horizontal = 2.dp)
                .clickable { onClick() },
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (notificationItem.isread) Color.White else Color(
                    0xFFE7E6E6
                )
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),

            ) {
            Column(modifier = Modifier) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp)
                        .padding(top = 5.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The icon sits in a fixed 40dp tile with no alignment given. GetIconById
                    // sizes only some icons itself (24dp, 30dp), so icons of different sizes fill
                    // this tile differently.
                    Card(
                        modifier = Modifier.size(40.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(containerColor = Color(0xFFEDF2F7)),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                    ) {
                        GetIconById(notificationItem)
                    }
                    Spacer(modifier = Modifier.width(7.dp))
                    Column {
                        Row(verticalAlignment = Alignment.Top) {
                            // This is the only weighted child, so it gets all the width left after
                            // the time text is measured. The time therefore stays at the row's
                            // right end, and a long tag wraps instead of pushing the time out.
                            Text(
                                text = notificationItem.tag,
                                modifier = Modifier.weight(0.6f),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.bodySmall
                            )
                            // createdminutesago is displayed exactly as stored, since no
                            // formatting or unit is added here.
                            Text(
                                text = notificationItem.createdminutesago,
                                style = TextStyle(color = Color.Gray, fontSize = 12.sp),
                                textAlign = TextAlign.End,
                            )
                        }
                        Spacer(modifier = Modifier.height(2.dp))

                        Text(
                            text = notificationItem.title,
                            color = Color.Gray,

                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                Spacer(modifier = Modifier.height(2.dp))
                // The body sits outside the icon row, so it spans the card's full width rather
                // than lining up under the tag column.
                Text(
                    text = notificationItem.body, modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .padding(bottom = 5.dp),
                    style = MaterialTheme.typography.bodySmall
                )

            }
        }
    }
}

/**
 * Picks the icon by exact string comparison on tagid. Any value without its own branch, such as
 * "3", "7" or a padded "1 ", falls to else and shows the plain Notifications icon. Every branch
 * takes its tint from getReadColor.
 */
@Composable
fun GetIconById(notificationItem: NotificationHistoryItem) {
    when (notificationItem.tagid) {
        "1" -> {
            // This uses the same vector as the else branch and differs only by the 15 degree tilt.
            Icon(
                imageVector = Icons.Default.Notifications,
                contentDescription = "",
                modifier = Modifier
                    .rotate(15f),
                tint = getReadColor(
                    notificationItem.isread
                )
            )
        }

        "2" -> {
            // This drawable and the next are given explicit sizes. The tag "9" drawable has no
            // size modifier, so its size is left to Icon's own default handling.
            Icon(
                painter = painterResource(R.drawable.img_notice_notification),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp),
                tint = getReadColor(
                    notificationItem.isread
                )
            )
        }

        "4" -> {
            Icon(
                painter = painterResource(R.drawable.ic_collections),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp),
                tint = getReadColor(
                    notificationItem.isread
                )
            )
        }

        "8" -> {
            Icon(
                imageVector = Icons.Default.Email,
                contentDescription = "",
                tint = getReadColor(
                    notificationItem.isread
                )
            )
        }

        "9" -> {
            Icon(
                painter = painterResource(R.drawable.ic_fee),
                contentDescription = "",
                tint = getReadColor(
                    notificationItem.isread
                )
            )
        }

        else -> {
            Icon(
                imageVector = Icons.Default.Notifications,
                contentDescription = "",
                tint = getReadColor(
                    notificationItem.isread
                )
            )
        }
    }
}

/**
 * Read icons follow the theme through mainColor, while unread icons always use a fixed colour.
 * That fixed colour is the same value used for the unread dot in NotificationCard_old.
 */
fun getReadColor(isRead: Boolean) = if (isRead) mainColor else Color(0xFFFA6161)

/**
 * Shows the same item fields as NotificationCard, with a coloured status dot in place of the icon
 * tile. The title uses 14sp at weight 600, and there is no onClick, so the card does not respond
 * to taps.
 */
@Composable
fun NotificationCard_old(
    notificationItem: NotificationHistoryItem
) {
    with(MaterialTheme.spacing) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp)
                .padding(horizontal = 2.dp),
            colors = CardDefaults
                .cardColors(
                    containerColor = if (notificationItem.isread) Color.White
                    else Color(0xFFE7E6E6)
                ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(modifier = Modifier
                .padding(6.dp)
                .padding(horizontal = 4.dp)) {
                // SpaceBetween has no visible effect here, because the weighted tag below takes up
                // all the free width in the row.
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    // clip(CircleShape) is applied before background, so the 12dp fill is drawn as
                    // a circle. Swapping the two modifiers would paint a square.
                    Box(modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(
                            if (notificationItem.isread) {
                                // The read colour is a fixed value rather than mainColor, so
                                // unlike getReadColor it does not change with the theme.
                                Color(0xFF72C575)
                            } else {
                                Color(0xFFFA6161)
                            }
                        )
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(modifier = Modifier.weight(0.6f),
                        text = notificationItem.tag,
                        style = MaterialTheme.typography.bodySmall)
                    Text(
                        text = notificationItem.createdminutesago,
                        style = TextStyle(color = Color.Gray, fontSize = 12.sp),
                        textAlign = TextAlign.End,
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
                // fillMaxWidth lets a long title wrap across the whole inner width of the card.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 2.dp),
                    text = notificationItem.title,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(600))
                )

                Spacer(modifier = Modifier.height(2.dp))
                // The body has no maxLines limit, so the card grows to fit the full text.
                Text(
                    text = notificationItem.body,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
