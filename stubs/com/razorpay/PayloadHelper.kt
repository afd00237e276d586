// Stand-in for razorpay standard-core's com.razorpay.PayloadHelper (standard-core is not served by
// any registry here). It is a stand-in: it collects the checkout options the app sets and gives
// them back as JSON.
package com.razorpay

import org.json.JSONObject

class PayloadHelper(currency: String, amount: Int, orderId: String) {
    private val options = JSONObject()
        .put("currency", currency)
        .put("amount", amount)
        .put("order_id", orderId)

    val json: JSONObject
        get() = JSONObject(options.toString())

    fun setPrefillEmail(email: String?) {
        options.put("prefill.email", email)
    }

    fun setPrefillContact(contact: String?) {
        options.put("prefill.contact", contact)
    }

    fun setRetryMaxCount(count: Int) {
        options.put("retry.max_count", count)
    }

    fun setRetryEnabled(enabled: Boolean) {
        options.put("retry.enabled", enabled)
    }

    fun setRedirect(redirect: Boolean) {
        options.put("redirect", redirect)
    }

    fun setReadOnlyEmail(readOnly: Boolean) {
        options.put("readonly.email", readOnly)
    }

    fun setReadOnlyContact(readOnly: Boolean) {
        options.put("readonly.contact", readOnly)
    }

    fun setReadOnlyName(readOnly: Boolean) {
        options.put("readonly.name", readOnly)
    }
}
