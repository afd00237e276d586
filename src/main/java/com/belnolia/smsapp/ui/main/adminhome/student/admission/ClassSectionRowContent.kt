/*
 * Draws the class-section picker of the admission form: a header row and a dropdown menu below it.
 * The header either prompts for a section or shows the chosen one, and ends in an arrow icon that
 * opens and closes the menu. All five states belong to the caller. isDropDownOpen drives the arrow
 * icon, the menu's expanded flag and both toggle actions. classList, sClassId, isDropDownOpen and
 * sSectionId go to DropDownSectionMenuContent, and the header reads sClassId and sSectionId back
 * to find the section name.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem

class ClassSectionRowContent(
    private val isDropDownOpen: MutableState<Boolean>,
    private val classList: MutableState<List<ClassInfoItem>?>,
    private val sSectionId: MutableState<String>,
    private val sectionKeyName: MutableState<String>,
    private val sClassId: MutableState<String>
) {
    /**
     * Being a ColumnScope extension, this must be called inside a Column; the row and the
     * DropdownMenu become children of that Column.
     */
    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(3.dp)
                .padding(start = 10.dp)
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty sSectionId means no section is chosen yet, so the prompt uses the caller's
            // label in sectionKeyName, followed by a red asterisk.
            if (sSectionId.value.isNullOrEmpty()) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Select ${sectionKeyName.value}",
                        style = MaterialTheme.typography.titleSmall
                    )

                    Text(
                        text = "*",
                        color = Color.Red,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            } else {
                val sectionKeyVal = sectionKeyName.value
                val classInfoItems = classList.value
                // The name is found in two steps: the class whose webappid equals sClassId, then
                // that class's section whose webappid equals sSectionId; a null list or a miss at
                // either step yields null.
                val selectedClass =
                    classInfoItems?.find { it.webappid == sClassId.value }
                val sectionName = selectedClass?.section?.find {
                    it.webappid == sSectionId.value
                }?.sectionname
                Text(
                    text = "$sectionKeyVal : $sectionName",
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // Only the icon is clickable, not the whole row; remember keyed on isDropDownOpen
            // keeps one action object across recompositions unless a different state object is
            // passed in.
            Icon(
                imageVector = if (isDropDownOpen.value) Icons.Filled.KeyboardArrowUp
                else Icons.Filled.KeyboardArrowDown,
                contentDescription = "DropDown",
                modifier = Modifier
                    .clickable(
                        onClick = remember(isDropDownOpen) { ToggleDropDownButtonAction(isDropDownOpen) }
                    )
                    .padding(end = 5.dp)
            )
        }

        // Tapping the arrow and dismissing the menu both build their actions from the same
        // isDropDownOpen state.
        DropdownMenu(
            expanded = isDropDownOpen.value,
            onDismissRequest = remember(isDropDownOpen) { ToggleDropDownMenuAction(isDropDownOpen) }
        ) {
            // The content object is built and then invoked with the menu's own ColumnScope, so its
            // items are laid out inside the dropdown.
            DropDownSectionMenuContent(
                classList,
                sClassId,
                isDropDownOpen,
                sSectionId
            )(this)
        }
    }
}
