/*
 * Holds one stateless composable lambda that draws a full-screen progress bar. It is built once,
 * when the object is first used, so callers can pass the same instance instead of creating a new
 * lambda on each composition.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave.profile

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

/**
 * The opt-in is needed because composableLambdaInstance is marked with the ComposeCompilerApi
 * annotation.
 */
@OptIn(ComposeCompilerApi::class)
internal object ComposableSingletonsLeaveProfileScreen {
    // Loading indicator shown while the leave profile is being fetched
    @Suppress("UNCHECKED_CAST")
    val lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -934079434,
            false,
            @Composable {
                // The false argument above marks the lambda as untracked, which fits because this
                // body captures no values.
                FullScreenProgressbar()
            },
        ) as Function2<Composer, Int, Unit>
}
