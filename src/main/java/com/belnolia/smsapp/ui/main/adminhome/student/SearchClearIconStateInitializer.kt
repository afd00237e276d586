/*
 * Each call builds a new MutableState<Boolean> set to false; no two calls share one.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SearchClearIconStateInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
