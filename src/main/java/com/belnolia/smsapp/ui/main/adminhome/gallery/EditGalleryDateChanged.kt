/*
 * Date-picker callback that joins three string parts into one value and writes it into shared
 * Compose state.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.runtime.MutableState

class EditGalleryDateChanged(
    private val dateState: MutableState<String>
) : (String, String, String)-> Unit {
    // Stores the picked date as year-month-day
    override fun invoke(day: String, month: String, year: String) {
        // Parts arrive in day, month, year order but are written reversed, without padding or
        // validation.
        dateState.value = year + "-" + month + "-" + day
    }
}
