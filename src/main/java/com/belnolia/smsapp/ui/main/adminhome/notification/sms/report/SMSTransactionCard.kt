/*
 * Two composables each draw a card for one SMSTransaction, showing its status text, audience,
 * template name and creation date. SMSTransactionCard1 stacks bold label rows and value rows
 * through SMSCardRowInfo. It picks a themed Marker from the numeric status and hosts an overflow
 * menu whose open flag is remembered state. SMSTransactionCard works out a background colour and a
 * message from the status before any layout. It then reuses that colour for the message banner and
 * the round icon backdrop. Status values 0 to 3 each pick one message; any other value keeps the
 * default colour and an empty message.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.report

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.smsreport.SMSTransaction
import com.belnolia.smsapp.ui.common.Marker
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate.SMSTemplateMenu
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate.SMSTemplateMenuDropDown
import com.belnolia.smsapp.ui.theme.lightMainColor
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Card with a status header and an overflow menu. A tap on the card calls onClick, and a menu
 * choice is passed up through onMenuClick.
 */
@Composable
fun SMSTransactionCard1(
    trasactionDTO: SMSTransaction,
    onClick: () -> Unit,
    onMenuClick: (SMSTemplateMenu) -> Unit
) {
    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    // Remembered so the open flag survives recomposition. It starts false, becomes true when the
    // MoreVert box is tapped, and goes back to false through either dropdown callback.
    val isMenuDropdownOpen = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            .clickable {
                onClick()
            }
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //SMS Status
            Row(
                modifier = Modifier.padding(bottom = spacing.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 2f against the menu box's 0.1f splits the width left after the two 10dp
                // spacers. For example, a 300dp row leaves 280dp, so the text gets 280 × 2 / 2.1 ≈
                // 266.7dp and the box gets about 13.3dp.
                Text(
                    text = "Status : ${trasactionDTO.statustext}",
                    modifier = Modifier.weight(2f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.width(10.dp))
                Spacer(modifier = Modifier.width(10.dp))
                Box(
                    modifier = Modifier
                        .weight(0.1f)
                        .clickable { isMenuDropdownOpen.value = true },
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = "SMS_Template",
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                    // The second argument is true only when status equals 0. The first lambda
                    // handles a selection and the second handles a close without one.
                    SMSTemplateMenuDropDown(
                        isMenuDropdownOpen.value,
                        trasactionDTO.status == 0,
                        {
                            // The chosen item is forwarded before the menu is closed, so the
                            // caller receives it even though the dropdown disappears on the next
                            // recomposition.
                            onMenuClick(it)
                            isMenuDropdownOpen.value = false
                        },
                        {
                            isMenuDropdownOpen.value =
                                false
                        })
                }
            }
            //SMS For
            SMSCardRowInfo("SMS For :", true)
            if (trasactionDTO.audiencetypeid.toInt() == 3) {
                val className = trasactionDTO.classmapping?.get(0)?.classname
                "$className".toString()
                val sectionname =
                    trasactionDTO.classmapping?.get(0)?.section?.get(0)?.sectionname

                SMSCardRowInfo("${trasactionDTO.audiencetypename}")
            } else {
                SMSCardRowInfo("${trasactionDTO.audiencetypename}")
            }
            //templatename
            SMSCardRowInfo("Template Name :", true)
            SMSCardRowInfo("${trasactionDTO.templatename}")
            //Created At
            SMSCardRowInfo("Created At :", true)
            SMSCardRowInfo("${trasactionDTO.creationdate}")

            // Each status is tested in its own if, and status holds one value, so at most one
            // Marker appears. Status 1 uses the secondary colour, 2 tertiary, 3
            // onTertiaryContainer and 0 error. Any other value shows no Marker at all.
            if (trasactionDTO.status == 1)
                Marker(
                    "SMS added  ${trasactionDTO.statustext}, it will start soon. Refresh page after some time to check final status.",
                    MaterialTheme.colorScheme.secondary
                )
            if (trasactionDTO.status == 2)
                Marker(
                    "SMS Sending is ${trasactionDTO.statustext},Refresh page after some time to check final status",
                    MaterialTheme.colorScheme.tertiary
                )

            if (trasactionDTO.status == 3)
                Marker(
                    "All SMS ${trasactionDTO.statustext}, Please initiate other transaction if you want to send new SMS.",
                    MaterialTheme.colorScheme.onTertiaryContainer
                )

            if (trasactionDTO.status == 0)
                Marker(
                    "SMS is in ${trasactionDTO.statustext} state, Please initiate other transaction if you want to send new SMS.",
                    MaterialTheme.colorScheme.error
                )
        }
    }
}

