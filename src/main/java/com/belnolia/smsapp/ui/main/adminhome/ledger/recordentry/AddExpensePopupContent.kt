/*
 * Renders the add-or-edit form for a ledger record inside a column-based popup, with amount,
 * account, entry type, date, receipt number and comment fields and a submit button. The optional
 * expense supplies the starting values, and when it is null the fields start blank or at zero.
 * Each field's change callback comes from a factory that is given the same expense. The amount,
 * account, entry type and comment factories also receive isBtnEnabled, the shared state that
 * decides whether the submit button is enabled. Submitting goes through a handler built from
 * onConfirm, expense and onDismiss.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem
import com.belnolia.smsapp.ui.common.DatePickerCommon
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.ledger.heads.AddLedgerTextField
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.DropDownCategory
import com.belnolia.smsapp.ui.theme.mainColor
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Declared on ColumnScope, so it can only be called from inside a Column's content. headList feeds
 * the account dropdown, and isEdit switches the title, the button text and whether the date is
 * prefilled.
 */
@Composable
fun ColumnScope.AddExpensePopupContent(
    isEdit: Boolean,
    expense: LedgerRecordItem?,
    headList: ArrayList<LedgerHeadItem>,
    isBtnEnabled: MutableState<Boolean>,
    onConfirm: (LedgerRecordItem) -> Unit,
    onDismiss: () -> Unit
) {
    // The empty clickable makes the whole panel take taps, so taps on its blank areas are consumed
    // by the panel itself.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = {}),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 25 dp row centres a 50 by 6 dp bar with 3 dp rounded corners at the top of the panel.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(25.dp)
                .background(Color.White),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Divider(
                color = mainColor,
                modifier = Modifier
                    .height(6.dp)
                    .width(50.dp)
                    .clip(RoundedCornerShape(3.dp))
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = if (isEdit) "Update Ledger Record" else "Add Ledger Record",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp),
            color = mainColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(5.dp))
        Column(
            modifier = Modifier.fillMaxWidth(0.95f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            // A new record starts at an amount of 0.0, and the amount handler is given
            // isBtnEnabled along with the record.
            SampleTextFieldDouble(
                hint = "Amount",
                text = expense?.totalAmount ?: 0.0,
                drawable = R.drawable.ic_rupee_blue,
                imeAction = ImeAction.Next,
                onTextChange = AddExpenseAmountChanged(expense, isBtnEnabled)
            )

            Spacer(modifier = Modifier.height(5.dp))
            // Options are rebuilt from headList on every recomposition, each pairing the head id
            // as text with its ledgername. The current choice comes from the record's ledgerheadid
            // and ledgerheadname, with an empty name for a new record.
            DropDownCategory(
                name = "Accounts",
                selectedData = DropDownItemData(
                    expense?.ledgerheadid.toString(),
                    expense?.ledgerheadname ?: ""
                ),
                dataList = headList.map { DropDownItemData(it.id.toString(), it.ledgername) },
                onDataSelect = AddExpenseLedgerHeadSelected(expense, isBtnEnabled)
            )

            Spacer(modifier = Modifier.height(5.dp))
            // The entry types are fixed: id "1" is Income and "2" is Expense. The preselected item
            // turns the record's ledgertypeid into text, so a stored type 2 yields id "2".
            DropDownCategory(
                name = "Entry Type",
                selectedData = DropDownItemData(
                    expense?.ledgertypeid.toString(),
                    expense?.ledgertypename ?: ""
                ),
                dataList = listOf(
                    DropDownItemData("1", "Income"),
                    DropDownItemData("2", "Expense"),
                ),
                onDataSelect = AddExpenseLedgerTypeSelected(expense, isBtnEnabled)
            )

            Spacer(modifier = Modifier.height(5.dp))

            // recorddate starts with yyyy-MM-dd; fall back to today otherwise
            val date = if ((expense?.recorddate?.length ?: 0) >= 10) {
                // Year, month and day are read from characters 0-3, 5-6 and 8-9, skipping the
                // separators at 4 and 7. A string of ten or more characters not in that shape
                // makes toInt throw NumberFormatException, and an out-of-range month or day makes
                // LocalDate.of throw.
                LocalDate.of(
                    expense?.recorddate!!.substring(0, 4).toInt(),
                    expense.recorddate.substring(5, 7).toInt(),
                    expense.recorddate.substring(8, 10).toInt()
                )
            } else LocalDate.now()

            // Only edit mode shows the parsed date, reformatted to dd-MM-yyyy. Add mode passes an
            // empty string, so the fallback to today is never displayed there. The date handler,
            // like the receipt one, gets no isBtnEnabled.
            DatePickerCommon(
                date = if (isEdit) date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) else "",
                label = "Date",
                onDateSelect = AddExpenseDateChanged(expense)
            )

            Spacer(modifier = Modifier.height(5.dp))
            // Starts from the stored receipt number, or blank for a new record.
            AddLedgerTextField(
                icon = R.drawable.ic_calender_dashboard,
                label = "Receipt No.",
                onTextChanged = AddExpenseReceiptNoChanged(expense),
                imeAction = ImeAction.Next,
                value = expense?.receiptno ?: ""
            )

            Spacer(modifier = Modifier.height(5.dp))
            // ImeAction.Done marks this as the last text field of the form, and its handler gets
            // isBtnEnabled like the amount, account and type handlers.
            AddLedgerTextField(
                icon = R.drawable.ic_assignment_dashboard,
                label = "Comment",
                onTextChanged = AddExpenseRemarksChanged(expense, isBtnEnabled),
                imeAction = ImeAction.Done,
                value = expense?.remarks ?: ""
            )

            Spacer(modifier = Modifier.height(5.dp))
            // The enabled flag reads isBtnEnabled.value during composition, so any change to that
            // state recomposes this button with the new value.
            Button(
                onClick = AddExpenseConfirm(onConfirm, expense, onDismiss),
                modifier = Modifier.fillMaxWidth(0.9f),
                enabled = isBtnEnabled.value,
                content = {
                    Text(text = if (isEdit) "Update Record" else "Add Record")
                }
            )
        }
        // Bottom margin below the inner form column.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
