/*
 * Shows the outcome of a gateway fee payment and reports it to the backend through FeeViewModel.
 * On success, the screen fires UpdatePGTransactionStatus once with stage 3 and the gateway
 * signature. It renders its result layout only after pgStatusUpdate reaches Success, and the
 * Boolean result sets the circle colour, the wording and whether the receipt can be downloaded.
 * Tapping Download Receipt calls getFeePaidDetailsInfoPDF, and the bytes come back through
 * feeReceiptPDFByteInfo to GeneratePDFFromByte. The error screen maps the gateway code to a
 * message, reports non-zero codes with stage 2, and draws its cross layout whatever the report's
 * state is.
 */
package com.belnolia.smsapp.ui.common.paymentgateway.razorpay

import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feepay.PGFeeStatus
import com.belnolia.smsapp.ui.common.GeneratePDFFromByte
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel
import com.belnolia.smsapp.ui.theme.redCol
import com.belnolia.smsapp.ui.utils.getLongToDate


/**
 * Takes two different identifiers. The app's own transaction GUID (apptransId) keys both the
 * status update and the receipt request. The gateway transaction id names the PDF and is shown on
 * screen.
 */
@Composable
fun PaymentSuccessScreen(
    schoolname: String,
    amount: Double,
    gatewaytransId: String,
    apptransId: String,
    paymentid: String,
    signature: String,
    onBack: () -> Unit
) {

    // Both flows below are read from this one FeeViewModel instance, so the status report and the
    // receipt download share its state.
    val viewModel = hiltViewModel<FeeViewModel>()
    // The receipt state is emitted ahead of the result layout, so its progress dialog or PDF
    // handling composes alongside the result screen rather than replacing it; it stays idle until
    // the download button triggers a request.
    val feetrReceipt = viewModel.feeReceiptPDFByteInfo.collectAsState().value

    when (feetrReceipt) {
        is Resource.Failure -> {
        }
        Resource.Loading -> {
            ProgressDialogNonCancelable()
        }
        is Resource.Success -> {
            // The Success result must be non-null because the !! throws otherwise. The file is
            // named after the gateway id, so gateway id "T1" gives "T1.pdf".
            GeneratePDFFromByte(
                data = feetrReceipt.result!!,
                fileName = "$gatewaytransId.pdf"
            )
        }
        else -> {}
    }

    // Report the successful gateway payment to the backend once
    LaunchedEffect(true) {
        // The success path sends result code "1" with transaction stage 3 and the gateway
        // signature. The error path sends stage 2 with an empty signature.
        viewModel.UpdatePGTransactionStatus(
            pgFeeStatus = PGFeeStatus(
                pAYMENTTRANSACTIONGUID = apptransId,
                rESPONSERESULTCODE = "1",
                rESPONSERESULTMSG = "",
                rESPONSERESULTPAYMENTID = paymentid,
                rESPONSERESULTSIGNATURE = signature,
                rESPONSERESULTSTATUS = "Success",
                rESPONSERESULTTRANSACTIONID = gatewaytransId,
                tRANSACTIONSTAGELKPSTAGETYPEID = 3
            )
        )
    }

    // None of the result layout appears until the backend answers the status update. Loading shows
    // a non-cancelable dialog, and Failure draws nothing from this block.
    val pgStatusUpdate = viewModel.pgStatusUpdate.collectAsState().value

    when (pgStatusUpdate) {
        is Resource.Failure -> {}
        Resource.Loading -> {
            ProgressDialogNonCancelable()
        }
        is Resource.Success -> {

            // The backend's Boolean picks green 0xFF008000 or redCol for the circle, chooses
            // between the two message pairs below, and enables or disables Download Receipt.
            var isTransactionSuccess = pgStatusUpdate.result
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                //------------ Circle Color and Check Mark Icon
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(90.dp)
                        .background(
                            if (isTransactionSuccess) Color(0xFF008000) else redCol,
                            CircleShape
                        )
                ) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "",
                        modifier = Modifier.size(50.dp),
                        tint = Color.White
                    )
                }

                Spacer(modifier = Modifier.height(40.dp))

                // The amount is printed with Kotlin's default Double-to-String after the rupee
                // sign, so 1500.0 renders as "₹ 1500.0".
                Text(
                    "\u20b9 $amount",
                    style = MaterialTheme.typography.titleLarge
                )

                if (isTransactionSuccess) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        "Congratulations, your payment is successful!",
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        "Paid to $schoolname",
                        style = MaterialTheme.typography.titleMedium
                    )

                } else {
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        "Some Issue Occur while transaction, we are processing your payments. Please note down transaction number for future reference.",
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        "In case of any issue plz connect  $schoolname",
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                Spacer(modifier = Modifier.height(90.dp))
                // The pattern string passed to getLongToDate asks for day, abbreviated month,
                // year, 12-hour time and an AM/PM marker; the string template only turns its
                // result into text.
                Text(
                    "${getLongToDate("dd MMM yyyy hh:mm a")}",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    "Transaction ID: $gatewaytransId",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(40.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The receipt request uses the app GUID with both fee flags set to false, and
                    // its result arrives through feeReceiptPDFByteInfo at the top of this
                    // function. The button stays disabled when the backend result is false.
                    Button(
                        onClick = {

                            viewModel.getFeePaidDetailsInfoPDF(
                                transactionId = apptransId,
                                isOtherFee = false,
                                isBalancePay = false
                            )

                        },
                        modifier = Modifier.weight(0.5f),
                        enabled = isTransactionSuccess,
                        content = { Text(text = "Download Receipt") }
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // Back is enabled in both the success and the failure state and simply calls
                    // the caller's onBack.
                    Button(
                        onClick = onBack,
                        modifier = Modifier.weight(0.5f),
                        enabled = true,
                        content = { Text(text = "Back") }
                    )
                }
            }
        }
        else -> {}
    }
}


