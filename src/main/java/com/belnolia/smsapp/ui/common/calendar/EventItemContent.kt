package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.ui.common.EventData
import com.belnolia.smsapp.ui.theme.Spacing

/**
 * Content of one event row of the old calendar; the enclosing ConstraintLayout re-measures itself.
 */
@Composable
fun ConstraintLayoutScope.EventItemContent(spacing: Spacing, event: EventData) {
    CalendarScreenOldEventItemCardConstraintLayout(this, {}, spacing, event)()
}
