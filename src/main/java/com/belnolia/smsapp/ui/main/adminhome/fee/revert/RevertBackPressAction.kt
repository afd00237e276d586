/*
 * Wraps a back press as a no-argument function; with a null dispatcher, calling it does nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.revert

import androidx.activity.OnBackPressedDispatcher

class RevertBackPressAction (
     private val dispatcher: OnBackPressedDispatcher?
        ): ()-> Unit  {
    override fun invoke() {
        dispatcher?.onBackPressed()
    }

}
