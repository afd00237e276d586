/*
 * Shows the ledger heads from LedgerViewModel as a scrollable list of cards, with a header above
 * them, and lets the user add a head or edit one through the same bottom popup. HeadsScreen
 * observes four view-model states: user info, the head list, and the create and update request
 * states. It picks what to draw from each state's Loading, Failure or Success case. The floating
 * button opens the popup in add mode, and a card's edit circle opens it in edit mode filled with
 * that card's item. The popup keeps its own edited copy of the head, hands it to createLedgerHead
 * or updateLedgerHead on confirm, and closes at once; a blocking spinner dialog then covers the
 * request.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun HeadsScreen(
    viewModel: LedgerViewModel,
    navController: NavController
) {
    // Remembered flag for the add popup, so it survives recomposition; the floating button toggles
    // it and the popup's dismiss toggles it back.
    val isOpen = remember {
        mutableStateOf(false)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The header appears only once user info reaches Success; Failure and any other state
            // draw nothing here.
            val data =  viewModel.userInfoFromDataStore.collectAsState().value
            when(data) {
                is Resource.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.padding(10.dp).padding(horizontal = 10.dp))
                }
                is Resource.Failure -> {

                }
                is Resource.Success -> {
                    TopHeaderLedgerHead(viewModel)
                }
                else -> {}
            }

            val ledgerHead = viewModel.ledgerHeadList.collectAsState().value
            when (ledgerHead) {
                is Resource.Failure -> {
                    // A failure whose message body contains "204" is reported as "No data" with
                    // the extra flag set to false. Every other failure shows the error description
                    // and code, for example "Ledger Head Info (Not Found-404)".
                    if (ledgerHead.errorMsgBody.contains("204")) {
                        onAPIFailed( "No data for LedgerHead ", false)
                    } else {
                        onAPIFailed( "Ledger Head Info " + "(${ledgerHead.errorCodeDescription}-${ledgerHead.errorCode})")
                    }
                }
                is Resource.Loading -> {
                    // While the list loads, a full-screen progress bar takes the place of the
                    // cards.
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    // An empty list renders nothing under the header.
                    if (ledgerHead.result.isNotEmpty()) {
                        // Only the update callback is passed down; adding is handled by this
                        // screen's own floating button and popup.
                        LedgerHeadMainScreen(ledgerHead.result, {
                            viewModel.updateLedgerHead(it)
                        })
                    }
                }
                else -> {}
            }
        }
        // Declared after the Column inside the Box, so the button is drawn over the list, anchored
        // at the bottom end.
        FloatingActionButton(
            onClick = { isOpen.value = !isOpen.value },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(30.dp)
        ) {
            Icon(Icons.Default.Add, contentDescription = "")
        }

        isOpen.value.let {
            if (it) {
                // Add mode: the popup starts from an empty LedgerHeadItem, and the filled-in copy
                // reaches createLedgerHead.
                AddLedgerHeadPopupScreen(onDismiss = {
                    isOpen.value = !isOpen.value
                }) {
                    viewModel.createLedgerHead(it)
                }
            }
        }

        // While a create request is Loading, a spinner dialog blocks the screen. Its dismiss
        // request does nothing, so back or outside taps cannot close it; it disappears only when
        // the state leaves Loading.
        when(viewModel.isCreatingLedgerHead.collectAsState().value) {
            is Resource.Loading -> {
                Dialog(onDismissRequest = { }) {
                    CircularProgressIndicator()
                }
            }
            else -> {}
        }

        // Same blocking spinner as above, driven by the update request state.
        when(viewModel.isUpdatingLedgerHead.collectAsState().value) {
            is Resource.Loading -> {
                Dialog(onDismissRequest = { }) {
                    CircularProgressIndicator()
                }
            }
            else -> {}
        }
    }
}

/**
 * Wraps the header content in a full-width card on a light blue background, and passes that colour
 * and the theme spacing down so the content can match it.
 */
@Composable
fun TopHeaderLedgerHead(viewModel: LedgerViewModel) {
    val space = MaterialTheme.spacing
    val topHeaderColor = Color(0xFFE3EDF9)
    androidx.compose.material.Card(modifier = Modifier.fillMaxWidth()) {
        ConstraintLayout(modifier = Modifier
            .background(topHeaderColor)
        ) {
            TopHeaderLedgerHeadContent(space, topHeaderColor, viewModel)
        }
    }
}

