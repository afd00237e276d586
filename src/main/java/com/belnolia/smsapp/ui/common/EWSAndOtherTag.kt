/*
 * Draws a vertical stack of red pill-shaped tags for a student's category flags and reports how
 * many it drew. GenerateStudentType checks the flags in a fixed order and draws each one that
 * qualifies through StudentTypeItem. It then hands the running total to returnCounter.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun GenerateStudentType(
    ews: Boolean, rte: Boolean, pwd: Boolean, sfc: Boolean, sg: Boolean,
    secondChild: Boolean, thirdChild: Boolean,
    returnCounter: (Int) -> Unit

) {
    // EWS and RTE are always shown; the remaining tags fill up to two in total
    var count = 0
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        if (ews) {
            StudentTypeItem(label = "EWS")
            count++
        }
        if (rte) {
            StudentTypeItem(label = "RTE")
            count++
        }
        // Each of these checks sees the count left by the earlier ones. With ews and rte both
        // true, the count is 2 and every later tag is skipped. With only pwd, sfc and sg true, PWD
        // and SFC are drawn and 1-GIRL is dropped. The total therefore stays between 0 and 2.
        if (pwd && count < 2) {
            StudentTypeItem(label = "PWD")
            count++
        }
        if (sfc && count < 2) {
            StudentTypeItem(label = "SFC")
            count++
        }
        if (sg && count < 2) {
            StudentTypeItem(label = "1-GIRL")
            count++
        }
        if (secondChild && count < 2) {
            StudentTypeItem(label = "2-CHILD")
            count++
        }
        if (thirdChild && count < 2) {
            StudentTypeItem(label = "3-CHILD")
            count++
        }
        // This runs inside composition, so the caller gets the count again every time this
        // recomposes.
        returnCounter(count)
    }
}

@Composable
fun StudentTypeItem(label: String) {
    // Every tag, the first included, gets 5 dp of space above it.
    Spacer(modifier = Modifier.height(5.dp))
    Card(
        modifier = Modifier.height(20.dp),
        shape = CircleShape,
        colors = CardDefaults.cardColors(containerColor = Color.Red)
    ) {
        Text(
            text = label,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier
                .width(60.dp)
                .background(Color.Red),
            textAlign = TextAlign.Center
        )
    }
}
