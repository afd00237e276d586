/*
 * Binds a context so that turnOnGPS can be passed as a no-argument callback.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import android.content.Context

class TurnOnGpsAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        turnOnGPS(context)
    }
}