/**
 * Earlier variant of the list that also owns a floating button and an add popup. Its add flag and
 * edit flag are separate, so both popups can be open at the same time.
 */
@Composable
fun LedgerHeadMainScreen_old(
    result: ArrayList<LedgerHeadItem>,
    onCreateLedgerHead: (LedgerHeadItem) -> Unit,
    onUpdateLedgerHead: (LedgerHeadItem) -> Unit
) {
    val isOpen = remember {
        mutableStateOf(false)
    }
    // Holds the item whose edit circle was tapped; it is written before the edit flag is set.
    val dummyLedgerHead = remember {
        mutableStateOf(LedgerHeadItem())
    }
    val isUpdateBtnClicked = remember {
        mutableStateOf(false)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            items(result) { item ->
                LedgerHeadSampleItem(data = item) {
                    dummyLedgerHead.value = it
                    isUpdateBtnClicked.value = true
                }
            }
        }
        isUpdateBtnClicked.value.let {
            if(it) {
                AddLedgerHeadPopupScreen(isEdit = true, head = dummyLedgerHead.value, onDismiss = {
                    isUpdateBtnClicked.value = false
                }, onConfirm = {
                    onUpdateLedgerHead.invoke(it)
                })
            }
        }
        FloatingActionButton(
            onClick = { isOpen.value = !isOpen.value },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(30.dp)
        ) {
            Icon(Icons.Default.Add, contentDescription = "")
        }

        isOpen.value.let {
            if (it) {
                AddLedgerHeadPopupScreen(onDismiss = {
                    isOpen.value = !isOpen.value
                }) {
                    onCreateLedgerHead.invoke(it)
                }
            }
        }
    }
}

/**
 * Draws one card per head and opens the popup in edit mode for the tapped card; confirmed edits go
 * to onUpdateLedgerHead.
 */
@Composable
fun LedgerHeadMainScreen(
    result: ArrayList<LedgerHeadItem>,
    onUpdateLedgerHead: (LedgerHeadItem) -> Unit
) {

    // Set before the flag below, so the popup composes with the tapped item rather than the empty
    // default.
    val selectedHead = remember {
        mutableStateOf(LedgerHeadItem())
    }
    val isUpdateBtnClicked = remember {
        mutableStateOf(false)
    }
    LazyColumn(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        items(result) { item ->
            LedgerHeadSampleItem(data = item) {
                selectedHead.value = it
                isUpdateBtnClicked.value = true
            }
        }
        // Trailing 50dp gap, so the last card can scroll up from the bottom edge instead of ending
        // flush against it.
        item { Spacer(modifier = Modifier.height(50.dp))  }
    }
    isUpdateBtnClicked.value.let {
        if(it) {
            AddLedgerHeadPopupScreen(isEdit = true, head = selectedHead.value, onDismiss = {
                isUpdateBtnClicked.value = false
            }, onConfirm = {
                onUpdateLedgerHead.invoke(it)
            })
        }
    }
}

/**
 * Bottom-aligned dialog for creating or editing a head. isEdit only changes the confirm label;
 * head supplies the starting field values. Each confirm sends exactly one item to onConfirm and
 * then calls onDismiss.
 */
