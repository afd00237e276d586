/*
 * Collects five parameterless composable lambdas used as slot content: a red delete icon, a bell
 * icon for publishing, person and classroom icons in the main colour, and a full-screen progress
 * indicator. Each is a val on a singleton object, so each lambda is created once when the object
 * initialises and every caller receives the same instance.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol

object ComposableSingletonsAppMessageCreateScreenKt {
  internal val deleteIcon: @Composable () -> Unit =
      @Composable {
        Icon(imageVector = Icons.Default.Delete, contentDescription = "", tint = redCol)
      }

  internal val publishIcon: @Composable () -> Unit =
      @Composable { Icon(painterResource(R.drawable.ic_bell_rang), "", tint = mainColor) }

  internal val progressIndicator: @Composable () -> Unit =
      @Composable { FullScreenProgressbar() }

  internal val studentsIcon: @Composable () -> Unit =
      @Composable {
        Icon(imageVector = Icons.Default.Person, contentDescription = "", tint = mainColor)
      }

  internal val classIcon: @Composable () -> Unit =
      @Composable {
        // Only this icon sets an explicit size, 26.dp, through its modifier; the other icons keep
        // the default sizing of Icon.
        Icon(
            painter = painterResource(R.drawable.classroom_icon),
            contentDescription = "",
            modifier = Modifier.size(26.dp),
            tint = mainColor
        )
      }
}
