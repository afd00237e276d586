/*
 * Reads payment details from the launching intent, opens Razorpay checkout on first creation, and
 * then shows a success or error screen for the result. Checkout reports back through
 * onPaymentSuccess and onPaymentError. These write Compose state that setContent reads, so the
 * screen recomposes when a result arrives. The three state values are saved in onSaveInstanceState
 * and restored in onCreate. Checkout is opened only when there is no saved state, so a
 * configuration change keeps the result without starting a second payment.
 */
package com.belnolia.smsapp.ui.common.paymentgateway.razorpay

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.belnolia.smsapp.ui.theme.AppTheme
import com.razorpay.Checkout
import com.razorpay.ExternalWalletListener
import com.razorpay.PayloadHelper
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity(), PaymentResultWithDataListener, ExternalWalletListener {
    // -1 means no result yet, 1 means success, anything else is the gateway error code
    private var paymentStatus by mutableIntStateOf(-1)
    /**
     * Filled from PaymentData in the result callbacks and stays empty until one of them runs.
     */
    private var paymentId by mutableStateOf("")
    private var signature by mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before setContent, so the first composition after a recreation already shows
        // the kept result.
        if (savedInstanceState != null) {
            paymentStatus = savedInstanceState.getInt("paymentStatus", -1)
            paymentId = savedInstanceState.getString("paymentId", "")
            signature = savedInstanceState.getString("signature", "")
        }

        val gatewayKey = intent.getStringExtra("gatewaykey")
        val gatewayTransactionId = intent.getStringExtra("gatewaytransactionid")
        val appTransactionId = intent.getStringExtra("apptransactionid")
        val amount = intent.getDoubleExtra("amount", 0.0)
        val mobile = intent.getStringExtra("mobile")
        val email = intent.getStringExtra("email")
        val schoolName = intent.getStringExtra("schoolname")

        // A missing key or a zero amount skips checkout, and because paymentStatus stays -1
        // nothing is drawn.
        if(gatewayKey.isNullOrEmpty() || amount == 0.0) {
            //TODO Show some error screen.
        } else if (savedInstanceState == null) {
            // Reached only on first creation; after recreation the payment is already under way or
            // finished.
            try {
                val checkout = Checkout()
                checkout.setKeyID(gatewayKey)

                // The amount goes in paise, so 150.75 rupees becomes 15075.
                val payload = PayloadHelper(
                    "INR",
                    (amount * 100).toInt(),
                    gatewayTransactionId.toString()
                )
                payload.setPrefillEmail(email)
                payload.setPrefillContact(mobile)
                // With retries off, a single failed attempt closes checkout and comes back through
                // onPaymentError.
                payload.setRetryMaxCount(0)
                payload.setRetryEnabled(false)
                payload.setRedirect(false)
                // The prefilled email and contact cannot be edited in the checkout form.
                payload.setReadOnlyEmail(true)
                payload.setReadOnlyContact(true)
                payload.setReadOnlyName(true)

                // Results are delivered to this activity's listener methods, which set the state
                // read below.
                checkout.open(this, payload.json)
            } catch (e: Exception) {
                // The status stays -1 here, so the composed content stays empty behind the toast.
                Toast.makeText(this, "Error while payment start: ${e.message}", Toast.LENGTH_LONG).show()
                e.printStackTrace()
                //TODO Show some error screen.
            }
        }
        setContent {
            AppTheme {
                // At -1 nothing is shown; 1 shows the success screen; any other value, as set by
                // onPaymentError, shows the error screen with that code.
                if(paymentStatus != -1) {
                    if (paymentStatus == 1) {
                        // A missing intent extra reaches the screen as the text "null", since
                        // toString on a null String returns that.
                        PaymentSuccessScreen(
                            schoolname = schoolName.toString(),
                            amount = amount,
                            gatewaytransId = gatewayTransactionId.toString(),
                            apptransId = appTransactionId.toString(),
                            paymentid = paymentId,
                            signature = signature,
                            onBack = { onBackPressedDispatcher.onBackPressed() }
                        )
                    } else {
                        PaymentErrorScreen(
                            amount = amount,
                            errorCode = paymentStatus,
                            gatewaytransId = gatewayTransactionId.toString(),
                            apptransId = appTransactionId.toString(),
                            paymentid = paymentId,
                            onBack = { onBackPressedDispatcher.onBackPressed() }
                        )
                    }
                }
            }
        }
    }

    /**
     * These keys must match the ones read back in onCreate, or the restored values fall back to
     * the defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("paymentStatus", paymentStatus)
        outState.putString("paymentId", paymentId)
        outState.putString("signature", signature)
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        paymentStatus = 1
        // If paymentData is null, both fields become the text "null", not empty.
        paymentId = paymentData?.paymentId.toString()
        signature = paymentData?.signature.toString()
    }

    /**
     * Only the code and payment id are kept; the response text is dropped and signature keeps its
     * previous value.
     */
    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData?) {
        paymentStatus = errorCode
        paymentId = paymentData?.paymentId.toString()
    }

    override fun onExternalWalletSelected(walletName: String?, paymentData: PaymentData?) {
        TODO("Not yet implemented")
    }
}
