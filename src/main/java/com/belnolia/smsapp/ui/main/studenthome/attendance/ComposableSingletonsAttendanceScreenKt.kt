/*
 * Keeps one shared composable lambda that draws AttendanceMainScreen, so callers can pass the same
 * content instance instead of building a new lambda each time.
 */
package com.belnolia.smsapp.ui.main.studenthome.attendance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsAttendanceScreenKt {
  internal var attendanceMainScreenContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1589274321, false, @Composable {
    AttendanceMainScreen()
  }) as Function2<Composer, Int, Unit>
}
