/*
 * Button labelled for updating the class teacher that passes each tap to the caller's onClick.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.teacher

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun actionEmpClassTeacher(onClick: () -> Unit) {
  Button(onClick = onClick) { Text("Update Class Teacher") }
}
