/*
 * Supplies lazy-list item content that draws only an empty spacer.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val FeeStructureCardLambda1: @Composable() LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .padding(55.dp)
    )
}
