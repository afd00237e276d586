/*
 * Renders a full-width card that reports the outcome of an API call. When isError is true it shows
 * an error-colored message with a danger icon; otherwise it shows the plain message in the primary
 * color with an info icon. One flag drives the text, color and icon, so they always match.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun onAPIFailed(callingfrom:String, isError:Boolean = true )
{
    // Spacing values come from the theme, so the card's padding follows any theme change.
    val spacing = MaterialTheme.spacing
    Card (
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium, bottom = 0.dp),
    )  {
        Column(
            Modifier.padding(spacing.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // For example, callingfrom "Login" shows "Error - Login" when isError is true, and
                // just "Login" when it is false.
                Text(text= if (isError) "Error - $callingfrom" else callingfrom
                    , modifier = Modifier.weight(0.9f),
                    color =  if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
                    , textAlign = TextAlign.Center)
                // The weights 0.9 and 0.1 split the row's width 9:1 between the message and the
                // icon.
                Box(modifier = Modifier.weight(0.1f), contentAlignment = Alignment.TopStart) {

                    // Align(TopEnd) overrides the Box's TopStart contentAlignment, so the icon
                    // sits in the top-right corner of its slot.
                    Image(
                        painter = painterResource(if (isError) com.belnolia.smsapp.R.drawable.ic_dangerous_28 else com.belnolia.smsapp.R.drawable.ic_info),
                        contentDescription = "", Modifier.align(Alignment.TopEnd)
                    )
                }
            }
        }
    }

}
