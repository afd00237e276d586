package com.belnolia.smsapp.ui.main.studenthome

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.belnolia.smsapp.R

internal object ComposableSingletonsTopBarKt {
  /**
   * "More" overflow icon tinted with the theme's onPrimary color.
   */
  public
  val moreVertIcon:  @Composable() () -> Unit
 = @Composable {
    // The tint uses onPrimary, so it follows the active color scheme.
    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "Localized description", tint = MaterialTheme.colorScheme.onPrimary)
  }

  /**
   * Top bar with the dashboard title and no-op actions.
   */
  public
  /**
   * topBarPreviewContent and topBarSecondPreviewContent build the same bar. Editing one leaves the other unchanged.
   */
  val topBarPreviewContent:  @Composable() () -> Unit
 = @Composable {
    // Every callback is empty, so taps on this bar do nothing.
    TopBar(title = R.string.dashboard, onButtonClicked = {  }, onNotificationIconClick = {  }, notificationCount = 2, content = {  })
  }

  /**
   * Top bar with the dashboard title and no-op actions.
   */
  public
  val topBarSecondPreviewContent:  @Composable() () -> Unit
 = @Composable {
    TopBar(title = R.string.dashboard, onButtonClicked = {  }, onNotificationIconClick = {  }, notificationCount = 2, content = {  })
  }
}
