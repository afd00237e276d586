package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.compose.runtime.Composable

// Argument-free composable lambdas that show the admin home navigation host
object ComposableSingletonsHomeNavHost {
    /**
     * Each property holds one lambda instance, reused on every access.
     */
    internal val lambda1: @Composable () -> Unit = {
        AdminHomeNavHost()
    }
    internal val lambda2: @Composable () -> Unit = {
        AdminHomeNavHost()
    }
}
