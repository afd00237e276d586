/*
 * Turns a shared Compose boolean state into a callback that inverts that state on every call.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery.video

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

// Flips whether the add-gallery-item form is shown.
internal class ToggleAddGalleryItemFirst(private var isAddGalleryItemDelegate: MutableState<Boolean>) : Function0<Unit> {
    /**
     * Reads and writes go straight to the caller's MutableState, so anything observing it sees
     * each flip.
     */
    private var isAddGalleryItem by isAddGalleryItemDelegate

    override fun invoke() {
        isAddGalleryItem = !isAddGalleryItem
    }
}
