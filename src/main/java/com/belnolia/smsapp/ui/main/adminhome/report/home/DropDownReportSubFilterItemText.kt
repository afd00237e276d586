/*
 * Builds the row content for one drop-down entry, showing a sub-filter's subfiltername as text.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.reportfilter.Subfilter

fun DropDownReportSubFilterItemText(label: Subfilter): @Composable RowScope.() -> Unit = {
    Text(text = label.subfiltername)
}
