/*
 * Draws a tappable eye icon bound to the caller's current-password visibility flag. Because the
 * icon reads the flag during composition, each tap flips it and redraws the icon.
 */
package com.belnolia.smsapp.ui.common.passwordupdate

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.mainColor

// Logical trailing icon to toggle current password visibility.
class PasswordVisibilityIcon(
    private val isCurPassVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val isVisible = isCurPassVisible.value
        // A visible password shows ic_eye and a hidden one shows ic_eye_cross.
        val iconRes = if (isVisible) R.drawable.ic_eye else R.drawable.ic_eye_cross

        Icon(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.clickable {
                isCurPassVisible.value = !isCurPassVisible.value
            },
            tint = mainColor
        )
    }
}
