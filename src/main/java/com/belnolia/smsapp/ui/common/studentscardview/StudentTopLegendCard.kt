/*
 * Renders a count summary card that owns a single piece of local state: a flag that shows a
 * dialog. The heading shows totalCount next to an info icon whose tap sets the flag, and
 * dismissing the dialog clears it. isFeeWindow switches the lower row between male and female
 * counts with colour dots, and an unpaid and paid pair that reuses the same two count parameters.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.getGenderColor

// Summary card with the total count and either the male/female or the unpaid/paid counts;
// the info icon opens a tutorial dialog.
@Composable
fun StudentTopLegendCard(
    totalCount: Int,
    maleCount: Int,
    femaleCount: Int,
    isFeeWindow: Boolean = false
) {

    // Theme spacing tokens for the outer card padding, the heading offset and the divider gap.
    val spacing = MaterialTheme.spacing
    // Remembered and false at start. Only the icon tap sets it and only the dialog's dismiss
    // clears it.
    var tutorial by remember {
        mutableStateOf(false)
    }
    // Uses the same start, end and top medium padding as StudentInfoCard, so this card lines up
    // with the student cards stacked under it. The 12dp elevation lifts it above them.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = spacing.medium,
                end = spacing.medium,
                top = spacing.medium
            ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        ),

        ) {
        // The white rounded background is drawn on the inner Column, so it is clipped to 12dp
        // corners on its own, whatever the Card's shape is.
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(12.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The heading row is centred horizontally and keeps the text and icon vertically
            // centred with each other.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Example: totalCount 42 shows "Total Results ( 42 )".
                Text(
                    text = "Total Results ( $totalCount )",
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(top = spacing.small)
                )
                // clickable comes before padding in the chain, so the padded area around the icon
                // also accepts taps.
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            tutorial = true
                        }
                        .padding(start = 5.dp, top = 2.dp),
                    tint = mainColor
                )
            }

            // The bottom padding puts a small gap between the divider and the count row.
            HorizontalDivider(
                modifier = Modifier.padding(bottom = spacing.small)
            )
            // The default layout splits the row into two equal-weight halves for the male and
            // female counts.
            if (!isFeeWindow) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                ) {
                    // Only this half adds 5dp of bottom padding; the female half does not.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.weight(1f).padding(bottom = 5.dp)
                    ) {
                        // A 20dp circle filled with the colour getGenderColor returns for "male",
                        // the same colour StudentInfoCard uses for a male stripe.
                        Box(
                            modifier = Modifier
                                .height(20.dp)
                                .width(20.dp)
                                .clip(CircleShape)
                                .background(
                                    getGenderColor("male"),
                                    CircleShape
                                ).padding(end = 3.dp)
                        )
                        Text(
                            text = "Male - $maleCount",
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.weight(1f)
                    ) {
                        // A 20dp circle in the colour getGenderColor returns for "female",
                        // matching the female card stripes.
                        Box(
                            modifier = Modifier
                                .height(20.dp)
                                .width(20.dp)
                                .clip(CircleShape)
                                .background(
                                    getGenderColor("female"),
                                    CircleShape
                                ).padding(end = 3.dp)
                        )
                        Text(
                            text = "Female - $femaleCount",
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                }
            } else {
                // The fee layout reuses the parameters: femaleCount is shown as Unpaid and
                // maleCount as Paid, so callers must pass the counts in those slots. Example:
                // maleCount 30 and femaleCount 12 show "Unpaid - 12" and "Paid - 30".
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                ) {
                    // Two equal-weight halves with no colour dots; only the text differs from the
                    // gender layout.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = "Unpaid - $femaleCount",
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = "Paid - $maleCount",
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                }
            }
        }
    }
    // The dialog is placed outside the card and shown while the flag is set.
    // usePlatformDefaultWidth = false stops the platform's default dialog width from limiting its
    // content. A dismiss request, such as back or a tap outside, clears the flag.
    if (tutorial) {
        Dialog(
            onDismissRequest = { tutorial = false },
            properties = DialogProperties(usePlatformDefaultWidth = false),
            content = {

            }
        )
    }
}
