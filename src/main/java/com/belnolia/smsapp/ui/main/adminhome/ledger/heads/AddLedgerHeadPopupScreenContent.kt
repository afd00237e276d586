/*
 * Draws a popup form for adding or updating a ledger head, with a title, three text fields and one
 * submit button. Each field's change action writes the typed text straight into the given head
 * object and then recomputes the button's enabled flag in isBtnEnabled, a caller-owned state that
 * the button reads when it recomposes. Pressing the button passes that same, already edited head
 * to onConfirm and then calls onDismiss. When head is null, typing stores nothing and pressing the
 * button only calls onDismiss.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
private fun ColumnScope.AddLedgerHeadPopupScreen(
    isEdit: Boolean,
    head: LedgerHeadItem?,
    isBtnEnabled: MutableState<Boolean>,
    onConfirm: (LedgerHeadItem) -> Unit,
    onDismiss: () -> Unit,
) {
    // With isEdit true the title reads "Update Accounts Info", otherwise "Add Accounts Info"; the
    // button label follows the same flag.
    val title = "${if (isEdit) "Update" else "Add"} Accounts Info"

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 25 dp white row that centers a 50 by 6 dp rounded bar in mainColor above the title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(25.dp)
                .background(color = Color.White),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Divider(
                modifier = Modifier
                    .height(6.dp)
                    .width(50.dp)
                    .clip(RoundedCornerShape(3.dp)),
                color = mainColor,
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp),
            color = mainColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(modifier = Modifier.height(5.dp))
        // The fields sit in a column 95% as wide as the popup, and the button takes 90% of that,
        // about 85.5% of the full width.
        Column(
            modifier = Modifier.fillMaxWidth(0.95f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            // Each field starts from the head's current value, or an empty string when head or
            // that field is null.
            AddLedgerTextField(
                icon = R.drawable.ic_person,
                label = "Name",
                onTextChanged = nameChangeAction(head, isBtnEnabled),
                value = head?.ledgername ?: "",
            )
            Spacer(modifier = Modifier.height(5.dp))
            AddLedgerTextField(
                icon = R.drawable.ic_calender_dashboard,
                label = "Code",
                onTextChanged = codeChangeAction(head, isBtnEnabled),
                value = head?.ledgercode ?: "",
            )
            Spacer(modifier = Modifier.height(5.dp))
            AddLedgerTextField(
                icon = R.drawable.ic_assignment_dashboard,
                label = "Description",
                onTextChanged = descriptionChangeAction(
                    head,
                    isBtnEnabled,
                ),
                value = head?.ledgerdescription ?: "",
            )

            Spacer(modifier = Modifier.height(5.dp))
            // The button is enabled while Name and Code both hold text; Description may be empty.
            Button(
                onClick = ledgerHeadSubmitAction(onConfirm, head, onDismiss),
                modifier = Modifier.fillMaxWidth(0.9f),
                enabled = isBtnEnabled.value,
            ) {
                Text(text = if (isEdit) "Update" else "Add")
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * The three change actions work alike: they update the matching field of head, or do nothing to it
 * if head is null. They then enable the button only when head has a name and a code, or, if head
 * is null, when the new text is non-empty.
 */
private fun isHeadComplete(head: LedgerHeadItem?, text: String) =
    if (head != null) {
        // For example, a head with name "Cash" and an empty code keeps the button disabled
        // whatever is typed into Description, because this reads the stored fields, not the new
        // text.
        !head.ledgername.isNullOrEmpty() && !head.ledgercode.isNullOrEmpty()
    } else {
        // Without a head only the latest text counts: clearing any field to "" disables the button
        // whatever the other fields hold, and one typed letter enables it.
        text.isNotEmpty()
    }

/**
 * The field is set before the check so isHeadComplete sees the new code. Edits land on the
 * caller's object at once, so they stay there even if the popup closes without a press.
 */
private fun codeChangeAction(head: LedgerHeadItem?, isBtnEnabled: MutableState<Boolean>) =
    { it: String ->
        head?.ledgercode = it
        isBtnEnabled.value = isHeadComplete(head, it)
    }

/**
 * Stores the name first, then recomputes, so a name cleared to "" disables the button at once.
 */
private fun nameChangeAction(head: LedgerHeadItem?, isBtnEnabled: MutableState<Boolean>) =
    { it: String ->
        head?.ledgername = it
        isBtnEnabled.value = isHeadComplete(head, it)
    }

/**
 * With a head present, description never decides the result; with a null head its text alone does.
 */
private fun descriptionChangeAction(
    head: LedgerHeadItem?,
    isBtnEnabled: MutableState<Boolean>,
) = { it: String ->
    head?.ledgerdescription = it
    isBtnEnabled.value = isHeadComplete(head, it)
}

/**
 * onConfirm runs before onDismiss, so the receiver gets the edited head first; onDismiss runs on
 * every press, with or without a head.
 */
private fun ledgerHeadSubmitAction(
    onConfirm: (LedgerHeadItem) -> Unit,
    head: LedgerHeadItem?,
    onDismiss: () -> Unit,
) = {
    if (head != null) onConfirm(head)
    onDismiss()
}
