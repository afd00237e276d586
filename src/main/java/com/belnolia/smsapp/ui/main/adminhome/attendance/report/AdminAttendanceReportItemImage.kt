/*
 * Supplies the profile-picture slot for an attendance report entry, loaded asynchronously by Coil
 * and cropped to fill its parent.
 */
package com.belnolia.smsapp.ui.main.adminhome.attendance.report

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImage

import com.belnolia.smsapp.data.models.attendance.report.AttendanceAPReportInfoItem

/**
 * Returns a ColumnScope lambda rather than emitting UI, so the caller chooses where it is placed.
 */
internal fun AdminAttendanceReportItemImage(
    item: AttendanceAPReportInfoItem,
): @Composable ColumnScope.() -> Unit = {
    AsyncImage(
        model = item.profilepic,
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
