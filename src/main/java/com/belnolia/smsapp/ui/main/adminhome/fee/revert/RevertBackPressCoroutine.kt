/*
 * Triggers a back press from a coroutine; a null dispatcher makes it do nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.revert

import androidx.activity.OnBackPressedDispatcher

suspend fun revertBackPressCoroutine(
    dispatcher: OnBackPressedDispatcher?

){
    dispatcher?.onBackPressed()
}
