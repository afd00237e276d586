/*
 * Provides a two-entry menu for a calendar event card and a handler for its publish confirmation.
 * Each menu entry only changes flags the caller owns: it closes the menu and opens either the
 * update popup or the publish confirmation. The actual work is left to whoever shows those
 * dialogs. publishConfirm returns the confirmation's action, which asks AdminCalendarViewModel to
 * flip the event's published state and then closes the dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.calender.CalenderInfoItem
import com.belnolia.smsapp.ui.utils.ConstantsValue

/**
 * The event card's menu: "Update" opens the edit popup, the second entry asks to publish or
 * unpublish. Either choice closes the menu.
 */
@Composable
fun AdminCalendarItemMenu(
    isMenuOpen: MutableState<Boolean>,
    isUpdateDialogOpened: MutableState<Boolean>,
    isPublishConfirm: MutableState<Boolean>,
    calenderEvent: CalenderInfoItem
) {
    Card(
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column {
            Text(
                text = "Update",
                modifier = Modifier
                    .clickable {
                        // The menu is closed in the same click that opens the popup, so it does
                        // not stay open behind the popup.
                        isMenuOpen.value = false
                        isUpdateDialogOpened.value = true
                    }
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                style = MaterialTheme.typography.bodySmall
            )
            // The label follows the event's current state: a published event offers Unpublish, and
            // an unpublished one offers Publish.
            Text(
                text = if (calenderEvent.ispublished) "Unpublish" else "Publish",
                modifier = Modifier
                    .clickable {
                        isMenuOpen.value = false
                        isPublishConfirm.value = true
                    }
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/** Confirming the publish dialog: sends the opposite of the event's state and closes the dialog. */
fun publishConfirm(
    viewModel: AdminCalendarViewModel,
    item: CalenderInfoItem,
    isPublishConfirm: MutableState<Boolean>
): () -> Unit = {
    viewModel.publishUnpublish(item.id, !item.ispublished, ConstantsValue.CALENDAR_EVENT)
    isPublishConfirm.value = false
}
