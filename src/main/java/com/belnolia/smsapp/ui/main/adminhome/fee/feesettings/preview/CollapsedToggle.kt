/*
 * A () -> Unit callable that toggles one slot in a snapshot state list of collapsed flags.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class CollapsedToggle(
    private val collapsedState: SnapshotStateList<Boolean>,
    private val index: Int,
    private val collapsed: Boolean
) : () -> Unit {
    override fun invoke() {
        // An index outside the list's bounds throws, and the write recomposes readers of that
        // slot.
        collapsedState[index] = !collapsed
    }
}