/**
 * The errorCode comes from the gateway. Code 0 skips the backend report. Any other code, including
 * ones getErrorMessage does not know, is reported with its numeric string as the result code and
 * the mapped message as the status.
 */
@Composable
fun PaymentErrorScreen(
    amount: Double,
    errorCode: Int,
    gatewaytransId: String,
    apptransId: String,
    paymentid: String,
    onBack: () -> Unit
) {

    // The message is computed before the branch because both the report and the on-screen text use
    // it. For example, code 2 sends and shows "Payment failed due to network error".
    val errmsg = getErrorMessage(errorCode)

    // A user cancellation (code 0) is not reported to the backend
    if (errorCode != 0) {

        // The view model is obtained only on the reporting path, so a cancellation with code 0
        // never touches FeeViewModel or its flows.
        val viewModel = hiltViewModel<FeeViewModel>()

        // Keying on the constant true means the effect runs once when this branch enters
        // composition and is not restarted by later recompositions.
        LaunchedEffect(true) {
            viewModel.UpdatePGTransactionStatus(
                pgFeeStatus = PGFeeStatus(
                    pAYMENTTRANSACTIONGUID = apptransId,
                    rESPONSERESULTCODE = errorCode.toString(),
                    rESPONSERESULTMSG = "",
                    rESPONSERESULTPAYMENTID = paymentid,
                    rESPONSERESULTSIGNATURE = "",
                    rESPONSERESULTSTATUS = errmsg,
                    rESPONSERESULTTRANSACTIONID = gatewaytransId,
                    tRANSACTIONSTAGELKPSTAGETYPEID = 2
                )
            )
        }
        val pgStatusUpdate = viewModel.pgStatusUpdate.collectAsState().value

        // Here the status only drives the progress dialog. Success and Failure add nothing, and
        // the cross layout below is shown in every case.
        when (pgStatusUpdate) {
            is Resource.Failure -> {}
            Resource.Loading -> {
                ProgressDialogNonCancelable()
            }
            is Resource.Success -> {

            }
            else -> {}
        }
    }


    // This layout sits outside the reporting branch, so it appears immediately for cancellations
    // and alongside the progress dialog for reported errors.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        //------------ Circle Color and Cross Icon
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(90.dp)
                .background(
                    redCol,
                    CircleShape
                )
        ) {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "",
                modifier = Modifier.size(50.dp),
                tint = Color.White
            )
        }

        Spacer(modifier = Modifier.height(40.dp))

        Text(
            "\u20b9 $amount",
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            errmsg,
            style = MaterialTheme.typography.titleMedium
        )


        Spacer(modifier = Modifier.height(90.dp))
        Text(
            "${getLongToDate("dd MMM yyyy hh:mm a ")}",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(40.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(modifier = Modifier.width(10.dp))
            Button(
                onClick = onBack,
                modifier = Modifier.weight(0.5f),
                enabled = true,
                content = { Text(text = "Back") }
            )
        }
    }


}

/**
 * Maps gateway error codes to user-facing text. Codes without a branch, such as 4 or 5, fall
 * through to "Something went wrong". Code 1 reuses the same wording the success screen shows when
 * the backend result is false.
 */
private fun getErrorMessage(errorCode: Int): String {

    when (errorCode) {
        0 -> return "Payment cancelled by user"
        1 -> return "Some Issue Occur while transaction, we are processing your payments. Please note down transaction number for future reference."
        2 -> return "Payment failed due to network error"
        3 -> return "Payment failed due to issue with options passed in"
        6 -> return "Payment failed, device does not support TLS v1.1 or TLS v1.2."
        else -> return "Something went wrong"
    }

}
