/*
 * Lays out an admin fee-balance header inside the caller's ConstraintLayout. It places a switch
 * row and a tappable filter row, anchored by StartTopConstraint and EndTopConstraint, and a bold
 * class-and-section title positioned from those two rows. All state lives in MutableState holders
 * owned by the caller, so reading their values here makes this recompose when they change. Tapping
 * the filter row runs the action built by FilterClickAction. While isFilterClick is true,
 * FilterDialog is composed with a setter that writes into filterSelectionData, whose names then
 * feed the title.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import androidx.compose.material3.Text as Material3Text

/**
 * Fills the caller's ConstraintLayout with the all-students switch, the filter row and the
 * selected class title.
 */
@Composable
fun ConstraintLayoutScope.AdminBalanceConstraintLayout(
    isFilterClick: MutableState<Boolean>,
    viewModel: FeeReportViewModel,
    filterSelectionData: MutableState<FiltersData>,
    isAllView: MutableState<Boolean>
) {
    // The three references are destructured in order: toolbar for the switch row, info for the
    // filter row and text for the title, whose constraints refer to the first two.
    val (toolbar, info, text) = createRefs()

    Row(
        modifier = Modifier.constrainAs(toolbar, StartTopConstraint),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The label colour follows the switch: the fixed colour 0xFF008485 when isAllView is true,
        // black otherwise.
        Text(
            modifier = Modifier.padding(start = 5.dp),
            text = "All Student's",
            color = if (isAllView.value) Color(0xFF008485) else Color.Black
        )
        // Keyed on the isAllView holder, so the same callback object is reused across
        // recompositions unless the caller passes a different holder.
        val onChange = remember(isAllView) { IsAllViewSetter(isAllView) }
        Switch(
            checked = isAllView.value,
            onCheckedChange = onChange,
            modifier = Modifier.padding(top = 5.dp)
        )
    }

    // Padding comes before clickable in the chain, so the top padding lies outside the touch area.
    // Tapping the icon, label or arrow all run the same action.
    Row(
        modifier = Modifier.constrainAs(info, EndTopConstraint)
            .padding(top = 10.dp)
            .clickable(
                onClick = FilterClickAction(viewModel, isFilterClick)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_filter_blue_30),
            contentDescription = "",
            tint = mainColor
        )
        Text(
            text = "Filter ",
            modifier = Modifier.padding(top = 5.dp)
        )
        Icon(
            imageVector = Icons.Default.ArrowDropDown,
            contentDescription = "arrow",
            modifier = Modifier.padding(top = 5.dp, end = 5.dp)
        )
    }
    // The dialog is composed only while this flag is true, and the dismiss action receives the
    // same holder.
    if (isFilterClick.value) {
        val onDismiss = DismissDialogAction(viewModel, isFilterClick)
        // Remembered per filterSelectionData holder, like the switch callback above.
        val onChange = remember(filterSelectionData) {
            FilterSelectionSetter(
                filterSelectionData
            )
        }
        FilterDialog(
            viewModel,
            onDismiss,
            onChange,
            false,
            false,
            true
        )

    }

    // Joins class and section with one space. For example, class "5" and section "B" give "5 B".
    // With both names empty, the title is a single space.
    val selectedClassName =
        filterSelectionData.value.selectedClassName + " " + filterSelectionData.value.selectedSectionName
    // Rebuilt only when the toolbar or info reference changes, which ties the title's position to
    // both rows.
    val textConstraints = remember(toolbar, info) { SwitchAndFiltersConstraint(toolbar, info) }
    Material3Text(
        text = selectedClassName,
        modifier = Modifier
            .constrainAs(text, textConstraints)
            .padding(start = 15.dp, top = 18.dp),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyLarge
    )
}
