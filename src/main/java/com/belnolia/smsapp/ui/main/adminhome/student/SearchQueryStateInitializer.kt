/*
 * Each call builds a new MutableState<String> starting empty; no two calls share one.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SearchQueryStateInitializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
