/*
 * Label for a contact button in a RowScope slot, showing the localized contact_us string in the
 * theme's titleMedium style.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belnolia.smsapp.R

internal val contactUsButtonLabel:@Composable RowScope.()->Unit = {

    Text(
        stringResource(R.string.contact_us),
        style = MaterialTheme.typography.titleMedium,
    )
}
