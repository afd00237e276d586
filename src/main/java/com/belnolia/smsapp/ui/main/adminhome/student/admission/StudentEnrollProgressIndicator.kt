package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** Kolecko prubehu s vychozim nastavenim pro obrazovku zapisu studenta. */
internal val studentEnrollProgressIndicator: @Composable () -> Unit = { CircularProgressIndicator() }
