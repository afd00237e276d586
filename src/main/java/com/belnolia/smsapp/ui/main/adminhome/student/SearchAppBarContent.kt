/*
 * Lays out the top bar inside a ConstraintLayout, with an All Types label and switch pinned
 * top-start and a Filters button pinned top-end. Three remembered states hold the switch value,
 * whether the filter dialog is showing, and the last applied payload. Tapping Filters runs
 * OpenFilterDialog, which sets isFilterClick. The next recomposition then shows SearchFilterDialog
 * with dismiss, search and download callbacks that share these states, and both apply callbacks
 * read the switch to set the payload's admission type.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.ui.main.adminhome.student.search.SearchFilterDialog
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

/**
 * Content of the ConstraintLayout in SearchAppBar
 */
@Composable
fun ConstraintLayoutScope.SearchAppBarContent(
    viewModel: StudentSearchViewModel,
    onSwitchChange: (Boolean) -> Unit
) {
    // The receiver scope is kept in a name so refs and constrainAs can be reached through
    // with(scope1).
    val scope1 = this

    /** store state of the
     * "All Types" switch*/
    val isAllTypesOfStudents = remember { mutableStateOf(false) }

    /** store state to
     * show/hide the filter
     * dialog*/
    val isFilterClick = remember { mutableStateOf(false) }

    /** store payload values
     * of selections to pass
     * by Api*/
    // An empty payload is the selection until a filter is first applied.
    val filterSelectionData = remember { mutableStateOf(SearchReqPayload()) }

    // createRefs hands back a group that is read by position, and only the first two references
    // get constraints below.
    val refs = scope1.createRefs()
    val allTypesRef = refs.component1()
    val filterRef = refs.component2()
    // two further references are created but never constrained
    refs.component3()
    refs.component4()

    // constrainAs is a member of the scope, hence with(scope1). It pins the switch row to the
    // parent's start and top.
    val modifier = with(scope1) {
        Modifier.constrainAs(allTypesRef) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }

    /** Placing [Text] &
     * [Switch] items */
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {

        // The label colour tracks the switch: the highlight colour when on, black when off.
        Text(
            text = "All Types",
            color = if (isAllTypesOfStudents.value) Color(0xFF008485) else Color.Black,
            modifier = Modifier
                .padding(
                    start = 5.dp
                )
        )
        // Keyed on the state and onSwitchChange so the same lambda survives recomposition. Local
        // state is written before the caller hears the new value.
        val onCheckedChange = remember(isAllTypesOfStudents, onSwitchChange) {
            { checked: Boolean ->
                isAllTypesOfStudents.value = checked
                onSwitchChange(checked)
            }
        }
        // A controlled switch that shows isAllTypesOfStudents and moves only when onCheckedChange
        // writes that state.
        Switch(
            checked = isAllTypesOfStudents.value,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .padding(
                    top = 5.dp
                ),
        )
    }

    // Order matters here: clickable comes after padding, so the 10 dp top padding is not part of
    // the tappable area.
    val modifier1 = with(scope1) {
        Modifier.constrainAs(filterRef, ConstrainEndAndTopToParent)
    }.padding(
        top = 10.dp,
    ).clickable(
        onClick = OpenFilterDialog(viewModel, isFilterClick)
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier1
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_filter_blue_30),
            contentDescription = ""
        )
        Text(
            text = "Filters ", modifier = Modifier.padding(
                top = 5.dp
            )
        )

        Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = "arrow",
            modifier = Modifier
                .padding(top = 5.dp, end = 5.dp)
        )
    }

    // Composed only while isFilterClick is true. DismissFilterDialog clears it, while the two
    // apply callbacks leave it unchanged.
    if (isFilterClick.value) {
        SearchFilterDialog(
            viewModel,
            DismissFilterDialog(viewModel, isFilterClick),
            ApplyFilterSearch(filterSelectionData, isAllTypesOfStudents, viewModel),
            ApplyFilterDownload(filterSelectionData, isAllTypesOfStudents, viewModel)
        )
    }
}
