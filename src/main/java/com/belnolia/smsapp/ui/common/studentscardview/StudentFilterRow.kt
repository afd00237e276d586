/*
 * Renders a card with a centred row of four filter chips (name, roll number, admission, account
 * number) that act as a single-choice group. Each chip's handler stores the new value in its own
 * remembered flag and clears the other three when that value is true. It then calls
 * onFilterCheckedChange with all four flags in the order name, roll number, admission, account
 * number. Since every flag starts false and each check clears the rest, at most one flag is ever
 * true, and unchecking the active chip leaves all four false.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.theme.spacing

private fun intStateValue(state: MutableState<Int>): Int = state.value

private fun setIntStateValue(state: MutableState<Int>, it: Int) { state.value = it }

private fun booleanStateValue(state: MutableState<Boolean>): Boolean = state.value

private fun setBooleanStateValue(state: MutableState<Boolean>, it: Boolean) { state.value = it }

@Composable
fun StudentFilterRow(
    onFilterCheckedChange: (Boolean, Boolean, Boolean, Boolean) -> Unit,
) {
    val spacing = MaterialTheme.spacing
    // The flags live in remember, so they survive recomposition but start false again if this
    // composable leaves the composition and comes back; the caller sees them only through the
    // callback.
    var nameChecked by remember { mutableStateOf(false) }
    var rollNoChecked by remember { mutableStateOf(false) }
    var admissionChecked by remember { mutableStateOf(false) }
    var accountNoChecked by remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = spacing.medium,
                top = spacing.medium,
                end = spacing.medium,
                bottom = 0.dp
            )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            // The row spans 95% of the card's width, with the chips centred and 15.dp spacers
            // between them.
            Row(
                modifier = Modifier.fillMaxWidth(0.95f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The lambda handed to CustomFilterChip receives the chip's new checked value as
                // it.
                CustomFilterChip(nameChecked, "Name", {
                    nameChecked = it
                    // Other flags are cleared only when this chip turns on; unchecking changes
                    // nothing else, so the callback then gets (false, false, false, false).
                    if (it) {
                        rollNoChecked = false
                        admissionChecked = false
                        accountNoChecked = false
                    }
                    // Clearing happens before the callback, so checking Name while Roll No. is
                    // active reports (true, false, false, false) and not a stale true for roll
                    // number.
                    onFilterCheckedChange(it, rollNoChecked, admissionChecked, accountNoChecked)
                })

                Spacer(
                    modifier = Modifier.width(
                        15.dp
                    )
                )

                // Same exclusive pattern as the Name chip, with the new value placed second in the
                // callback.
                CustomFilterChip(rollNoChecked, "Roll No.", {
                    rollNoChecked = it
                    if (it) {
                        nameChecked = false
                        admissionChecked = false
                        accountNoChecked = false
                    }
                    onFilterCheckedChange(nameChecked, it, admissionChecked, accountNoChecked)
                })

                Spacer(
                    modifier = Modifier.width(
                        15.dp
                    )
                )

                // Admission's value goes in the third callback position, and the other three are
                // cleared first on check.
                CustomFilterChip(admissionChecked, "Admission", {
                    admissionChecked = it
                    if (it) {
                        nameChecked = false
                        rollNoChecked = false
                        accountNoChecked = false
                    }
                    onFilterCheckedChange(nameChecked, rollNoChecked, it, accountNoChecked)
                })

                Spacer(
                    modifier = Modifier.width(
                        15.dp
                    )
                )

                // Account No. is last; its value fills the fourth position, so each chip's
                // argument slot matches its place in the row.
                CustomFilterChip(accountNoChecked, "Account No.", {
                    accountNoChecked = it
                    if (it) {
                        nameChecked = false
                        rollNoChecked = false
                        admissionChecked = false
                    }
                    onFilterCheckedChange(nameChecked, rollNoChecked, admissionChecked, it)
                })
            }
            Spacer(modifier = Modifier.height(5.dp))
        }

    }
}
