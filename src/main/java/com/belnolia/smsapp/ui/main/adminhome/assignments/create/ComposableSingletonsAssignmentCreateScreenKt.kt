/*
 * Holds one composable row body that shows the "Add Assignment" label; as an object property it is
 * built once and reused.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsAssignmentCreateScreenKt {
    internal val addAssignmentButtonContent: @Composable RowScope.() -> Unit = {
        Text("Add Assignment")
    }
}
