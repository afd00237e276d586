/*
 * Callback that sets one entry of a snapshot list of collapsed flags to the opposite of the flag
 * captured when it was built, not the entry's current value.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ToggleCollapsedState(
    private val collapsedState: SnapshotStateList<Boolean>,
    private val index: Int,
    private val collapsed: Boolean
) : () -> Unit {
    override fun invoke() {
        collapsedState[index] = !collapsed
    }
}
