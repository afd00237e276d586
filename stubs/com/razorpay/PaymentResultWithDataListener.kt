// Stand-in for razorpay standard-core's com.razorpay.PaymentResultWithDataListener (standard-core is
// not served by any registry here). It is a stand-in: the two results the checkout reports.
package com.razorpay

interface PaymentResultWithDataListener {
    fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?)
    fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData?)
}
