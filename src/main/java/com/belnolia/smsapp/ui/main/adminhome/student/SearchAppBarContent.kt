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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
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
class SearchAppBarContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: StudentSearchViewModel,
    private val dirty: Int,
    private val onSwitchChange: (Boolean) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, it: Int) {
        // Skips only when the change bits report no changed input and the composer allows
        // skipping. Otherwise all content is rebuilt.
        if (((it and 0xb) xor 0x2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Captured before reset so helper changes made during this pass can be detected at the
            // end.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            val scope1 = scope

            /** store state of the
             * "All Types" switch*/
            composer.startReplaceableGroup(-492369756)
            // The three remembered slots share one group key and are read in a fixed order.
            // Reordering them, or adding a remember between them, would hand a state to the wrong
            // variable.
            var allTypesValue = composer.rememberedValue()
            if (allTypesValue == Composer.Empty) {
                allTypesValue = mutableStateOf(false)
                composer.updateRememberedValue(allTypesValue)
            }
            composer.endReplaceableGroup()
            // This cast holds only because the slot is first filled with mutableStateOf(false).
            val isAllTypesOfStudents = allTypesValue as MutableState<Boolean>

            /** store state to
             * show/hide the filter
             * dialog*/
            composer.startReplaceableGroup(-492369756)
            var filterClickValue = composer.rememberedValue()
            if (filterClickValue == Composer.Empty) {
                filterClickValue = mutableStateOf(false)
                composer.updateRememberedValue(filterClickValue)
            }
            composer.endReplaceableGroup()
            val isFilterClick = filterClickValue as MutableState<Boolean>

            /** store payload values
             * of selections to pass
             * by Api*/
            composer.startReplaceableGroup(-492369756)
            var filterSelectionValue = composer.rememberedValue()
            if (filterSelectionValue == Composer.Empty) {
                // An empty payload is the selection until a filter is first applied.
                filterSelectionValue = mutableStateOf(SearchReqPayload())
                composer.updateRememberedValue(filterSelectionValue)
            }
            composer.endReplaceableGroup()
            val filterSelectionData = filterSelectionValue as MutableState<SearchReqPayload>

            val refs = scope1.createRefs()
            val allTypesRef = refs.component1()
            val filterRef = refs.component2()
            // two further references are created but never constrained
            refs.component3()
            refs.component4()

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

                Text(
                    text = "All Types",
                    color = if (isAllTypesOfStudents.value) Color(0xFF008485) else Color.Black,
                    modifier = Modifier
                        .padding(
                            start = 5.dp
                        )
                )
                // Remembered so Switch keeps the same callback unless the state or onSwitchChange
                // changes.
                val onCheckedChange = remember(isAllTypesOfStudents, onSwitchChange) {
                    { checked: Boolean ->
                        isAllTypesOfStudents.value = checked
                        // The local flag changes first, so the label colour and the admissionType
                        // override follow the switch.
                        onSwitchChange(checked)
                    }
                }
                Switch(
                    checked = isAllTypesOfStudents.value,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier
                        .padding(
                            top = 5.dp
                        ),
                )
            }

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

            // The dialog exists only while the flag is true. OpenFilterDialog sets it and
            // DismissFilterDialog clears it.
            if (isFilterClick.value) {
                // Both apply actions write the same filterSelectionData, so the last applied
                // selection is the one kept.
                SearchFilterDialog(
                    viewModel,
                    DismissFilterDialog(viewModel, isFilterClick),
                    ApplyFilterSearch(filterSelectionData, isAllTypesOfStudents, viewModel),
                    ApplyFilterDownload(filterSelectionData, isAllTypesOfStudents, viewModel)
                )
            }
            // Notifies the caller only when helpers changed during this pass.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
