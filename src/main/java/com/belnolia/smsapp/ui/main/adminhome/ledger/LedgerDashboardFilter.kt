/*
 * Shows a ledger filter as a modal dialog and hands the chosen head, date range and income/expense
 * flags to the caller through onConfirm. The selections live in remembered Compose state inside
 * the dialog's card, are updated by the dropdown, date pickers and checkboxes, and are read only
 * when one of the confirm buttons is tapped. Each confirm button calls onConfirm first, then
 * resets every selection to its default, then calls onDismiss, so the caller receives the values
 * before they are cleared. When isCallFromDashBoard is true the dialog shrinks to a single "To
 * Date" picker and one button, and the other values reach onConfirm unchanged from their defaults.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.ui.common.CustomDate
import com.belnolia.smsapp.ui.common.DatePickerCommon
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.CustomCheckBox
import com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry.DropDownHead
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * The last onConfirm argument is false from "Add to Table" and true from "Show Complete Ledger";
 * the caller must tell the two actions apart by that flag alone, since every other argument is
 * built the same way.
 */
@Composable
fun LedgerDashboardFilterPopup(headList:List<LedgerHeadItem>,
                               onDismiss: () -> Unit,
                               onConfirm: (heads: LedgerHeadItem, from: CustomDate, to: CustomDate,
                                           incomeChecked: Boolean, expenseChecked: Boolean,preview: Boolean) -> Unit,
                               isCallFromDashBoard: Boolean = false) {

    // Turning off the platform default width lets the card below size itself to 95% of the window
    // instead of the dialog's default width.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(modifier = Modifier.fillMaxWidth(0.95f)) {
            // Starts on the head built from 0, which is also what the dropdown's "0" option maps
            // back to, so the dropdown shows that head's ledgername until the user picks another.
            var selectedHead by remember { mutableStateOf(LedgerHeadItem(0)) }
            var fromDate by remember { mutableStateOf(CustomDate()) }
            var toDate by remember { mutableStateOf(CustomDate()) }
            // Both types start checked, so if the checkboxes are hidden (dashboard mode) onConfirm
            // always receives true for income and expense.
            var isIncomeChecked by remember { mutableStateOf(true) }
            var isExpenseChecked by remember { mutableStateOf(true) }

            Column(modifier = Modifier.fillMaxWidth().background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(15.dp))
                Row(modifier = Modifier.fillMaxWidth(),horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    Icon(painter = painterResource(R.drawable.ic_filter_blue_30),
                        contentDescription = "", tint = mainColor)
                    Text(text = "Ledger Filter")
                }
                HorizontalDivider(modifier = Modifier.fillMaxWidth(0.95f).height(1.dp),
                    color = Color.Gray)
                Column(modifier = Modifier.fillMaxWidth(0.95f),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(modifier = Modifier.height(5.dp))
                    // In dashboard mode the head dropdown is not shown, so selectedHead stays at
                    // its default when onConfirm runs.
                    if(!isCallFromDashBoard){
                        DropDownHead(Modifier.fillMaxWidth(),
                            DropDownItemData("0",selectedHead.ledgername),
                            headList.map { DropDownItemData("${it.id}",it.ledgername) },
                            onAccountHeadSelected={option->
                                selectedHead= if (option.id == "0") {
                                    // The "0" option resets to a fresh default head rather than
                                    // looking it up in headList.
                                    LedgerHeadItem(0)
                                } else {
                                    // Finds the head by parsing the option's string id back to an
                                    // Int and taking the first entry in headList whose id matches,
                                    // since the dropdown items were built from "${it.id}".
                                    headList.filter { it.id == option.id.toInt() }[0]
                                }

                            })
                    }
                    // Without this picker, fromDate keeps its default CustomDate() and is passed
                    // to onConfirm as is.
                    if(!isCallFromDashBoard){
                        Spacer(modifier = Modifier.height(5.dp))
                        DatePickerCommon(label = "From Date", onDateSelect={date,month,year->
                            fromDate=CustomDate(date,month,year)
                        })
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    // The only picker shown in both modes; each pick replaces toDate with a new
                    // CustomDate built from the day, month and year values the picker reports.
                    DatePickerCommon(label = "To Date", onDateSelect={date,month,year->
                        toDate=CustomDate(date,month,year)
                    })
                    Spacer(modifier = Modifier.height(5.dp))
                    if(!isCallFromDashBoard){
                        Row(modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically) {
                            CustomCheckBox("Income",isIncomeChecked,{isIncomeChecked=it})
                            Spacer(modifier = Modifier.width(5.dp))
                            CustomCheckBox("Expense",isExpenseChecked,{isExpenseChecked=it})
                        }
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // onConfirm gets the current values first; the resets that follow take effect
                    // only after it returns, so the caller must copy anything it needs before
                    // then. Note that selectedHead resets to LedgerHeadItem() here, not to
                    // LedgerHeadItem(0) as at first composition.
                    Button(
                        onClick = {
                            onConfirm(selectedHead,fromDate,toDate, isIncomeChecked,isExpenseChecked,false)
                            selectedHead= LedgerHeadItem()
                            fromDate=CustomDate()
                            toDate= CustomDate()
                            isIncomeChecked= true
                            isExpenseChecked= true
                            onDismiss()
                        },
                        modifier = Modifier.fillMaxWidth(0.9f)
                    ) {
                        Text(text = "Add to Table", maxLines = 1)
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // Only shown outside dashboard mode; it differs from "Add to Table" only in
                    // passing true as the last onConfirm argument.
                    if(!isCallFromDashBoard){
                        Button(
                            onClick = {
                                onConfirm(selectedHead,fromDate,toDate,
                                    isIncomeChecked,isExpenseChecked,true)
                                selectedHead= LedgerHeadItem()
                                fromDate=CustomDate()
                                toDate= CustomDate()
                                isIncomeChecked= true
                                isExpenseChecked= true
                                onDismiss()
                            },
                            modifier = Modifier.fillMaxWidth(0.9f)
                        ) {
                            Text(text = "Show Complete Ledger", maxLines = 1)
                        }

                    }
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
    }
}
