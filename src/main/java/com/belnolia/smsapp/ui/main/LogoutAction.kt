/*
 * Logs out through the view model, then opens AuthActivity via startNewActivity, as a no-argument
 * callback.
 */
package com.belnolia.smsapp.ui.main

import android.content.Context
import com.belnolia.smsapp.ui.utils.startNewActivity

class LogoutAction(private val authViewModel: AuthViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        // Logout is called before the activity switch.
        authViewModel.logout()
        context.startNewActivity(AuthActivity::class.java)
    }
}
