/*
 * Renders a card whose title names the chosen class, with an overflow icon that opens a menu of
 * the given classes. Tapping the icon sets the expanded flag. Picking an item passes its webappid
 * to the caller, puts its classname in the title and closes the menu. The expansion and selection
 * state are remembered inside this composable, so the caller receives only the id and never the
 * name.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.ui.theme.spacing

import java.util.ArrayList

/**
 * Takes the classes to offer and a callback that receives the webappid of whichever class the user
 * picks.
 */
@Composable
fun ClassDropDown(
    classList: ArrayList<ClassInfoItem>,
    onValueChange: (classId: String)->Unit
) {
    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    // This one flag is shared by three places: the icon's click opens the menu, and both a dismiss
    // and an item click close it.
    val isClassListExpanded = remember { mutableStateOf(false) }
    // The title shows "N/A" until an item is picked. Because remember has no keys, a new classList
    // does not reset this label.
    val selectedClass = remember { mutableStateOf("N/A")}

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = spacing.medium,
                top = spacing.medium,
                end = spacing.medium,
                bottom = 0.dp
            )
            .clickable { },
    ) {
        Column(
            modifier = Modifier
                .padding(spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(bottom = spacing.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 0.9 and 0.1 weights give the title nine tenths of the row's width and the
                // icon box the remaining tenth.
                Text(
                    text = "Select Class ( ${selectedClass.value} )",
                    Modifier.weight(0.9f),
                    style = MaterialTheme.typography.titleSmall
                )
                Box(
                    modifier = Modifier
                        .weight(0.1f)
                        .clickable { isClassListExpanded.value = true },
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = "Audince menu",
                        modifier = Modifier.align(
                            Alignment.TopEnd
                        )
                    )
                    // The menu is anchored to this Box. Its offset moves it 76dp left and 10dp up,
                    // so it opens over the row rather than past its end.
                    DropdownMenu(
                        expanded = isClassListExpanded.value,
                        onDismissRequest = { isClassListExpanded.value = false },
                        offset = DpOffset(-76.dp, (-10).dp)
                    ) {
                        // An empty list still opens the menu, but it has no items.
                        classList.forEach { classItem ->
                            DropdownMenuItem(
                                onClick = {
                                    onValueChange.invoke(classItem.webappid)
                                    selectedClass.value = classItem.classname
                                    isClassListExpanded.value = false
                                }
                            ) {
                                // The full name selects the Material 2 Text to match this Material
                                // 2 menu item, since the plain Text import is the Material 3 one.
                                androidx.compose.material.Text(classItem.classname)
                            }
                        }
                    }
                }
            }
        }
    }
}
