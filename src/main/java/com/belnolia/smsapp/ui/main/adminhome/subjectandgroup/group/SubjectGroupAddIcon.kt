/*
 * Shows the Material filled Add icon as a composable that takes no parameters.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.group

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun SubjectGroupAddIcon() {
    // No modifier or tint is passed, so Icon's default size and color apply.
    Icon(imageVector = Icons.Default.Add, contentDescription = "")
}
