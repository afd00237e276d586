/*
 * Zero-argument callback that flips a Compose boolean state, held by reference and passed in at
 * construction, each time it is invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import androidx.compose.runtime.MutableState

internal class AdminCalendarItemToggleAction : Function0<Unit> {

  private val isUpdateDialogOpenedDelegate: MutableState<Boolean>

  constructor(isUpdateDialogOpenedDelegate: MutableState<Boolean>) : super() {
    this.isUpdateDialogOpenedDelegate = isUpdateDialogOpenedDelegate
  }

  override operator fun invoke() {
    // Negates the current value instead of assigning a fixed one, so two calls restore the
    // starting state.
    isUpdateDialogOpenedDelegate.value = !isUpdateDialogOpenedDelegate.value
  }

}
