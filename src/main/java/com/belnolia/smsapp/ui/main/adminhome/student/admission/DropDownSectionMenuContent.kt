/*
 * Builds the dropdown items for picking a section, driven by four shared Compose states. The class
 * list and class id choose which sections show, and each item's click writes the open flag and the
 * chosen section id. An instance is passed where a composable ColumnScope lambda is expected.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section

// Lists the sections of the currently selected class; picking one closes the menu and stores its id.
internal class DropDownSectionMenuContent(
    private val classList: MutableState<List<ClassInfoItem>?>,
    private val classIdState: MutableState<String>,
    private val isDropDownOpen: MutableState<Boolean>,
    private val sectionIdState: MutableState<String>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(dropDownColumnScope: ColumnScope) {
        with(dropDownColumnScope) {
            // Reading both states during composition makes the menu rebuild when they change; a
            // null list, an unmatched class id or a null section list yields null.
            val sectionList: List<Section>? = classList.value
                ?.firstOrNull { item -> item.webappid == classIdState.value }
                ?.section

            // A null list renders no items.
            sectionList?.forEach { section ->
                DropdownMenuItem(onClick = {
                    isDropDownOpen.value = !isDropDownOpen.value
                    sectionIdState.value = section.webappid
                }) {
                    // A section whose name is null throws here.
                    Text(section.sectionname!!)
                }

                HorizontalDivider()
            }
        }
    }
}
