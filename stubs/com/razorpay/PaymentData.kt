// Stand-in for razorpay standard-core's com.razorpay.PaymentData (standard-core is not served by any
// registry here). It is a stand-in: the payment id and signature a result carries (none for an
// unpaid result).
package com.razorpay

class PaymentData(val paymentId: String? = null, val signature: String? = null)
