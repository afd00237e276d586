/*
 * Shows a header card with the student's name, class and section, a text field and button for
 * adding a parent's payment commitment, and below it the commitments already stored for that
 * student. The commitment list and the add result both come from the fee view model as collected
 * state. Each add is sent with the admission id taken from the view model's fee pay info. After an
 * add succeeds, the screen clears the field and asks the view model for the list again, so the new
 * entry arrives through the same list state. Each stored commitment is drawn as a card showing its
 * text, an optional category and when it was taken.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.commitment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feecommitment.FeeCommitmentItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The payment commitments a parent gave for the student whose fee profile is open, and the form to
 * record a new one.
 */
@Composable
fun CommitmentScreen(feeViewModel: FeeViewModel, navController: NavController) {
    val spacing = MaterialTheme.spacing
    val feeCommitmentList = feeViewModel.feeCommitmentList.collectAsState()
    val feeCommitmentAdd = feeViewModel.feeCommitmentAdd.collectAsState()
    val studentName = feeViewModel.studentName.collectAsState()
    val className = feeViewModel.className.collectAsState()
    val sectionName = feeViewModel.sectionName.collectAsState()
    // This is read from the view model during composition. The load effect below keeps the value
    // it saw when it launched, because its key never changes.
    val admissionId = feeViewModel.feePayInfo.value.admissionid

    // Held with remember, so the typed text survives recompositions but is lost once the screen
    // leaves composition.
    val reason = remember { mutableStateOf("") }
    // The view model keeps the last add result, so only an add made on this visit is acted on.
    val isAddRequested = remember { mutableStateOf(false) }

    // The constant key loads the list once each time the screen enters composition.
    LaunchedEffect(key1 = "feeCommitment") {
        feeViewModel.getFeeCommitmentList(admissionId)
    }

    AppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            ) {
                Column(modifier = Modifier.padding(spacing.medium)) {
                    // With student "A", class "5" and section "B", the header reads "A ( 5 - B )".
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = "${studentName.value} ( ${className.value} - ${sectionName.value} )",
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Divider(modifier = Modifier.padding(top = spacing.small, bottom = spacing.small))
                    TextField(
                        value = reason.value,
                        onValueChange = { reason.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = "Parent's Commitment") },
                        colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
                    )
                    // The button is disabled while the text is empty or only whitespace. On click
                    // the flag is set before the add is sent, so the add-result branch below is
                    // drawn for this request.
                    Button(
                        onClick = {
                            isAddRequested.value = true
                            // A commitment is recorded at the time it is taken down.
                            feeViewModel.addFeeCommitment(
                                CommitmentData(reason.value, LocalDateTime.now()).toFeeCommitmentItem(admissionId),
                                admissionId
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing.small),
                        enabled = reason.value.isNotBlank()
                    ) {
                        Text(text = "Add Commitment", color = Color.White)
                    }
                }
            }

            // The flag is cleared only on success. After a failure it stays true, so the failure
            // branch keeps rendering until another add brings a new result.
            if (isAddRequested.value) {
                when (val response = feeCommitmentAdd.value) {
                    Resource.Loading -> {
                        ProgressDialogNonCancelable()
                    }

                    is Resource.Success -> {
                        // The list is loaded again so it shows the new commitment.
                        LaunchedEffect(response) {
                            // Clearing the field disables the button again. Clearing the flag
                            // removes this branch until the next add.
                            reason.value = ""
                            isAddRequested.value = false
                            feeViewModel.getFeeCommitmentList(admissionId)
                        }
                    }

                    is Resource.Failure -> {
                        onAPIFailed("Commitment(${response.errorCodeDescription}-${response.errorCode})")
                    }

                    // No add result exists yet, so nothing is drawn for it.
                    null -> {}
                }
            }

            // The list is drawn from its own result, independent of the add branch above it.
            when (val response = feeCommitmentList.value) {
                Resource.Loading -> {
                    FullScreenProgressbar()
                }

                is Resource.Success -> {
                    // One card per commitment, in the order of the result list.
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        items(response.result) { commitment ->
                            CommitmentListItem(commitment)
                        }
                    }
                }

                is Resource.Failure -> {
                    // A 204 in the body means no commitment was taken yet.
                    if (response.errorMsgBody.contains("204")) {
                        onAPIFailed("No commitment yet", false)
                    } else {
                        // Any other failure shows the description and the code, for example
                        // "Commitment(Not Found-404)".
                        onAPIFailed("Commitment(${response.errorCodeDescription}-${response.errorCode})")
                    }
                }

                null -> {}
            }
        }
    }
}

@Composable
fun CommitmentListItem(commitment: FeeCommitmentItem) {
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
    ) {
        Column(modifier = Modifier.padding(spacing.medium)) {
            Text(
                text = commitment.commitment,
                style = MaterialTheme.typography.titleMedium
            )
            // Items added from this screen carry an empty category, so they show no category line.
            if (commitment.category.isNotBlank()) {
                Text(
                    text = commitment.category,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Date, time and month-year appear exactly as the item stores them. Items added here
            // use the yyyy-MM-dd, HH:mm and full-month-name-plus-year patterns.
            Text(
                modifier = Modifier.padding(top = spacing.small),
                text = "Taken on ${commitment.date} ${commitment.time} ( ${commitment.monthyear} )",
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * The commitment as the server keeps it; the server gives it its id.
 */
private fun CommitmentData.toFeeCommitmentItem(studentId: String) = FeeCommitmentItem(
    category = "",
    commitment = reason,
    date = dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
    datetime = dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
    monthyear = dateTime.format(DateTimeFormatter.ofPattern("MMMM yyyy")),
    studentid = studentId,
    time = dateTime.format(DateTimeFormatter.ofPattern("HH:mm")),
    webappid = ""
)
