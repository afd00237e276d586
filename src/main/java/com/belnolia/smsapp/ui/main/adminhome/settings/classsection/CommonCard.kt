/*
 * Lays out one class as a white, raised card with two rows of label/value pairs drawn by
 * CommonCardValue. A three-dot icon opens a dropdown of ClassMenu entries, and a SectionCard is
 * drawn for each section of the ClassInfoItem. The only state is isMenuOpen, remembered for each
 * card. A menu pick sets it to false before onMenuClick runs, so the menu is closed whatever the
 * callback does next. Taps on the card body go to onClick. The icon has its own clickable, which
 * handles taps on the icon and toggles the menu.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.classsection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Card for one class: four label/value pairs in two rows, the class's sections, and a menu with
 * the ClassMenu options. A tap on the card calls onClick, a menu pick onMenuClick.
 */
@Composable
fun CommonCard(
    first: Pair<String, String>,
    second: Pair<String, String>,
    third: Pair<String, String>,
    fourth: Pair<String, String>,
    classInfo: ClassInfoItem,
    onClick: () -> Unit,
    onMenuClick: (ClassMenu) -> Unit
) {
    // Held with remember, so the open/closed flag survives recomposition but resets when the card
    // leaves composition. It does not depend on classInfo.
    var isMenuOpen by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
            // In the first row the two values carry equal weights, so they share the width left
            // after the unweighted 24dp icon box in equal halves.
            Row(verticalAlignment = Alignment.Top) {
                CommonCardValue(Modifier.weight(0.45f), first)
                CommonCardValue(Modifier.weight(0.45f), second)
                // The Box anchors the DropdownMenu to the icon, so the popup opens next to it.
                Box {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp).clickable { isMenuOpen = !isMenuOpen },
                        tint = mainColor
                    )
                    // Dismissing the menu only closes it; onMenuClick is not called in that case.
                    DropdownMenu(expanded = isMenuOpen, onDismissRequest = { isMenuOpen = false }) {
                        // Only these three entries are offered, in this order. Each item shows the
                        // entry's icon and its title from a string resource.
                        listOf(ClassMenu.Activate, ClassMenu.Manage, ClassMenu.DeActivate).forEach { menu ->
                            DropdownMenuItem(onClick = {
                                isMenuOpen = false
                                onMenuClick(menu)
                            }) {
                                Icon(menu.icon, contentDescription = "", tint = mainColor)
                                Spacer(modifier = Modifier.width(5.dp))
                                Text(text = stringResource(id = menu.title))
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(5.dp))
            Row {
                CommonCardValue(Modifier.weight(0.45f), third)
                CommonCardValue(Modifier.weight(0.45f), fourth)
                // The trailing 24dp spacer matches the icon's width, so third and fourth line up
                // under first and second.
                Spacer(modifier = Modifier.width(24.dp))
            }
            // isNullOrEmpty covers both a null and an empty section list, so a class with no
            // sections gets no divider. The ?. below is still needed because section is nullable.
            if (!classInfo.section.isNullOrEmpty()) {
                Divider(modifier = Modifier.padding(vertical = 5.dp))
                classInfo.section?.forEach { section ->
                    SectionCard(section)
                }
            }
        }
    }
}

/**
 * Draws pair.first as a small grey label above pair.second in bold. The weight modifier passed by
 * the caller sets its share of the row.
 */
@Composable
private fun CommonCardValue(modifier: Modifier, pair: Pair<String, String>) {
    Column(modifier = modifier) {
        Text(text = pair.first, fontSize = 12.sp, color = Color.Gray)
        Text(text = pair.second, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
    }
}
