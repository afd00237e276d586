/*
 * Replaces the value held in eMname with the given text, so composables reading it recompose.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

internal fun eMnameChanged(eMname: MutableState<String>, value: String) {
    eMname.value = value
}
