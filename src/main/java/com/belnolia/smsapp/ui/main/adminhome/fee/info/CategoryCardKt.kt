/*
 * Renders one fee category as a single text line showing its total amount in rupees and its
 * category name. Lines for discount fees are drawn in dark red. The JvmName annotation fixes the
 * JVM class that holds this file's top-level function as CategoryCardKt.
 */
@file:JvmName("CategoryCardKt")

package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.belnolia.smsapp.data.models.feepreview.Feeinfo

@Composable
fun CategoryCard(feeCatInfo: Feeinfo) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both branches build the same text. Only the discount branch sets a colour; the other
        // uses the colour from the theme's bodyMedium style.
        if(!feeCatInfo.isdiscountfee){
            // weight(1f) lets the text take all the remaining width of the row.
            Text(
                text = "₹ ${feeCatInfo.totalamount} - ( ${feeCatInfo.categoryname} )",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f)
            )
        } else {
            Text(
                text = "₹ ${feeCatInfo.totalamount} - ( ${feeCatInfo.categoryname} )",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f),
                color = Color (0xFF720808)
            )
        }
    }
}
