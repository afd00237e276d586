/*
 * Stores composable lambdas as object vals, so every caller reuses one instance rather than a
 * fresh lambda.
 */
package com.belnolia.smsapp.ui.main.adminhome.todayhighlight

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by BirthdayCardScreen.
object ComposableSingletonsBirthdayCardScreenKt {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        BirthdayTopCard()
    }

    /**
     * Same lambda as wishBirthdayCardContent, so edits there change this too.
     */
    internal val lambda_2: @Composable ColumnScope.() -> Unit = wishBirthdayCardContent
}
