/*
 * Holds two reusable lambdas for lazy lists: a spacer for the end of a list and an item builder.
 * The spacer's 120.dp padding on every side reserves 240dp of height.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// bottom spacing after the last list item
val routeListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(120.dp))
}

/**
 * The Int index is ignored, so each slot renders the same TicketItem.
 */
val ticketItemContent: @Composable LazyItemScope.(Int) -> Unit = {
    TicketItem()
}
