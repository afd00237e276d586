/*
 * Shows a confirmation card for reversing one paid fee transaction, and carries out the reversal.
 * Every value on the card is collected from FeeViewModel state, so the card shows whatever the
 * view model held when it was set up. Pressing the confirm button sets a local flag and runs
 * RevertDeleteFeeAction with the transaction id and the admission id. While the flag is set, the
 * screen follows deletepaidFee: a blocking progress dialog while loading, an error on failure or a
 * false result, and a back press on success. Both the close path and the success path go back
 * through the activity's back dispatcher.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.revert

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.redCol
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Asks before reversing the paid fee chosen on the fee profile, whose receipt the view model holds,
 * and goes back once it is reversed.
 */
@Composable
fun RevertFeeScreen(feeViewModel: FeeViewModel, navController: NavController) {
    val spacing = MaterialTheme.spacing
    // The dispatcher is null when no back-press owner is provided. It is passed unchanged to
    // RevertBackPressAction and revertBackPressCoroutine.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Each collectAsState reads its flow's current value and recomposes the screen when that value
    // changes.
    val toBeDeletetransactioId = feeViewModel.toBeDeletetransactioId.collectAsState()
    val toBeDeleteReceiptNo = feeViewModel.toBeDeleteReceiptNo.collectAsState()
    val toBeDeletePaidAmount = feeViewModel.toBeDeletePaidAmount.collectAsState()
    val toBeDeletePaidOn = feeViewModel.toBeDeletePaidOn.collectAsState()
    val studentAdmissionId = feeViewModel.schoolAdmnid.collectAsState()
    val studentName = feeViewModel.studentName.collectAsState()
    val className = feeViewModel.className.collectAsState()
    val sectionName = feeViewModel.sectionName.collectAsState()
    val deletepaidFee = feeViewModel.deletepaidFee.collectAsState()

    // The view model keeps the last reversal's result, so only a reversal asked for on this visit
    // is acted on.
    val isRevertRequested = remember { mutableStateOf(false) }

    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(spacing.medium)
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Column(modifier = Modifier.padding(spacing.medium)) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = "Revert Transaction",
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Divider(modifier = Modifier.padding(top = spacing.small, bottom = spacing.small))
                    Text(
                        text = "${studentName.value} ( ${className.value} - ${sectionName.value} )",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        modifier = Modifier.padding(top = spacing.small),
                        text = "Receipt No : ${toBeDeleteReceiptNo.value}",
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = "Paid Amount : ₹ ${toBeDeletePaidAmount.value}",
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = "Paid on : ${toBeDeletePaidOn.value}",
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        modifier = Modifier.padding(top = spacing.medium),
                        text = "Are you sure you want to revert this transaction?",
                        color = redCol,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing.medium),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The close button only runs the back-press action. It leaves the flag and
                        // the view model untouched.
                        Button(
                            modifier = Modifier.weight(1f),
                            onClick = RevertBackPressAction(dispatcher),
                            content = closeButtonContent
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Button(
                            modifier = Modifier.weight(1f),
                            onClick = {
                                isRevertRequested.value = true
                                RevertDeleteFeeAction(
                                    feeViewModel,
                                    toBeDeletetransactioId,
                                    studentAdmissionId
                                )()
                            },
                            content = yesButtonContent
                        )
                    }
                }
            }

            if (isRevertRequested.value) {
                // A null value means no reversal result is held, and nothing is drawn.
                when (val response = deletepaidFee.value) {
                    Resource.Loading -> {
                        // The dialog cannot be cancelled and stays for as long as the state is
                        // Loading.
                        ProgressDialogNonCancelable()
                    }

                    is Resource.Success -> {
                        // A Success can still carry a false result. That case is reported as a
                        // failure with the second argument false, and no navigation happens.
                        if (response.result) {
                            // Back on the fee profile, which loads the fees again.
                            LaunchedEffect(response) {
                                revertBackPressCoroutine(dispatcher)
                            }
                        } else {
                            onAPIFailed("Revert Fee", false)
                        }
                    }

                    is Resource.Failure -> {
                        // The message carries the description and the code. For example, code 500
                        // with description "Server Error" gives "Revert Fee(Server Error-500)".
                        onAPIFailed("Revert Fee(${response.errorCodeDescription}-${response.errorCode})")
                    }

                    null -> {}
                }
            }
        }
    }
}
