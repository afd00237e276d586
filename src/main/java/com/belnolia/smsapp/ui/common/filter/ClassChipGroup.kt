/*
 * Shows a horizontally scrolling row of chips, one per class item, and highlights the chip equal
 * to selectedClass. The caller owns the selection and gets each chip's reported class name back.
 */
package com.belnolia.smsapp.ui.common.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem

@Composable
fun ClassChipGroup(
    classInfoItemArray: ArrayList<ClassInfoItem>,
    selectedClass: ClassInfoItem? = null,
    onSelectedChanged: (className: String) -> Unit = {}
) {
    Column(
        modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow {
            // A chip is marked only when its item equals selectedClass, so with a null default or
            // an item not in the list, no chip is highlighted.
            items(classInfoItemArray) { classInfoItem ->
                val isSelected = (selectedClass == classInfoItem)
                // The callback passes the name on unchanged; the highlight moves only once the
                // caller updates selectedClass.
                ClassChip(classInfoItem, isSelected) { className ->
                    onSelectedChanged.invoke(className)
                }
            }
        }
    }
}
