/*
 * Floating action button with an edit icon that passes taps to the caller's onClick; the icon's
 * content description is empty.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.teacher

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun editClassTeacherFab(onClick: () -> Unit) {
  FloatingActionButton(
    onClick = onClick
  ) {
    Icon(Icons.Default.Edit, "")
  }
}
