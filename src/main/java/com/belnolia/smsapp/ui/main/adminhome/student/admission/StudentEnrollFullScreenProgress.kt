package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

/** Celoobrazovkovy ukazatel prubehu pro obrazovku zapisu studenta. */
internal val studentEnrollFullScreenProgress: @Composable () -> Unit = { FullScreenProgressbar() }
