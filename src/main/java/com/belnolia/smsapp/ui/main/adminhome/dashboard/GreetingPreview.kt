/*
 * Composable lambda showing the schoolinfo Greeting with the fixed name "Android".
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo.Greeting

internal val greetingPreview :@Composable ()->Unit = {
    Greeting("Android")
}
