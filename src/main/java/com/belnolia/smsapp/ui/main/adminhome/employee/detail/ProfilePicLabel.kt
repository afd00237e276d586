/*
 * Draws the fixed "Profile Pic" heading inside a Column, styled with the theme's titleSmall
 * typography.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.ProfilePicLabel() {
    // Horizontal padding adds 10.dp at both start and end, insetting the label from the column
    // edges.
    Text(
        "Profile Pic", modifier = Modifier
            .padding(horizontal = 10.dp), style = MaterialTheme.typography.titleSmall
    )
}
