/*
 * Gives the publish toggle the name of the action that reverses the current state, so a published
 * timetable reads "Unpublish".
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem

@Composable
fun RowScope.PublishButtonLabel(timeTableItem: TimeTableInfoItem) {
    Text(text = if (timeTableItem.ispublished!!) "Unpublish" else "Publish")
}
