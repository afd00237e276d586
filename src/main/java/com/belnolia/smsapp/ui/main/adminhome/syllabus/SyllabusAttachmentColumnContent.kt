/*
 * Draws one attachment entry of a syllabus as a row inside an enclosing column. The row carries a
 * numbered label and, only while the syllabus is unpublished, a delete icon. Tapping the row
 * builds a DownloadAttachmentAction for the view model and attachment and invokes it at once. The
 * selected attachment id and the delete-confirm flag are owned by the caller and are only passed
 * through here.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem
import com.belnolia.smsapp.ui.theme.lightMainColor

@Composable
fun ColumnScope.SyllabusAttachmentColumnContent(
    viewModel: SyllabusViewModel,
    attachment: Attachment,
    index: Int,
    sys: SyllabusInfoItem,
    selectedAttachmentId: MutableState<String>,
    isDeleteAttachmentConfirm: MutableState<Boolean>,
    ) {
    // A new action object is created and invoked on each tap instead of being kept across
    // recompositions.
    Row(
        verticalAlignment  = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { DownloadAttachmentAction(viewModel, attachment)() }
            .padding(vertical = 3.dp),


        ){
        // The index is zero-based but shown one-based, so index 0 reads "1. Attachment_1". As the
        // only weighted child, the label fills the width left over by the icon and spacer.
        Text ( text = "${index+1}. Attachment_${index + 1}",
            modifier = Modifier
                .weight(0.7f)
                .padding (start = 5.dp, end = 10.dp)
                .padding (vertical = 5.dp),
            style = MaterialTheme.typography.titleSmall
        )
        // Attachments can only be deleted while the syllabus is unpublished
        if (!sys.ispublished!!) {
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = "",
                modifier = Modifier
                    .clickable { ConfirmDeleteAttachmentAction(attachment, selectedAttachmentId, isDeleteAttachmentConfirm)()
                    }
                    .border(0.5.dp, lightMainColor, CircleShape)
                    .padding(4.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        // The small trailing gap keeps the icon off the row's right edge.
        Spacer(modifier = Modifier.width(3.dp))
    }
}
