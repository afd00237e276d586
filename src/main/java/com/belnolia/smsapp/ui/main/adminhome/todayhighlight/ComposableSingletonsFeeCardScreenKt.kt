/*
 * Holds one composable lazy-list item that draws only empty space, as a single shared instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.todayhighlight

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by FeeCardScreen.
object ComposableSingletonsFeeCardScreenKt {
    /**
     * padding(30.dp) on an unsized Spacer makes it about 60 dp tall and wide.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(30.dp))
    }
}
