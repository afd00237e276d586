/*
 * Draws the new-password input, then a divider and a fixed tip row, stacked in the caller's
 * column. The field text and the visibility flag both live in MutableState objects supplied by the
 * caller. The field reads them during composition and writes user changes back, so any change
 * triggers recomposition and the caller sees the latest values. The render function is a member
 * extension on ColumnScope, so it can only be called where this object and a ColumnScope are both
 * receivers, such as inside a Column block.
 */
package com.belnolia.smsapp.ui.common.passwordupdate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.mainColor

// Logical details for the New Password field and its hint divider/tip.
class NewPassFieldContent(
    private val newPass: MutableState<String>,
    private val isNewPassVisible: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Reading newPass.value here subscribes this composable to the state, so each keystroke
        // written back below recomposes the field with the new text.
        val value = newPass.value

        // Every edit is stored unchanged in newPass, with no filtering or trimming. The Next IME
        // action asks to move focus onward instead of submitting.
        OutlinedTextField(
            value = value,
            onValueChange = { newPass.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = "New Password") },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = Color.White,
                focusedBorderColor = mainColor,
                unfocusedBorderColor = Color.White
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
            visualTransformation = if (isNewPassVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = {
                val isVisible = isNewPassVisible.value
                val iconRes = if (isVisible) R.drawable.ic_eye else R.drawable.ic_eye_cross
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        // Flipping the shared flag changes both the icon and the
                        // visualTransformation above on the next recomposition, e.g. false to true
                        // swaps ic_eye_cross for ic_eye and shows plain text instead of masked
                        // dots.
                        isNewPassVisible.value = !isNewPassVisible.value
                    },
                    tint = mainColor
                )
            }
        )
        HorizontalDivider()
        // The tip row's text and icon are constant and do not react to what is typed, so it looks
        // the same for any password.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFAF0E0))
                .padding(vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Equal 10dp spacers on both sides keep the lock icon separated from the row edge and
            // from the tip text.
            Spacer(modifier = Modifier.width(10.dp))
            Icon(Icons.Default.Lock, "")
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = "Keep it up! Remember: the longer and more random your password the better!",
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
