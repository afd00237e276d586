/*
 * Renders the notice-board cards used by the common notification screens: an audio notice card
 * with playback controls, a text notice card with body, link and attachment rows, a donut summary
 * of text against audio counts, a small info card, and a header showing today's date. In the audio
 * card, the playing flag, the player holder and the playback position are remembered state
 * objects. The same objects go to both playbackPositionLoop and AudioControlsContent, so those
 * calls read and write one shared player. Link taps in both notice cards go through
 * OpenNoticeUrlAction with the current LocalUriHandler. Attachment taps in the text card go
 * through textNoticeAttachmentClick with the supplied Downloader.
 */
package com.belnolia.smsapp.ui.common.notification

import android.media.MediaPlayer
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.ui.common.Marker
import com.belnolia.smsapp.ui.common.dashboard.DonutChart
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice.formatTime
import com.belnolia.smsapp.ui.main.studenthome.dashboard.fee.CountIndicatorCard
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.getListofColor
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Builds one audio notice card: a date row, the subject on a random tinted box, an optional link
 * section, and one control card per attachment. All of these use the three remembered playback
 * holders declared below.
 */
@Composable
fun AudioNoticeCommonItem(
    noticeItem: NoticeItem
) {
    val handler = LocalUriHandler.current
    val padding = MaterialTheme.spacing
    // Tracks whether audio is playing. It is the key of the LaunchedEffect below, so each change
    // restarts the position loop.
    val isPlaying = remember { mutableStateOf(false) }
    // Holds the MediaPlayer, or null until one is created. The holder itself never changes, so
    // passing it down lets other functions swap the player and have this card see the new one.
    var mediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }
    // Playback position fed to formatTime for the heading. It starts at 0, so the heading shows a
    // zero time before anything plays.
    val currentPosition = remember { mutableStateOf(0) }
    val context = LocalContext.current
    // The subject background colour is picked at random once and kept across recompositions. A new
    // colour is drawn only when this card leaves composition and is composed again.
    val color = remember { mutableStateOf(getListofColor().random()) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = padding.small, top = padding.medium, end = padding.small)
            .border(0.5.dp, Color.Gray, RoundedCornerShape(8.dp)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = padding.small, top = padding.small),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painterResource(id = R.drawable.ic_calender_dashboard),
                        contentDescription = "calender",
                        tint = mainColor
                    )
                    Text(
                        text = noticeItem.publisheddate.toString(),
                        modifier = Modifier.padding(top = 2.dp, end = 3.dp),
                        fontSize = 15.sp,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
                Text(
                    text = noticeItem.publishedago.toString(),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.Gray,
                    modifier = Modifier.padding(top = 3.dp, end = padding.small)
                )
            }

            Box(
                modifier = Modifier
                    .padding(padding.small)
                    .background(color = color.value, RoundedCornerShape(5.dp)),

                ) {
                Text(
                    text = noticeItem.subject.toString(),
                    modifier = Modifier
                        .padding(5.dp)
                        .fillMaxSize(),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.Black,
                    softWrap = true
                )
            }
            Column(modifier = Modifier.padding(start = padding.small, end = padding.small)) {
                // A null url makes the left side null, which is not equal to true, and an empty
                // string gives false. So the link section appears only for a non-empty url.
                if (noticeItem.url?.isNotEmpty() == true) {
                    Text(
                        text = "External Link/URL",
                        modifier = Modifier.padding(top = 5.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = noticeItem.url.toString(),
                        modifier = Modifier.clickable(
                            onClick = OpenNoticeUrlAction(
                                noticeItem,
                                handler
                            )
                        ),
                        color = Color.Blue
                    )
                }

                Column(modifier = Modifier.padding(bottom = padding.small)) {
                    // Keyed on the flag's value, so every true/false flip cancels the running
                    // coroutine and calls playbackPositionLoop again with the same three holders.
                    LaunchedEffect(key1 = isPlaying.value) {
                        playbackPositionLoop(
                            isPlaying = isPlaying,
                            mediaPlayer = mediaPlayer,
                            currentPosition = currentPosition
                        )
                    }
                    // Keep the playing flag in sync with the player once one exists
                    if (mediaPlayer.value != null) {
                        // This write happens during composition on every recomposition while a
                        // player exists. When it changes the flag, the effect above sees a new key
                        // on the next pass and restarts.
                        isPlaying.value = mediaPlayer.value?.isPlaying!!
                    }

                    // With no attachments, neither the timed heading nor any control card is
                    // shown, even if a player exists.
                    if (noticeItem.attachments.isNotEmpty()) {
                        Text(
                            "Announcement (${formatTime(currentPosition.value.toLong())})",
                            modifier = Modifier.padding(bottom = 3.dp),
                            style = MaterialTheme.typography.titleSmall
                        )
                        // The loop variable is not passed on. Each card receives the same shared
                        // holders and the whole noticeItem, so two attachments give two control
                        // cards bound to one player state.
                        noticeItem.attachments.forEach { attachment ->
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(5.dp),
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                elevation = CardDefaults.cardElevation(4.dp)
                            ) {
                                AudioControlsContent(
                                    mediaPlayer,
                                    currentPosition,
                                    isPlaying,
                                    context,
                                    noticeItem
                                )
                            }
                        }
                    }

                }
            }
        }
    }
}

