/*
 * Makes a popUpTo inclusive, so the destination popped to also leaves the back stack.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
