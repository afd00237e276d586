/*
 * Renders the punch-out status text inside a Row: a "Mark Out" prompt when no punch-out time is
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
internal fun RowScope.PunchOutLabel(data: EmpAttendancePunch) {
    // A null or empty todaypunchout both count as not marked out; any other value is shown
    // verbatim after a line break.
    if (data.todaypunchout.isNullOrEmpty()) Text(text = "Mark Out for " + getLongToDate("dd MMM yyyy"))
    else Text(
        text = "Already Marked Out Attendance at\n" + data.todaypunchout,
        fontWeight = FontWeight.Bold,
        color = greenCol,
        textAlign = TextAlign.Center
    )
}
