/*
 * Shows the same filled Add icon as SubjectGroupAddIcon, declared again in this package.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.subject

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun SubjectListAddIcon() {
    // No modifier or tint is passed, so Icon's default size and color apply.
    Icon(imageVector = Icons.Default.Add, contentDescription = "")
}
