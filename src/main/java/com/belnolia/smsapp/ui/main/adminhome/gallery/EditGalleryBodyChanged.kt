/*
 * Function object that writes each new body text straight into the shared Compose state.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.runtime.MutableState

class EditGalleryBodyChanged(
    private val bodyState: MutableState<String>
) : (String)-> Unit {
    override fun invoke(value: String) {
        bodyState.value = value
    }
}
