/*
 * Function object that writes each new title text straight into the shared Compose state.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.runtime.MutableState

class EditGalleryTitleChanged(
    private val titleState: MutableState<String>
) : (String)-> Unit {
    override fun invoke(value: String) {
        titleState.value = value
    }
}
