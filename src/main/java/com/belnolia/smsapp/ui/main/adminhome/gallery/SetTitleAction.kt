/*
 * Writes each string it receives into the shared title state, overwriting the previous value.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.runtime.MutableState

internal class SetTitleAction(
    private val title: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        title.value = it
    }
}
