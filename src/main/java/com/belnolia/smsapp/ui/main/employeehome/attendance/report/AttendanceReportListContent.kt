/*
 * Turns a successful list of attendance report items into lazy-list rows, one
 * EmpAttendanceReportItem per entry, as a function object usable wherever a LazyListScope builder
 * is expected.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance.report

import androidx.compose.foundation.lazy.LazyListScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.attendance.report.AttendanceAPReportInfoItem

internal class AttendanceReportListContent(
    val resource: Resource<List<AttendanceAPReportInfoItem>>
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Present entries first, absent ones last
        val sortedList = (resource as Resource.Success).result.sortedBy { it.isabsent == true }
        scope.items(
            count = sortedList.size,
            itemContent = { index ->
                val item = sortedList[index]
                EmpAttendanceReportItem(
                    report = item
                )
            }
        )
    }
}