@Composable
fun AddLedgerHeadPopupScreen(
    isEdit: Boolean = false,
    head: LedgerHeadItem = LedgerHeadItem(),
    onDismiss: () -> Unit,
    onConfirm: (LedgerHeadItem) -> Unit
) {
    // Turning off the platform default width lets the dialog span the whole screen, so the
    // transparent backdrop below can catch outside taps.
    Dialog(
        onDismissRequest = { onDismiss() },
        DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val confirmButtonClicked = remember {
            mutableStateOf(false)
        }
        // Transparent full-screen column: a tap anywhere outside the card dismisses, and the card
        // sits 20dp above the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .background(Color.Transparent)
                .clickable {
                    onDismiss()
                },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // The empty clickable consumes taps on the card, so taps inside it do not reach the
            // backdrop's dismiss handler.
            Card(modifier = Modifier
                .fillMaxWidth(0.95f)
                .clickable {})
            {
                // Working copy of the head, seeded once from head; remember has no key, so a new
                // head passed while the dialog is open is not picked up. Each field edit replaces
                // it with a copy. For example, typing "Fees" as the name gives a copy with
                // ledgername "Fees" and the other fields unchanged.
                var ledgerHead by remember { mutableStateOf(head) }
                Column(modifier = Modifier.padding(10.dp)) {
                    // Fields start from head's values, but each one keeps its own text state from
                    // then on.
                    AddLedgerTextField(
                        icon = R.drawable.ic_ledger_head,
                        label = "Ledger Code",
                        onTextChanged = { ledgerHead = ledgerHead.copy(ledgercode = it) },
                        value = head.ledgercode
                    )
                    AddLedgerTextField(
                        icon = R.drawable.ic_ledger_head,
                        label = "Ledger Name",
                        onTextChanged = { ledgerHead = ledgerHead.copy(ledgername = it) },
                        value = head.ledgername
                    )
                    // Done on the last field; the two fields above use the default IME action.
                    AddLedgerTextField(
                        icon = R.drawable.ic_ledger_head,
                        label = "Ledger Description",
                        onTextChanged = { ledgerHead = ledgerHead.copy(ledgerdescription = it) },
                        imeAction = ImeAction.Done,
                        value = head.ledgerdescription
                    )
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        TextButton(onClick = { onDismiss() }) {
                            Text(text = "Cancel")
                        }
                        // Sends the edited copy, then closes. The popup closes whatever the
                        // request's outcome, and the caller's progress dialog covers the wait.
                        TextButton(onClick = {
                            confirmButtonClicked.value = true
                            onConfirm(ledgerHead)
                            onDismiss()
                        }) {
                            Text(text = if (isEdit) "Update" else "Add")
                        }
                    }
                }
            }
        }
    }
}


/**
 * Single-line outlined field that keeps its own text state, seeded once from value. Each keystroke
 * updates that state and then forwards the new text to onTextChanged, so the caller only sees
 * changes and never feeds text back in.
 */
@Composable
fun AddLedgerTextField(
    icon: Int,
    label: String,
    onTextChanged: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    value: String = ""
) {
    // remember has no key, so later changes to value do not reset the text shown.
    var tv by remember {
        mutableStateOf(value)
    }
    OutlinedTextField(
        value = tv,
        onValueChange = {
            tv = it
            onTextChanged.invoke(it)
        },
        modifier = Modifier.fillMaxWidth(),
        label = {
            androidx.compose.material.Text(text = label, color = mainColor)
        },
        leadingIcon = {
            Icon(painter = painterResource(id = icon), contentDescription = "", tint = mainColor)
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = mainColor),
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        singleLine = true
    )
}

/**
 * One list card: ledger icon, code, name and description stacked in a column, and a round edit
 * button that reports the whole item, not just its code.
 */
@Composable
fun LedgerHeadSampleItem(
    data: LedgerHeadItem,
    onLedgerEditClicked: (LedgerHeadItem) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(0.95f),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(5.dp))

                Box(
                    modifier = Modifier.size(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_ledger_head),
                        contentDescription = "",
                        modifier = Modifier.size(35.dp),
                        tint = mainColor
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
                // This is the only weighted child in the row, so the text column takes all the
                // width left over after the icon, the spacers and the edit circle.
                Column(modifier = Modifier.weight(0.6f), horizontalAlignment = Alignment.Start) {
                    Text(text = data.ledgercode, fontSize = 10.sp)
                    Text(text = data.ledgername, style = MaterialTheme.typography.titleSmall)
                    Text(text = data.ledgerdescription, fontSize = 9.sp)
                }

                // The clip comes before clickable, so the press ripple stays inside the 25dp
                // circle.
                Box(
                    modifier = Modifier
                        .size(25.dp)
                        .clip(CircleShape)
                        .border(0.5.dp, mainColor, CircleShape)
                        .clickable {
                            onLedgerEditClicked(data)
                        },
                    contentAlignment = Alignment.Center
                ){
                    Icon(imageVector = Icons.Default.Edit, contentDescription = "", modifier = Modifier.size(17.dp), tint = mainColor)
                }
                Spacer(modifier = Modifier.width(5.dp))
            }

        }
    }
}
