/*
 * Wraps a shared Compose boolean state as a callback, and each invocation sets the flag to its
 * opposite.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery.video

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

// Flips whether the add-gallery-item form is shown.
internal class ToggleAddGalleryItemSecond(private var isAddGalleryItemDelegate: MutableState<Boolean>) : Function0<Unit> {
    /**
     * Delegating to the passed state keeps one source of truth, and writes reach every reader of
     * that MutableState.
     */
    private var isAddGalleryItem by isAddGalleryItemDelegate

    override fun invoke() {
        isAddGalleryItem = !isAddGalleryItem
    }
}
