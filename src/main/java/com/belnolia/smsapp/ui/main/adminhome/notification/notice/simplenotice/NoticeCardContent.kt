/*
 * Builds the attachment row of a notice card and returns it as ColumnScope content. Tapping the
 * prompt text anywhere on the row sets the shared startUploading flag to true, and so does tapping
 * the add icon. Each tap goes through a value-class callback that is remembered per startUploading
 * instance. The text depends on whether the notice already has attachments.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.theme.lightMainColor

internal fun NoticeCardContent(
	startUploading: MutableState<Boolean>,
	notice: NoticeItem
): @Composable ColumnScope.() -> Unit = {
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(vertical = 3.dp)
			.clickable(onClick = remember(startUploading) { StartUploadingLambda(startUploading) }),
		horizontalArrangement = Arrangement.SpaceAround,
		verticalAlignment = Alignment.CenterVertically
	) {
		// This is the row's only weighted child, so it fills the width that the icon and spacer
		// leave over.
		Text(
			text = when (notice.attachments.isEmpty()) {
				// An empty attachments list shows the create prompt, and one or more attachments
				// switch the text to the add-more wording.
				true -> "No attachments, Create One"
				false -> "Add More Attachment"
			},
			modifier = Modifier
				.weight(0.7f)
				.padding(start = 5.dp),
			fontWeight = FontWeight.Black,
			style = MaterialTheme.typography.titleSmall
		)
		// The icon has its own clickable that sets the same flag, so tapping it gives the same
		// result as tapping the row.
		Icon(
			Icons.Default.Add,
			"",
			modifier = Modifier
				.clickable(
					onClick = remember(startUploading) { StartUploadingIconLambda(startUploading) }
				)
				.border(
					width = 0.5.dp,
					color = lightMainColor,
					shape = CircleShape
				)
				.padding(4.dp),
			tint = MaterialTheme.colorScheme.primary,
		)
		Spacer(Modifier.width(3.dp))
	}
}
