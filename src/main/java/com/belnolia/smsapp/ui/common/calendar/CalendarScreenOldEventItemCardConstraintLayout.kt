/*
 * Places one past-event card inside a ConstraintLayout scope supplied by the caller: a colored box
 * showing the day of month, with a date line, the event type and the event name laid out beside
 * it. Calling the object resets the shared scope, creates four fresh references, then attaches
 * each child to its reference through a constraint object.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.ui.common.EventData
import com.belnolia.smsapp.ui.theme.Pink80
import com.belnolia.smsapp.ui.theme.Spacing

class CalendarScreenOldEventItemCardConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val spacing: Spacing,
    private val event: EventData
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // Clears the references and helpers left in the shared scope by an earlier call, so
            // createRefs below starts from a clean set on every recomposition.
            reset()

            // The destructuring is positional, so each name is bound by its place in the list and
            // not by its spelling.
            val (eventCard, eventDate, eventName, eventType) = createRefs()

            Box(
                modifier = Modifier
                    .constrainAs(eventCard, EventItemCardBoxConstraint)
                    .width(spacing.medium * 4)
                    .background(event.eventColor),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = event.eventDate.dayOfMonth.toString(),
                    color = Color.White,
                    fontSize = 22.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(
                            horizontal = spacing.medium,
                            vertical = spacing.medium
                        )
                        .fillMaxWidth()
                )
            }

            Text(
                text = "${event.eventDate.dayOfWeek.name}, ${event.eventDate.month.name} ${event.eventDate.year}",
                fontSize = 12.sp,
                modifier = Modifier
                    .constrainAs(eventDate, EventItemCardDateConstraint(eventCard))
                    .fillMaxWidth()
                    .padding(start = spacing.medium, top = 2.dp)
            )
            Text(
                text = event.eventType,
                fontSize = 13.sp,
                modifier = Modifier
                    .constrainAs(eventType,EventItemCardTypeConstraint(eventDate,eventCard))
                    .padding(start = spacing.medium)
            )
            Text(
                text = event.eventName,
                fontSize = 14.sp,
                color = Pink80,
                modifier = Modifier
                    .constrainAs(eventName, EventItemCardNameConstraint(eventType,eventCard))
                    .padding(start = spacing.medium)
            )
        }
    }
}
