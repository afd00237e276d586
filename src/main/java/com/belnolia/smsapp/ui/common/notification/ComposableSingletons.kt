package com.belnolia.smsapp.ui.common.notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds composable lambdas as single shared instances rather than new ones per composition.
 */
@Suppress("ClassName")
object ComposableSingletons {

  /**
   * The header lambda has a fixed key and tracked set to false, so one instance serves every use.
   */
  @Suppress("ClassName")
  object NotificationHomeScreen {

    /* Content of the notice board list header item. */
    private val header: @Composable LazyItemScope.() -> Unit = {
      StudentNoticeBoardHeader()
    }

    /* Shared untracked composable lambda instance for the list header item. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var headerItemInstance: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
      key = -323266365,
      tracked = false,
      block = header
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /* Gives you access to the lambda function. */
    internal val headerItem: Function3<LazyItemScope, Composer, Int, Unit> get() = headerItemInstance
  }
}
