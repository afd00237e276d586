// Stand-in for razorpay standard-core's com.razorpay.Checkout (standard-core is not served by any
// registry here). It is a stand-in, not the payment service: it never takes a payment. Opening the
// checkout answers "unpaid": the activity, when it listens for results, is told that the payment
// was cancelled (error code 0). Only a test's own call to reportPaymentSuccessForTest can report a
// successful payment; no start, setting or key makes it pay. Only the members the app calls.
package com.razorpay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class Checkout {
    private var keyId: String? = null

    fun setKeyID(keyId: String) {
        this.keyId = keyId
    }

    /**
     * Opens the checkout for the payment in [options]. The stand-in takes no payment: once the
     * caller's turn on the main thread is over, a listening [activity] gets onPaymentError with
     * code 0, the code the app reads as "cancelled by user".
     */
    fun open(activity: Activity, options: JSONObject) {
        val listener = activity as? PaymentResultWithDataListener ?: return
        Handler(Looper.getMainLooper()).post {
            listener.onPaymentError(0, "Payment cancelled: no payment service (stand-in)", PaymentData())
        }
    }

    companion object {
        /**
         * Test hook: tells [listener] that the payment [paymentId] succeeded with [signature]. The
         * app never calls it; only a test may.
         */
        @JvmStatic
        fun reportPaymentSuccessForTest(listener: PaymentResultWithDataListener, paymentId: String, signature: String) {
            listener.onPaymentSuccess(paymentId, PaymentData(paymentId, signature))
        }
    }
}
