/*
 * Callback taking a calendar item: it passes the item to the view model's update method, then
 * negates a Compose boolean state passed in at construction.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.calender.CalenderInfoItem

internal class AdminCalendarItemUpdateAction : Function1<CalenderInfoItem, Unit> {

  private val viewModel: AdminCalendarViewModel

  private val isUpdateDialogOpenedDelegate: MutableState<Boolean>

  constructor(viewModel: AdminCalendarViewModel, isUpdateDialogOpenedDelegate: MutableState<Boolean>) : super() {
    this.viewModel = viewModel
    this.isUpdateDialogOpenedDelegate = isUpdateDialogOpenedDelegate
  }

  override operator fun invoke(calenderInfoItem: CalenderInfoItem) {
    viewModel.updateCalendarEvent(calenderInfoItem)
    // Runs only after the update call returns; the flag is negated, not set, so a true value
    // becomes false and a false value becomes true.
    isUpdateDialogOpenedDelegate.value = !isUpdateDialogOpenedDelegate.value
  }

}
