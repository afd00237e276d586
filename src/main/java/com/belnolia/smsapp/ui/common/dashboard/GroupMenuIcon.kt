/*
 * Draws a tappable dashboard tile: a tinted icon stacked above a small centred caption, with the
 * whole column calling onClick when tapped.
 */
package com.belnolia.smsapp.ui.common.dashboard

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun GroupMenuIcon(
    modifier: Modifier = Modifier,
    imgModifier: Modifier = Modifier,
    @DrawableRes icon:Int,
    label:String,
    onClick: () -> Unit,
){
    // The click handler sits on the column rather than on the icon, so tapping either the picture
    // or the caption triggers onClick.
    Column(
        modifier=modifier.clickable(onClick=onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint paints the drawable in mainColor, and with no content description the caption
        // is the only text describing the tile.
        Icon(
            modifier=imgModifier.size(35.dp),
            painter = painterResource(id = icon),
            contentDescription = null,
            tint=mainColor)
        // The explicit fontSize and lineHeight override the sizes in bodySmall. Setting them equal
        // keeps wrapped labels tightly spaced.
        Text(
            text = label,
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            lineHeight = 10.sp,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
