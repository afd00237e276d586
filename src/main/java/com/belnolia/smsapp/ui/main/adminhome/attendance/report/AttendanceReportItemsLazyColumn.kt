/*
 * Supplies LazyColumn content for an attendance report, with one AdminAttendanceReportItem row per
 * loaded entry.
 */
package com.belnolia.smsapp.ui.main.adminhome.attendance.report

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.attendance.report.AttendanceAPReportInfoItem

internal fun AttendanceReportItemsLazyColumn(
    resource: Resource<List<AttendanceAPReportInfoItem>>,
): LazyListScope.() -> Unit = {
    items(
        // Absent entries are listed after the present ones
        items = (resource as Resource.Success).result
            .sortedBy { it.isabsent == true },
        itemContent = { item ->
            AdminAttendanceReportItem(item)
        },
    )
}
