/*
 * Renders one calendar event for the admin screen as a card with a colored date badge, the event
 * name and type, and its date or date range. The card background is grey when the event is
 * unpublished. Three remembered flags connect the overflow menu to a publish confirmation dialog
 * and an edit popup: the menu receives all three and can switch them on. The card also watches the
 * view model's publish and update results and shows a blocking progress dialog while either is
 * loading.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.calender.CalenderInfoItem
import com.belnolia.smsapp.ui.common.EventData
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.theme.MainColor
import com.belnolia.smsapp.ui.theme.spacing
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun AdminCalendarItem(item: CalenderInfoItem,viewModel: AdminCalendarViewModel) {
    val spaceMedium = MaterialTheme.spacing.medium

    // The start date string must be an ISO date followed by exactly nine more characters, such as
    // a time part like T00:00:00, which dropLast(9) strips before parsing; any other shape throws
    // during composition. parseColor likewise throws if the color text is not a form Android
    // accepts, such as #RRGGBB.
    val event=EventData(
        eventName = item.eventtypename,
        eventType = item.eventtypename,
        eventDate = LocalDate.parse(item.startdate.dropLast(9), DateTimeFormatter.ISO_LOCAL_DATE),
        eventColor = androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(item.eventtypecolor))
    )

    // These flags live across recompositions of this card only; each card has its own set, so
    // opening one card's menu leaves the others closed.
    val isMenuOpened = remember{ mutableStateOf(false) }
    val isUpdateDialogOpened = remember{ mutableStateOf(false) }
    val isPublishConfirm = remember{ mutableStateOf(false) }

    // Published events get a white card and unpublished ones a light grey card, so publish state
    // is visible without opening the menu.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        colors = CardDefaults.cardColors(
            containerColor = if(item.ispublished)
                Color.White
            else
                Color(0xFFE9E9E9)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {


        Row(
            Modifier
                .fillMaxWidth()
                .padding(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shadow(2.dp)
                    .background(event.eventColor)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // Month names are uppercase enum names, so the first three letters give a
                    // label such as MAR for MARCH.
                    Text(
                        text = event.eventDate.month.name.substring(0,3),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = FontFamily.Monospace,
                        textAlign = TextAlign.Center
                    )

                    // A trailing plus after the day number marks an event that spans more than one
                    // day; single-day events show the bare number.
                    Text(
                        text = event.eventDate.dayOfMonth.toString() +
                                if(item.singledayevent) "" else "+",
                        color = Color.White,
                        fontSize = 20.sp
                    )

                }
            }

            Column(
                modifier = Modifier.weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ){

                    Text(
                        text = item.name,
                        modifier = Modifier
                            .weight(0.9f)
                            .padding(start = spaceMedium),
                        color = Color(0xFFFC538C),
                        fontSize = 14.sp,
                    )

                    Column(
                        modifier = Modifier.padding(end=10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The rotate modifier comes after clickable, so it turns the drawn icon by
                        // 90 degrees while the tap area stays the same; the click handler is built
                        // from the menu flag.
                        Icon(
                            Icons.Default.MoreVert,
                            contentDescription = "",
                            modifier = Modifier
                                .clickable(onClick = AdminCalendarItemToggleAction(isMenuOpened))
                                .rotate(90f),
                            tint = MainColor
                        )
                        // The menu is composed only while the menu flag is true, and it shares the
                        // three flags so its choices can open the confirmation dialog or the edit
                        // popup.
                        AnimatedVisibility(visible = isMenuOpened.value) {

                            AdminCalendarItemMenu(
                                isMenuOpen = isMenuOpened,
                                isUpdateDialogOpened = isUpdateDialogOpened,
                                isPublishConfirm = isPublishConfirm,
                                calenderEvent = item
                            )

                        }

                        // The prompt wording follows the current state: a published event asks to
                        // unpublish and an unpublished one asks to publish. Confirming goes
                        // through publishConfirm with this item and the dialog flag.
                        if(isPublishConfirm.value){
                            ManageStudentStatusConfirmationDialog(
                                message = "Do you want to "+
                                        "${if(item.ispublished) "Unpublish" else "Publish"}"+
                                        " this event?",
                                isDelete = true,
                                onDismiss = AdminCalendarItemToggleAction(isPublishConfirm),
                                onConfirm = publishConfirm(viewModel, item, isPublishConfirm)
                            )
                        }

                    }
                }

                Text(
                    text = item.eventtypename,
                    modifier = Modifier.padding(start = spaceMedium),
                    color = Color.Unspecified,
                    fontSize = 13.sp,
                )


                // Single-day events show the start date plus the weekday enum name in brackets
                // with no space before them, so the text ends in something like (MONDAY).
                if(item.singledayevent){
                    Text(
                        text = event.eventDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy")) +
                                "(${DayOfWeek.from(event.eventDate).name})",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spaceMedium, top = 2.dp),
                        color = Color.Unspecified,
                        fontSize = 12.sp,
                    )
                }

                // The range line appears only for multi-day events with a non-empty end date; a
                // multi-day event with an empty end date shows no date line at all.
                if(!item.singledayevent && item.enddate.isNotEmpty()){

                    // The end date is trimmed by nine characters like the start date, but a parse
                    // failure here is caught instead of crashing. A bad end date is shown as the
                    // current date.
                    val endDate = try {
                        LocalDate.parse(item.enddate.dropLast(9), DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    } catch (e: Exception) {
                        // Fall back to today when the end date can't be parsed
                        LocalDate.now()
                    }

                    Text(
                        text = event.eventDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy")) +
                                " - "+
                                endDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy")),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spaceMedium),
                        color = Color.Unspecified,
                        fontSize = 12.sp,
                    )

                    // This logs the name and the raw end date on every composition of a multi-day
                    // card.
                    Log.d("END DATE", "${item.name}${item.enddate}")
                }

            }

            // Every card collects the same view model flow, so while a publish or unpublish
            // request is loading, each card on screen composes its own progress dialog. Success
            // and failure need no handling here.
            when(viewModel.publishUnpublishEventResult.collectAsState().value){
                is Resource.Loading -> {
                    // The dismiss handler is built by AdminCalendarItemEmptyAction, so a tap
                    // outside or a back press does not clear the loading state.
                    Dialog(onDismissRequest = AdminCalendarItemEmptyAction()) {
                        CircularProgressIndicator()
                    }
                }

                is Resource.Success -> {
                }

                is Resource.Failure -> {
                }

                else -> Unit
            }

            // Update requests follow the same pattern as publish requests: a progress dialog from
            // each card while the request loads, and nothing on success or failure.
            when(viewModel.updateCalendarEventResult.collectAsState().value){
                is Resource.Loading -> {
                    Dialog(onDismissRequest = AdminCalendarItemEmptyAction()) {
                        CircularProgressIndicator()
                    }
                }

                is Resource.Success -> {
                }

                is Resource.Failure -> {
                }

                else -> Unit
            }

            // The edit popup needs both the flag and a successful user info result; while user
            // info is loading or has failed, the popup stays hidden even with the flag set.
            if(isUpdateDialogOpened.value && viewModel.userInfoFromDataStore.collectAsState().value is Resource.Success){
                // In edit mode the popup receives this item, and its confirm handler gets the view
                // model and the flag from AdminCalendarItemUpdateAction.
                AddCalendarEventPopupScreen(
                    isEdit = true,
                    viewModel = viewModel,
                    eventItem = item,
                    onDismiss = AdminCalendarItemToggleAction(isUpdateDialogOpened),
                    onConfirm = AdminCalendarItemUpdateAction(viewModel, isUpdateDialogOpened)
                )
            }
        }
    }
}
