/*
 * Callable that sets one entry of an observable list of collapsed flags when it is invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview

import androidx.compose.runtime.snapshots.SnapshotStateList

private class CollapsedItemToggle(
    private val collapsedState: SnapshotStateList<Boolean>,
    private val index: Int,
    private val collapsed: Boolean
) : () -> Unit {
    override fun invoke() {
        // Writes the negated captured flag rather than the live entry, so repeated calls store the
        // same value.
        collapsedState[index] = !collapsed
    }
}
