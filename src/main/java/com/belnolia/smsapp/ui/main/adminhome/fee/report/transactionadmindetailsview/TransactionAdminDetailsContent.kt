/*
 * Renders the fee report's filter controls inside a ConstraintLayout: a clickable Filter row at
 * the top-end and a bold summary of the current selection at the top-start. Tapping the row runs
 * OpenFilterAction, which sets isFilterClick so FilterDialog is composed. The dialog's close
 * callback clears that flag, and its selection callback replaces filterSelectionData, whose fields
 * are joined into the summary text. All this state is remembered, so it survives recomposition but
 * is reset when the content leaves the composition.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FilterDialog
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FiltersData
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun ConstraintLayoutScope.TransactionAdminDetailsContent(
    viewModel: FeeReportViewModel
) {
    var isDropdownExpanded by remember { mutableStateOf(false) }
    // Shared with the open and close actions; while it is true, the filter dialog is part of the
    // composition.
    val isFilterClick = remember { mutableStateOf(false) }
    // Initial selection shown before the dialog reports one; these whitespace values and "Today's
    // Collection" fill the summary text until they are replaced.
    val filterSelectionData = remember {
        mutableStateOf(
            FiltersData(
                " ",
                " ",
                "     ",
                "Today's Collection",
                "      ",
                " ",
                ""
            )
        )
    }
    // The refs are taken by position, and only the second and third are bound, to the filter row
    // and the summary text.
    val refs = createRefs()
    refs.component1()
    val filterRef = refs.component2()
    val textRef = refs.component3()
    refs.component4()
    Row(
        modifier = Modifier.constrainAs(filterRef, EndTopConstraint)
            .padding(top = 10.dp)
            .clickable(onClick = OpenFilterAction(viewModel, isFilterClick)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painter = painterResource(id = R.drawable.ic_filter_blue_30),
            contentDescription = "",
            tint = mainColor
        )

        Text(text = "Filter ", modifier = Modifier.padding(top = 5.dp))

        Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            modifier = Modifier.padding(top = 5.dp, end = 5.dp),
            contentDescription = "arrow"
        )


    }
    // Reading .value here subscribes this composable, so toggling the flag adds or removes the
    // dialog on the next recomposition.
    if (isFilterClick.value) {
        FilterDialog(
            viewModel,
            CloseFilterAction(viewModel, isFilterClick),
            remember(filterSelectionData) { FilterSelectionSetter(filterSelectionData) },
            false,
            true
        )

    }

    // Fields are joined with single spaces, so an empty field still leaves its separators: for
    // example, class "A", an empty section, month "May" and date "1" give "A  May 1".
    Text(
        text = filterSelectionData.value.selectedClassName + " " + filterSelectionData.value.selectedSectionName + " " + filterSelectionData.value.selectedMonthName + " " + filterSelectionData.value.selectedDate,
        modifier = Modifier.constrainAs(textRef, StartTopConstraint)
            .padding(start = 12.dp, top = 18.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodySmall,
        fontSize = 10.sp
    )
}
