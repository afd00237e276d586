/*
 * Handles a returned activity result by reading its result code; every code takes the lone branch
 * and nothing else happens.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.activity.result.ActivityResult

//Callback which handle activity result returned
internal object ActivityResultHandler : (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        when (val resultCode = activityResult.resultCode) {
            else -> resultCode
        }
    }
}
