/*
 * Draws one tappable card for a fee category. It shows the name and code on one row, then the
 * description, then a line listing the class names the category covers. The caller supplies the
 * tap action, and the card itself holds no state.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.belnolia.smsapp.data.models.feestructure.Feecategory
import com.belnolia.smsapp.ui.theme.spacing

/**
 * One fee category: name and code, its description and the classes it applies to.
 */
@Composable
fun CategoryCard(categoryArray: Feecategory, onClick: () -> Unit) {
    val spacing = MaterialTheme.spacing
    // Padding comes before clickable in the modifier chain, so the outer margin is not part of the
    // tappable area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            .clickable(onClick = onClick)
    ) {
        // A category covering classes "I" and "II" ends with the line "Classes : I, II".
        Column(modifier = Modifier.padding(spacing.medium)) {
            Row {
                // The name takes all remaining width, which pushes the code to the row's end. A
                // long name wraps instead of overlapping the code.
                Text(
                    text = categoryArray.categoryname,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(text = categoryArray.categorycode, style = MaterialTheme.typography.bodySmall)
            }
            // The description is always drawn, even when it is empty.
            Text(text = categoryArray.categorydescription, style = MaterialTheme.typography.bodyMedium)
            // Class names are joined with commas; a category without classes shows no line.
            categoryArray.classX?.takeIf { it.isNotEmpty() }?.let { classes ->
                Text(
                    text = "Classes : " + classes.joinToString(", ") { it.classname },
                    modifier = Modifier.padding(top = spacing.small),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
