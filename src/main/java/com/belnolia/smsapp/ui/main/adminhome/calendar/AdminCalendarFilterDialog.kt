/*
 * Shows a modal dialog where an admin picks an event type for filtering the calendar, then returns
 * the chosen id and label through onConfirm. When the dialog first enters composition, it asks the
 * view model to load the audience lookup. It then rebuilds the dropdown options each time that
 * state emits, so the dropdown stays empty until a Success with a non-null eventtype arrives. The
 * selection lives in remembered local state and is passed out only when Apply is pressed, after
 * which onDismiss closes the dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.DropDownCategory
import com.belnolia.smsapp.ui.theme.MainColor

@Composable
fun AdminCalendarFilterDialog(
    viewModel: AdminCalendarViewModel, onDismiss: (() -> Unit),
    onConfirm: (String,String) -> Unit,

    ) {

    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(.95f)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center)
                {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_filter_blue_30),
                        contentDescription = "",
                        tint = MainColor
                    )
                    Text(text = "Event Filter")
                }

                Divider(
                    modifier = Modifier
                        .fillMaxWidth(.95f)
                        .height(1.dp),
                    color = Color.Gray
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth(.95f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both values start empty, so pressing Apply without choosing anything calls
                    // onConfirm("", "").
                    var eventId by remember {
                        mutableStateOf("")
                    }

                    var eventMsg by remember {
                        mutableStateOf("")
                    }

                    // A constant key makes the lookup request run once each time the dialog enters
                    // composition, not on every recomposition.
                    LaunchedEffect(key1 = true) {
                        viewModel.getAudienceLookUp()
                    }

                    // The list is rebuilt on every recomposition; Failure, Loading and any other
                    // state leave it empty, so the dropdown has no options in those cases.
                    var list = listOf<Lookuptype>()
                    val audienceLookup = viewModel.audienceLookup.collectAsState().value
                    when (audienceLookup) {
                        is Resource.Success -> {
                            if (audienceLookup.result.eventtype != null) {
                                // Copies the event types into the list that feeds the dropdown,
                                // but only when eventtype is present.
                                list = audienceLookup.result.eventtype!!.toMutableList()
                            }
                        }
                        is Resource.Failure -> {

                        }
                        is Resource.Loading -> {

                        }
                        else -> {

                        }
                    }

                    // The empty default item matches the initial empty eventId and eventMsg, so
                    // the shown selection and the state agree before the user picks anything.
                    val defaultSelectedCategory = DropDownItemData("", "")
                    // Each lookup entry becomes an item with its webappid as id and its name as
                    // text; an entry with a null name throws here.
                    val categoriesList: List<DropDownItemData> =
                        list.map { item ->
                            DropDownItemData(item.webappid, item.name!!)
                        }

                    DropDownCategory(
                        name = "Event Type",
                        defaultSelectedCategory,
                        categoriesList,
                    ) {
                        // The picked item's id and text are only kept locally; nothing reaches the
                        // caller until Apply is pressed.
                        eventId = it.id
                        eventMsg = it.text
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    // onConfirm runs before onDismiss, so the caller receives the selection before
                    // the dialog is removed.
                    Button(
                        onClick = {
                            onConfirm(eventId,eventMsg)
                            onDismiss()
                        },
                        modifier = Modifier.fillMaxWidth(.9f)
                    ) {
                        Text(text = "Apply")
                    }

                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
    }

}
