/*
 * Builds the header of the admin collection report inside a ConstraintLayout. It has a switch, a
 * clickable filter row, a filter dialog shown only on demand, and a caption of the chosen class,
 * section and month. All the state it uses comes from the caller as MutableState. The header
 * changes that state only through the helper objects it passes as callbacks. The dialog receives
 * the view model and FilterSelectionSetter(tabType), and tabType feeds the caption.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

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

/**
 * Header of the collection report: the today/total switch at the start, the filter row at the end
 * and the picked filters between them. The switch only sets showAdvFiltertab; the screen's effects
 * reload the list when it flips.
 */
@Composable
fun ConstraintLayoutScope.transListAdminCAViewConstraints(
    showtab: MutableState<Boolean>,
    viewModel: FeeReportViewModel,
    tabType: MutableState<FiltersData>,
    showAdvFiltertab: MutableState<Boolean>
) {
    // There are three references, one for each placed child. The dialog is not constrained.
    val (todaysSwitch, filtersRow, title) = createRefs()

    Row(
        modifier = Modifier.constrainAs(todaysSwitch, TransListTitleConstraints),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            modifier = Modifier.padding(start = 5.dp),
            text = "Total Collection",
            color = if (showAdvFiltertab.value) Color(0xFF008485) else Color.Black
        )
        Switch(
            checked = showAdvFiltertab.value,
            onCheckedChange = remember(showAdvFiltertab) { IsTotalCollectionSetter(showAdvFiltertab) },
            modifier = Modifier.padding(top = 5.dp)
        )
    }

    Row(
        modifier = Modifier
            .constrainAs(filtersRow, ParentEdgesConstraint)
            .padding(top = 10.dp)
            .clickable(onClick = FilterOpenAction(viewModel, showtab)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_filter_blue_30),
            contentDescription = "",
            tint = mainColor
        )
        Text(text = "Filter ", modifier = Modifier.padding(top = 5.dp))
        Icon(
            imageVector = Icons.Default.ArrowDropDown,
            contentDescription = "arrow",
            modifier = Modifier.padding(top = 5.dp, end = 5.dp)
        )
    }

    // The dialog stays in composition only while showtab is true.
    if (showtab.value) {
        // The last argument is the literal false, passed as it stands. FilterDismissAction
        // receives the same viewModel and showtab as the open action.
        FilterDialog(
            viewModel,
            FilterDismissAction(viewModel, showtab),
            remember(tabType) { FilterSelectionSetter(tabType) },
            false
        )
    }

    Text(
        text = tabType.value.selectedClassName + " " + tabType.value.selectedSectionName + " " + tabType.value.selectedMonthName,
        modifier = Modifier
            .constrainAs(title, remember(todaysSwitch, filtersRow) { FiltersRowConstraint(todaysSwitch, filtersRow) })
            .padding(top = 18.dp, end = 9.dp),
        style = MaterialTheme.typography.bodySmall,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold
    )
}
