/*
 * Holds reusable composable lambdas for an app-update prompt: a button label with a RowScope
 * receiver, a themed title, and an empty filler.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsDashBoardScreenOldKt {
  /**
   * The lambda takes a RowScope receiver, so it fits row-based slots such as a Material3 Button's
   * content.
   */
  internal var updateAppButtonText: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(993308506, false, @Composable { _: RowScope ->
    Text("Update App")
  }) as Function3<RowScope, Composer, Int, Unit>

  internal var updateRequiredTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1250142266, false, @Composable {
    // Color and typography come from whichever MaterialTheme encloses the call site when this
    // composes.
    Text("Update Required for this App", color = MaterialTheme.colorScheme.onSurface, style =
        MaterialTheme.typography.titleMedium)
  }) as Function2<Composer, Int, Unit>

  /**
   * Draws nothing, for a slot that must be filled but should stay empty.
   */
  internal var emptyContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -461314629, false, @Composable { }) as Function2<Composer, Int, Unit>
}
