/*
 * Each invocation creates a new, unremembered flag state starting false, so callers must remember
 * it.
 */
package com.belnolia.smsapp.ui.main.adminhome.globalsearch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val showClearIconState: () -> MutableState<Boolean> = {
    mutableStateOf(false)
}
