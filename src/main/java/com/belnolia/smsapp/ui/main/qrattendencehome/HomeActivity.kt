/*
 * Hosts the home screen: a Hilt entry-point activity that sets its Compose content to HomeScaffold
 * when created.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import android.os.Bundle

import androidx.activity.compose.setContent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { HomeScaffold() }
    }
}
