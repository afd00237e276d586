/*
 * Renders the punch-in status text inside a Row: a "Mark In" prompt when no punch-in time is
 * recorded, otherwise the recorded time in bold, centred green text.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.belnolia.smsapp.data.models.attendance.EmpAttendancePunch
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.utils.getLongToDate

@Composable
internal fun RowScope.PunchInLabel(data: EmpAttendancePunch) {
    // A null or empty todaypunchin both count as not marked in; any other value is shown verbatim
    // after a line break.
    if (data.todaypunchin.isNullOrEmpty()) Text(text = "Mark In for " + getLongToDate("dd MMM yyyy"))
    else Text(
        text = "Already Marked In Attendance at\n" + data.todaypunchin,
        fontWeight = FontWeight.Bold,
        color = greenCol,
        textAlign = TextAlign.Center
    )
}
