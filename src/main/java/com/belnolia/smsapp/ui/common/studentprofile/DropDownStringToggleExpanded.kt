/*
 * Flips the shared expanded flag, which opens a closed menu or closes an open one.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

internal class DropDownStringToggleExpanded(val expanded: MutableState<Boolean>) :
    Function0<Unit> {
    override operator fun invoke() {
        expanded.value = !expanded.value
    }
}
