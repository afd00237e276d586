/*
 * Routes the user right after launch: inside lifecycleScope it reads the tenant token and the role
 * once each from UserPreferences, picks a screen, starts it and finishes itself.
 */
package com.belnolia.smsapp

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.utils.startNewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Opened from a push notification: goes to the home of the stored session's role, or to sign-in
 * when there is no session.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            val tenantToken = userPreferences.tenatToken.first()
            // A stored literal "null" counts as signed out, like a missing or empty token; a
            // tenant token of "null" with role "ADMIN" still leads to AuthActivity.
            val signedIn = !tenantToken.isNullOrEmpty() && tenantToken != "null"
            // Matching ignores case through uppercase(); a null role or one not listed, such as
            // "PARENT", maps to AuthActivity even when signed in.
            val home = when (userPreferences.role.first()?.uppercase()) {
                "ADMIN" -> com.belnolia.smsapp.ui.main.adminhome.HomeActivity::class.java
                "STUDENT" -> com.belnolia.smsapp.ui.main.studenthome.HomeActivity::class.java
                "TEACHER" -> com.belnolia.smsapp.ui.main.employeehome.HomeActivity::class.java
                "QRSCANNER" -> com.belnolia.smsapp.ui.main.qrattendencehome.HomeActivity::class.java
                else -> AuthActivity::class.java
            }
            startNewActivity(if (signedIn) home else AuthActivity::class.java)
            // Finishes only after the next screen has been started, so this activity does not stay
            // open behind it.
            finish()
        }
    }
}
