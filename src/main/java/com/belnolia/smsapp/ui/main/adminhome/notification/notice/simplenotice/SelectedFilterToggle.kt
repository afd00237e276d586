/*
 * Flips a notice filter held in Compose state: a value of 1 becomes 0, and any other value becomes
 * 1.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

internal class SelectedFilterToggle(private val selectedFilter: MutableState<Int>) :
    () -> Unit {
    override fun invoke() {
        when (selectedFilter.value == 1) {
            true -> selectedFilter.value = 0

            false -> selectedFilter.value = 1
        }
    }

}
