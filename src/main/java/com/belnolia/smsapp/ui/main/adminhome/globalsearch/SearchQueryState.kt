/*
 * Each invocation creates a new, unremembered text state that starts empty.
 */
package com.belnolia.smsapp.ui.main.adminhome.globalsearch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val searchQueryState: () -> MutableState<String> = {
    mutableStateOf("")
}
