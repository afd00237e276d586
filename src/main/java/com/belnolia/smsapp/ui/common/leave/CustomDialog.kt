/*
 * Shows a full-width dialog for applying for leave. The user picks start and end dates with the
 * platform date picker, chooses a leave type and a category from lookup lists, types a reason and
 * submits the request. All form values are remembered Compose state inside CustomDialog. The
 * lookupInfo flow of LeaveViewModel decides whether the dropdowns and the reason field appear, a
 * spinner shows, or the failure handler runs. The submit button is enabled only for a complete,
 * ordered form, and it first opens a confirmation dialog. Confirming passes a LeaveInfoItem to
 * viewModel.applyLeave and then calls onComplete.
 */
package com.belnolia.smsapp.ui.common.leave

import android.app.DatePickerDialog
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.leave.LeaveInfoItem
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.LookupDropDown
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * java.time (LocalDate, ChronoUnit, DateTimeFormatter) is part of the platform only from API 26,
 * so callers must check the SDK version before showing this dialog.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun CustomDialog(viewModel: LeaveViewModel, onDismiss: () -> Unit, onComplete: () -> Unit) {
    // An empty reason keeps the submit button disabled, so typing at least one character is
    // required.
    var leaveReason by remember {
        mutableStateOf("")
    }
    // Zero means no leave type has been chosen yet; the enable check treats 0 as unset, so an item
    // with id 0 counts as unselected.
    var leaveTypeId by remember {
        mutableStateOf(0)
    }
    // Same convention as leaveTypeId: 0 stands for no category chosen.
    var leaveCategoryId by remember {
        mutableStateOf(0)
    }
    // Stays null until the user picks an end date; the end date row then shows empty text.
    var toDate by remember {
        mutableStateOf<LocalDate?>(null)
    }

    // Set by the submit button and cleared by either choice in the confirmation dialog; while
    // true, the confirmation dialog is composed.
    var isApplyLeave by remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    // Stays null until the user picks a start date; a null start date keeps the submit button
    // disabled.
    var fromDate by remember {
        mutableStateOf<LocalDate?>(null)
    }
    // These one-shot flags ask for a picker to open. The block further down opens the picker and
    // clears the flag in the same pass, so a later recomposition does not open it again.
    var fromShow by remember {
        mutableStateOf(false)
    }
    var toShow by remember {
        mutableStateOf(false)
    }
    // usePlatformDefaultWidth = false lets the card span the screen width, less its padding,
    // instead of the narrower default dialog width.
    Dialog(onDismissRequest = onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        val spacing = MaterialTheme.spacing
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.small),
            colors = CardDefaults.cardColors(
                Color.White
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing.small)
                    .background(color = Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_calender_dashboard),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = spacing.medium / 2)
                            .height(30.dp)
                            .width(30.dp),
                        tint = mainColor
                    )
                    Text(
                        text = "Apply leave",
                        modifier = Modifier.padding(
                            start = 3.dp,
                            top = spacing.medium / 2 + 3.dp,
                            bottom = spacing.medium / 2
                        ), fontWeight = FontWeight.Normal
                    )

                }
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(), color = Color.Black
                )
                // A new picker is built on each recomposition of this column and shared by both
                // date rows. The listener set just before show decides which date it writes. Built
                // from a context alone, it opens on today's date.
                val datePickerDialog = DatePickerDialog(context)
                Row(
                    modifier = Modifier.padding(
                        top = spacing.medium / 2,
                        end = spacing.medium / 2
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label takes half the row width; the date text then takes 0.8 of what
                    // remains, which leaves room for the edit icon.
                    Text(
                        text = "Start Date : ",
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .padding(start = spacing.medium),
                        textAlign = TextAlign.Start
                    )


                    Text(
                        text = fromDate?.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) ?: "",
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .padding(vertical = spacing.medium / 2)
                            .padding(top = 4.dp)
                    )
                    // clickable comes before border and padding, so the whole 24dp icon is the
                    // touch target and not just the padded inner area.
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = "edit",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                fromShow = true
                            }
                            .border(0.5.dp, mainColor, CircleShape)
                            .padding(4.dp)
                    )
                }
                Divider(
                    modifier = Modifier
                        .height(0.5.dp)
                        .background(color = Color.Gray)
                        .fillMaxWidth()
                )
                Row(

                    modifier = Modifier.padding(
                        top = spacing.medium / 2,
                        end = spacing.medium / 2
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "End Date : ",
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .padding(start = spacing.medium),
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = toDate?.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) ?: "",
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .padding(vertical = spacing.medium / 2)
                            .padding(top = 4.dp)
                    )
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = "edit",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                toShow = true
                            }
                            .border(0.5.dp, mainColor, CircleShape)
                            .padding(4.dp)
                    )
                }
                Divider(
                    modifier = Modifier
                        .height(0.5.dp)
                        .background(color = Color.Gray)
                        .fillMaxWidth()
                )
                // The listener is attached right after show, but before the user can confirm a
                // date, so the pick still lands here. DatePickerDialog months are 0-based, so
                // month 0 becomes 1 (January) in LocalDate.
                if (fromShow){
                    datePickerDialog.show()
                    datePickerDialog.setOnDateSetListener { view, year, month, dayOfMonth ->
                        fromDate = LocalDate.of(year, month + 1, dayOfMonth)
                    }
                    fromShow = false
                }
                if (toShow){
                    // Same picker instance; swapping the listener routes the chosen date to toDate
                    // instead of fromDate.
                    datePickerDialog.show()
                    datePickerDialog.setOnDateSetListener { view, year, month, dayOfMonth ->
                        toDate = LocalDate.of(year, month + 1, dayOfMonth)
                    }
                    toShow = false
                }
                // collectAsState subscribes to lookupInfo, so each new Resource the view model
                // emits recomposes this branch.
                when (val response = viewModel.lookupInfo.collectAsState().value) {
                    is Resource.Loading -> {
                        CircularProgressIndicator()
                    }
                    is Resource.Success -> {
                        Spacer(modifier = Modifier.height(5.dp))
                        // A null leavetype list is shown as an empty dropdown rather than failing.
                        // Selecting an item stores only its id.
                        LookupDropDown(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp),
                            list = response.result.leavetype ?: emptyList(),
                            "Leave Type"
                        ) { leavetypes ->
                            // Handle OnSelect event
                            leaveTypeId = leavetypes.id
                        }
                        // Same pattern for categories: a null list becomes empty, and the selected
                        // id feeds the enable check.
                        LookupDropDown(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp),
                            list = response.result.leavecategory ?: emptyList(),
                            "Leave Category"
                        ) { leavecategory ->
                            leaveCategoryId = leavecategory.id
                        }

                        OutlinedTextField(value = leaveReason, modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                            onValueChange = {
                                leaveReason = it
                            },
                            label = { Text(text = "Leave Reason") },
                            placeholder = { Text(text = "Enter leave reason") })
                    }
                    is Resource.Failure -> {
                        // The error body from the failed lookup call is handed to the shared
                        // failure handler; no form fields are shown in this state.
                        onAPIFailed(response.errorMsgBody)
                    }
                    else -> {

                    }
                }
                Spacer(modifier = Modifier.height(5.dp))

                // Enabled only for a valid date range with type, category and reason filled in
                var isApplyLeaveEnable = false
                // Recomputed on every recomposition. For example, a start on the 10th and an end
                // on the 8th of the same month give a difference of -2, so the button stays
                // disabled. Equal dates give 0 and are allowed.
                if (fromDate != null && toDate != null){
                    val difference = ChronoUnit.DAYS.between(fromDate, toDate)
                    if (difference >= 0 && leaveTypeId != 0 && leaveCategoryId != 0 && leaveReason.isNotEmpty()){
                        isApplyLeaveEnable =  true
                    }
                }

                // Tapping only raises isApplyLeave; nothing is sent until the confirmation dialog
                // is confirmed.
                Button(
                    onClick = { isApplyLeave = true },
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                    , enabled = isApplyLeaveEnable
                ) {

                    // Both dates being null also counts as equal, so before any date is picked the
                    // label already reads 1.0 or 0.5 days. Leave type ids 2 and 3 count a single
                    // day as half a day.
                    val noOfDays = if (toDate == fromDate){
                        if (leaveTypeId == 2 || leaveTypeId == 3){
                            0.5f
                        } else{
                            1f
                        }
                    }else {
                        // If only one date is set, days falls back to 0, so the label shows 1.0
                        // until both dates exist.
                        val days =
                            if (fromDate != null && toDate != null) ChronoUnit.DAYS.between(
                                fromDate,
                                toDate
                            ) else 0L
                        // Both ends count, so the range is inclusive. For example, the 3rd to the
                        // 5th gives between = 2, which shows as "3.0 days" because a Float prints
                        // with a decimal.
                        days.toFloat() + 1
                    }
                    Text(text = "Apply leave for $noOfDays days", color = Color.White)
                }
                // Composed on the recomposition after the button sets isApplyLeave. Dates are
                // shown as dd-MM-yyyy but sent as yyyy-MM-dd. The button gate ensures that both
                // dates are non-null when confirm runs.
                if (isApplyLeave) {
                    // Confirming sends the request, closes this confirmation and calls onComplete.
                    // Dismissing it closes it without sending anything and keeps the entered
                    // values in place.
                    ManageStudentStatusConfirmationDialog(
                        message = "Are sure want to apply leave ? ",
                        isDelete = true,
                        onDismiss = { isApplyLeave = false },
                        onConfirm = {
                            viewModel.applyLeave(
                                LeaveInfoItem(
                                    enddate = toDate?.format(
                                        DateTimeFormatter.ofPattern(
                                            "yyyy-MM-dd"
                                        )
                                    ).toString(),
                                    leavetypeid = leaveTypeId,
                                    reason = leaveReason,
                                    leavecatid = leaveCategoryId,
                                    startdate = fromDate?.format(
                                        DateTimeFormatter.ofPattern(
                                            "yyyy-MM-dd"
                                        )
                                    )
                                )
                            )

                            isApplyLeave = false
                            onComplete()
                        }
                    )
                }

            }
        }

    }
}
