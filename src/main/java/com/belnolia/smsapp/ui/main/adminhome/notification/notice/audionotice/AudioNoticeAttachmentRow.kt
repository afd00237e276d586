/*
 * Renders the row shown when no recording is attached: a label, then two circular bordered icons,
 * one for upload and one for the mic. Each icon only sets a caller-owned Boolean state to true,
 * through StartUploadingAction or RecordAudioClickAction, and the caller reacts to that change.
 * The row holds no state of its own. As a ColumnScope extension, it can only be called inside a
 * Column.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.lightMainColor

// Card content shown when no recording is attached: upload and record buttons
@Composable
internal fun ColumnScope.AudioNoticeAttachmentRow(
    spacing: Spacing,
    startUploadingState: MutableState<Boolean>,
    isRecordAudioClickedState: MutableState<Boolean>
) {
    // The weighted label takes all the width the fixed-size icons and spacers leave over, so
    // SpaceAround has no free space left to spread.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(0.7F) is the only weight in this row. The label therefore takes every leftover
        // pixel, and the icons keep their natural size.
        Text(
            text = "No Recording Attached",
            modifier = Modifier
                .weight(0.7F)
                .padding(start = 5.dp)
                .padding(vertical = spacing.small),
            style = MaterialTheme.typography.titleSmall

        )

        // Modifier order matters here. Clickable comes first, so the tap area covers the whole
        // bordered circle. The padding comes after the border, so the icon sits 4dp inside the
        // ring.
        Icon(
            painter = painterResource(id = R.drawable.ic_cloud_upload_70),
            contentDescription = "",
            modifier = Modifier
                .clickable(
                    onClick = StartUploadingAction(startUploadingState)
                )
                .border(0.5.dp, lightMainColor, CircleShape)
                .padding(4.dp),
            tint = MaterialTheme.colorScheme.primary
        )

        Spacer(Modifier.width(3.dp))

        Icon(
            painter = painterResource(id = R.drawable.ic_mic),
            contentDescription = "",
            modifier = Modifier
                .clickable(
                    onClick = RecordAudioClickAction(isRecordAudioClickedState)
                )
                .border(0.5.dp, lightMainColor, CircleShape)
                .padding(4.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // This trailing spacer repeats the 3dp gap so the mic icon does not touch the row's end
        // edge.
        Spacer(Modifier.width(3.dp))

    }
}
