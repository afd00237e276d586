// Stand-in for razorpay standard-core's com.razorpay.ExternalWalletListener (standard-core is not
// served by any registry here). It is a stand-in: the stand-in checkout never offers a wallet.
package com.razorpay

interface ExternalWalletListener {
    fun onExternalWalletSelected(walletName: String?, paymentData: PaymentData?)
}
