/*
 * Keeps three stateless composable lambdas, each drawing one fixed Text label in a RowScope, the
 * content slot type of Material 3 buttons. Each is created once with its own integer key. The
 * unchecked cast exposes each one as a plain Function3 taking the scope, a Composer and an Int.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Button labels for the leave request actions
@OptIn(ComposeCompilerApi::class)
internal object ComposableSingletonsLeaveUserProfileTopCard {
    /**
     * The RowScope receiver is ignored, so the label gets no weight or alignment. The false
     * argument marks the lambda as untracked because it captures nothing.
     */
    @Suppress("UNCHECKED_CAST")
    val approveButtonContent: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1523333189,
            false,
            @Composable { _: RowScope ->
                Text("Approve")
            },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Built the same way as the approve label; only the key and the text differ.
     */
    @Suppress("UNCHECKED_CAST")
    val rejectButtonContent: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            644861412,
            false,
            @Composable { _: RowScope ->
                Text("Reject")
            },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This lambda reads no state, so one shared instance serves every recomposition of the button
     * that uses it.
     */
    @Suppress("UNCHECKED_CAST")
    val revokeButtonContent: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1294606308,
            false,
            @Composable { _: RowScope ->
                Text("Revoke")
            },
        ) as Function3<RowScope, Composer, Int, Unit>
}
