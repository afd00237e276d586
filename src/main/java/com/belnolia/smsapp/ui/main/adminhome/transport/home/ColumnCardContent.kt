/*
 * Draws a full-width card filled with mainColor, with a white driver icon on the left, a count
 * beside it and a label under the count, all placed by ConstraintLayout references.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belnolia.smsapp.R

@Composable
fun ColumnScope.ColumnCardContent(
    mainColor: Color
) {
    // The background comes before the padding, so the colour also fills the 20dp inset around the
    // content.
    ConstraintLayout(
        modifier = Modifier
            .background(mainColor)
            .padding(20.dp)
            .fillMaxWidth()
    ) {
        // The three references name the children below, and each one is bound to its child by a
        // constrainAs block.
        val (icon,count,label) = createRefs()
        Icon(
            painter = painterResource(id = R.drawable.driver_icon),
            contentDescription = "drivers",
            modifier = Modifier.constrainAs(icon) {
                // Linking both top and bottom centres the icon vertically in the card.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            tint = Color.White
        )
        Text(
            "0",
            modifier = Modifier.constrainAs(count){
                // Because start links to the icon's end and end links to the parent's end, the
                // count is centred in the space right of the icon.
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                start.linkTo(icon.end)
            },
            color = Color.White,
            fontSize = 22.sp
        )
        Text(
            "Drivers",
            modifier = Modifier.constrainAs(label) {
                // Only start is linked horizontally, so the label stays left-aligned against the
                // icon under the count instead of being centred.
                top.linkTo(count.bottom)
                start.linkTo(icon.end)
            },
            color = Color.White
        )
    }
}
