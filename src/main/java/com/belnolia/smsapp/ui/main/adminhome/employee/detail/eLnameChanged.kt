/*
 * Replaces the value held in eLname with the given text, so composables reading it recompose.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

internal fun eLnameChanged(eLname: MutableState<String>, value: String) {
    eLname.value = value
}
