/*
 * Opens Razorpay checkout for an order in rupees, with one retry allowed. Any exception raised
 * while the payload is built or opened is shown as a toast.
 */
package com.belnolia.smsapp.ui.common.paymentgateway.razorpay

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.razorpay.Checkout
import com.razorpay.PayloadHelper

fun startPayment(context: Context, key: String, orderId: String, amount: Double, studentInfo: StudentSearchInfoItem) {

    // The context must be an Activity; this cast sits outside the try, so any other Context throws
    // here instead of showing the toast.
    val activity = context as Activity
    val co = Checkout()
    co.setKeyID(key)

    try {
        // Converts to paise, so 99.5 becomes 9950.
        val payload = PayloadHelper(
            "INR",
            (amount * 100).toInt(),
            orderId
        )
        payload.setRetryMaxCount(1)
        payload.setRetryEnabled(true)
        payload.setRedirect(true)
        payload.setReadOnlyEmail(true)
        payload.setReadOnlyContact(true)
        payload.setReadOnlyName(true)

        co.open(activity, payload.json)
    } catch (e: Exception) {
        Toast.makeText(activity, "Inside Start Payment - Error in payment: ${e.message}", Toast.LENGTH_LONG).show()
        e.printStackTrace()
    }
}
