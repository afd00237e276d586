/*
 * Shows the eye icon for the confirm-password field. It shows the open eye or the crossed eye
 * according to the shared visibility state, and it runs a toggle handler when clicked.
 */
package com.belnolia.smsapp.ui.common.passwordupdate

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
internal fun ConfPassVisibilityIcon(isConfPassVisible: MutableState<Boolean>) {
    Icon(
        painter = painterResource(if (isConfPassVisible.component1()) R.drawable.ic_eye else R.drawable.ic_eye_cross),
        contentDescription = "",
        tint = mainColor,
        modifier = Modifier.clickable(
            onClick = remember(isConfPassVisible) { ConfPassVisibilityToggle(isConfPassVisible) })
    )
}