/**
 * Shared row for the label and value lines of SMSTransactionCard1. The only child carries a
 * weight, so it fills the whole row width. The 9dp top padding spaces the stacked rows apart, and
 * isBold switches only the font weight.
 */
@Composable
private fun SMSCardRowInfo(text: String, isBold: Boolean = false) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .weight(2f)
                .padding(top = 9.dp),
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Card that shows the status as a coloured banner plus a round icon tinted the same colour. The
 * menu icon here is only drawn and has no menu attached, and onClick and onMenuClick are not
 * called.
 */
@Composable
fun SMSTransactionCard(
    trasactionDTO: SMSTransaction,
    onClick: () -> Unit,
    onMenuClick: (SMSTemplateMenu) -> Unit
) {
    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    // These defaults stay for any status outside 0 to 3. For example, status 5 shows an empty
    // banner with the same colour literal that status 3 uses.
    var desrText: String = ""
    var bckColor: Color = Color(0xFFA8D9C5)
    // Each branch sets the colour and the message together, so banner text and colour always come
    // from the same status.
    if (trasactionDTO.status == 1) {
        bckColor = lightMainColor
        desrText =
            "SMS added  ${trasactionDTO.statustext}, it will start soon. Refresh page after some time to check final status."
    }
    if (trasactionDTO.status == 2) {
        bckColor = Color(0xFFFFDAD6)
        desrText =
            "SMS Sending is ${trasactionDTO.statustext},Refresh page after some time to check final status"
    }
    if (trasactionDTO.status == 3) {
        bckColor = Color(0xFFA8D9C5)
        desrText =
            "All SMS ${trasactionDTO.statustext}, Please initiate other transaction if you want to send new SMS."
    }
    if (trasactionDTO.status == 0) {
        bckColor = Color(0xFFEFB8C8)
        desrText =
            "SMS is in ${trasactionDTO.statustext} state, Please initiate other transaction if you want to send new SMS."
    }

    // The border is drawn with a 12dp rounded shape, and the card has a 30dp default elevation.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            .border(0.5.dp, Color.Gray, RoundedCornerShape(12.dp)),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
    ) {
        // The background comes before the padding in the modifier chain. So the white fill covers
        // the full width, and only the content is inset by 10dp on each side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(start = 10.dp, end = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The padding comes before the background, so the 15dp gap above the banner stays
            // white. Only the area below it gets the rounded status colour.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
                    .background(bckColor, RoundedCornerShape(15.dp)),
                contentAlignment = Alignment.TopStart,
            ) {
                // The text takes 90% of the banner width and aligns itself to the centre, which
                // overrides the box's TopStart default for this child.
                Text(
                    text = desrText,
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .align(Alignment.Center),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Weight 1f gives this column all the row width that the fixed 70dp icon circle
                // does not use.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The explicit fontSize and fontWeight take precedence over the size and
                    // weight in the bodyMedium style passed in the same call.
                    Text(
                        text = "Status : ${trasactionDTO.statustext}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = "SMS For : ${trasactionDTO.audiencetypename}",
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = "Template Name :",
                        modifier = Modifier
                            .fillMaxWidth(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = trasactionDTO.templatename,
                        modifier = Modifier
                            .fillMaxWidth(),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // A 70dp circle filled with the status colour holds a centred 50dp white icon,
                // which leaves a 10dp ring of colour on each side.
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .height(70.dp)
                        .width(70.dp)
                        .background(bckColor, CircleShape),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_message_blue),
                        contentDescription = "",
                        modifier = Modifier
                            .height(50.dp)
                            .width(50.dp)
                            .align(Alignment.Center),
                        tint = Color.White
                    )
                }
            }
            // Box children are stacked on top of each other. The date row starts at the left, and
            // the MoreVert icon is pinned to the top-end corner over the same space.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 10.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_calender_dashboard),
                        contentDescription = "",
                        tint = mainColor
                    )
                    // The date text takes 90% of the width left after the calendar icon. Its 4dp
                    // top padding shifts it slightly within the vertically centred row.
                    Text(
                        text = trasactionDTO.creationdate,
                        modifier = Modifier
                            .fillMaxWidth(0.9f)
                            .padding(top = 4.dp),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // Aligning this inner box to TopEnd places the MoreVert icon at the right edge of
                // the date line, whatever the date text's width.
                Box(
                    modifier = Modifier.align(Alignment.TopEnd),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Icon(
                        imageVector =
                        Icons.Default.MoreVert,
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                }
            }
        }
    }
}
