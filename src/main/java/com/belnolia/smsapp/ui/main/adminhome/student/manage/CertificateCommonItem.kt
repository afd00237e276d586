/*
 * Draws one certificate row as a light grey card: a circled icon chosen by resource id, a bold
 * label over a short line of small text, and a download icon at the end that calls onDownload when
 * tapped. The caller supplies all content and decides what the download does. The composable keeps
 * no state of its own, so the same arguments always give the same row.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * The icon must be a drawable resource id because painterResource loads it directly. The label and
 * short text are shown as given, and long text wraps inside the middle column.
 */
@Composable
fun CertificateCommonItem(
    icon: Int,
    label: String,
    short: String,
    onDownload: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFF3F3F3)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.width(10.dp))
            // The leading icon is 30 dp, with a 0.5 dp circular border applied before the 5 dp
            // padding. The border therefore sits at the outer edge, and the glyph fills the inner
            // 20 dp.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .border(
                        0.5.dp,
                        mainColor,
                        CircleShape
                    )
                    .padding(5.dp),
                tint = mainColor
            )
            Spacer(modifier = Modifier.width(10.dp))
            // This column is the only weighted child, so with the default fill it takes all the
            // width left after the fixed spacers and icons. That pushes the download icon to the
            // right edge whatever the 0.6f value is.
            Column(
                modifier = Modifier.weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = short,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // Order matters here. The clip and the white background come before clickable, so the
            // press ripple is drawn inside the 35 dp circle. The padding comes after clickable, so
            // the whole 35 dp area responds to taps while the glyph is inset to 25 dp.
            Icon(
                painter = painterResource(id = R.drawable.ic_download),
                contentDescription = "",
                modifier = Modifier
                    .size(35.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .clickable { onDownload() }
                    .padding(5.dp),
                tint = mainColor
            )
            // This trailing 10 dp spacer matches the leading one, so the download icon keeps the
            // same gap from the card edge.
            Spacer(modifier = Modifier.width(10.dp))
        }
    }
}