/**
 * Builds one text notice card: a date row, the subject beside a coloured dot, the body text, an
 * optional link, and one tappable row per attachment that hands that attachment to the downloader
 * action.
 */
@Composable
fun TextNoticeCommonItem(
    noticeItem: NoticeItem,
    downloader: Downloader
) {
    val context = LocalContext.current
    val handler = LocalUriHandler.current
    val padding = MaterialTheme.spacing

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = padding.small, top = padding.medium, end = padding.small)
            .border(0.5.dp, Color.Gray, RoundedCornerShape(8.dp)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(30.dp),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = padding.small, top = padding.small),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painterResource(id = R.drawable.ic_calender_dashboard),
                        contentDescription = "calender",
                        tint = mainColor
                    )
                    Text(
                        text = noticeItem.publisheddate.toString(),
                        modifier = Modifier.padding(top = 2.dp, end = 3.dp),
                        fontSize = 15.sp,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                Text(
                    text = noticeItem.publishedago.toString(),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.Gray,
                    modifier = Modifier.padding(top = 3.dp, end = padding.small)
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The remember call inside the modifier chain fixes the dot colour for as long as
                // this card stays in composition, the same way the audio card fixes its box
                // colour.
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(color = remember { getListofColor().random() }, shape = CircleShape)
                )
                // fillMaxSize inside the Row lets the subject take the space left after the 10dp
                // dot and 5dp start padding, wrapping when it is long.
                Text(
                    text = noticeItem.subject.toString(),
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .fillMaxSize(),
                    style = MaterialTheme.typography.titleSmall,
                    color = Color.Black,
                    softWrap = true
                )
            }
            Column(modifier = Modifier.padding(start = padding.small, end = padding.small)) {
                Text(
                    text = noticeItem.body.toString(),
                    style = MaterialTheme.typography.bodySmall
                )
                // Same null-or-empty guard as in the audio card: only a non-empty url shows the
                // heading and the tappable link.
                if (noticeItem.url?.isNotEmpty() == true) {
                    Text(
                        text = "External Link/URL",
                        modifier = Modifier.padding(top = 5.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = noticeItem.url.toString(),
                        modifier = Modifier.clickable(
                            onClick = OpenNoticeUrlAction(
                                noticeItem,
                                handler
                            )
                        ),
                        color = Color.Blue
                    )
                }

                Column(
                    modifier = Modifier
                        .padding(top = padding.extraSmall, bottom = padding.small)
                ) {
                    if (noticeItem.attachments.isNotEmpty()) {
                        // Each attachment gets its own card. The click action is built from the
                        // downloader and that specific attachment. The content only receives the
                        // position, so for three attachments it is called with 0, 1 and 2.
                        noticeItem.attachments.forEachIndexed { index, attachment ->
                            Card(
                                shape = RoundedCornerShape(15.dp),
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                border = BorderStroke(0.5.dp, Color.Gray),
                                modifier = Modifier
                                    .padding(bottom = 3.dp)
                                    .clickable(
                                        onClick = textNoticeAttachmentClick(
                                            downloader,
                                            attachment
                                        )
                                    ),
                            ) {
                                textNoticeAttachmentContent(index)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Summarises counts as a donut chart with a labelled indicator card under it for each value.
 */
@Composable
fun StudentNoticeTopCard(textCount: Float, audioCount: Float) {
    // List order matters: index 0 is text and index 1 is audio, which is how the label choice
    // below maps them. For textCount 12 and audioCount 3, the chart gets data [12, 3] with the
    // teal then the purple colour. Below it come a Text card with 12 and an Audio card with 3.
    val charts = listOf(
        Pair(Color(0xFFB2DFDB), textCount),
        Pair(Color(0xFFE1BEE7), audioCount),
    )
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(4.dp)

    ) {
        Spacer(Modifier.height(5.dp))
        Text(
            text = "Notice Board", fontWeight = FontWeight.Bold,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DonutChart(
                modifier = Modifier
                    .size(150.dp)
                    .padding(5.dp),
                colorsList = charts.map { it.first },
                dataList = charts.map { it.second },
                bgColor = Color.Black,
                donutWidth = 40.dp,
                centerText = "Total"
            )
        }
        // Card content is a ColumnScope, which is what makes align with CenterHorizontally
        // available here.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            charts.forEachIndexed { index, chart ->
                val indicate = if (index == 1) "Audio" else "Text"
                CountIndicatorCard(chart.first, indicate, count = chart.second)
            }
        }
        Spacer(Modifier.height(5.dp))
    }
}

/**
 * Shows one notice summary: a bold heading made from the label, a grey publish string, then the
 * description beside a tinted icon. The icon parameter is a drawable resource id passed to
 * painterResource.
 */
@Composable
fun TextNoticeInfoItem(
    label: String,
    icon: Int,
    desc: String,
    publish: String
) {
    Card(
        shape = RoundedCornerShape(15.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        Spacer(Modifier.height(5.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A label of Exam, for example, produces the heading Exam Notice.
            Text(text = label + " Notice", fontWeight = FontWeight.Bold)
            Text(
                text = publish, color = Color.Gray,
                style = MaterialTheme.typography.bodySmall
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 0.8 and 0.2 split the row width four to one between the description and the
            // icon box, so a long description wraps instead of pushing the icon out.
            Text(
                text = desc,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier
                    .weight(0.8f)
                    .padding(start = 5.dp)
            )
            Box(modifier = Modifier.weight(0.2f), contentAlignment = Alignment.CenterEnd) {
                // The empty contentDescription leaves the icon without spoken text for
                // accessibility services.
                Icon(
                    painterResource(icon), "",
                    modifier = Modifier.size(40.dp),
                    tint = mainColor
                )
            }
        }
        Spacer(Modifier.height(5.dp))

    }
}

/**
 * Draws a fixed 100dp grey banner with greeting text and today's date in a Marker on the left, and
 * an illustration anchored at the bottom end.
 */
@Composable
fun StudentNoticeBoardHeader(
    modifier: Modifier = Modifier,

    ) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFFF3F3F3))
            .height(100.dp)
    ) {
        Column(modifier = Modifier.align(Alignment.TopStart)) {
            Text(
                text = buildString {
                    append("Your All Notices and\nAnnouncements")
                },
                modifier = Modifier.padding(start = 20.dp, top = 10.dp), color = mainColor
            )
            // Formatted on every composition with the device's default locale and no remember. It
            // gives a two-digit day, a short month name and a four-digit year, and updates only
            // when this header recomposes.
            val currentDate = SimpleDateFormat("dd MMM yyyy").format(Date(System.currentTimeMillis()))

            Marker(
                modifier = Modifier.padding(start = 20.dp, top = 10.dp),
                text = currentDate, color = Color.White, textColor = mainColor
            )
        }

        // The modifier order matters. The top padding is applied before alignment to the bottom
        // end, then the scale enlarges the drawing by 1.2 without changing the layout size. The
        // image, including its end padding, can therefore draw past its measured bounds.
        Image(
            painter = painterResource(id = R.drawable.img_student_notice_header),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 10.dp)
                .align(Alignment.BottomEnd)
                .scale(1.2f)
                .padding(end = 10.dp)
        )

    }
}
