package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Asks a yes/no question in a dialog ([isDelete] shows the warning icon); "No", the close icon and
 * a tap outside call [onDismiss], "Yes" calls [onConfirm].
 */
@Composable
fun ManageStudentStatusConfirmationDialog(
    message: String,
    isDelete: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier.width(300.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            content = { ManageStudentStatusConfirmationContent(message, isDelete, onDismiss, onConfirm)(this) }
        )
    }
}
