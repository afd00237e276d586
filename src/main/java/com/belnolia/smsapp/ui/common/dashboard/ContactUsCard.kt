/*
 * Renders a dashboard card asking the user to get in touch: a heading above a row holding an icon
 * and a short description. Tapping anywhere on the card runs the supplied onClick callback. All
 * text is hard-coded and the colours are fixed to white and black rather than taken from the
 * theme.
 */
package com.belnolia.smsapp.ui.common.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun AdminDashboardContactUsCard(navController: NavController, onClick:()->Unit) {
    val spacing = MaterialTheme.spacing
    // The padding comes before clickable in the chain, so the 8dp outer margin is not part of the
    // tap area.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .clickable(onClick = onClick),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // The inner padding comes from the theme's spacing scale, so it follows any change made
        // there.
        Column(modifier = Modifier.padding(spacing.small)) {
            // The explicit fontSize overrides the size in titleMedium; the style still supplies
            // the other text attributes.
            Text(
                "Need Help? Contact Us",
                modifier = Modifier,
                color = Color.Black,
                fontSize =16.sp,
                style = MaterialTheme.typography.titleMedium
            )
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The white circle is drawn behind the image at its 40dp size.
                Image(
                    painter = painterResource(id = R.drawable.img_dashboard_v1_contact_us),
                    contentDescription = stringResource(id = R.string.empty),
                    modifier = Modifier
                        .background(Color.White, CircleShape)
                        .size(40.dp)
                )

                // weight(1f) gives this column all the width left after the icon, so the
                // description wraps rather than being pushed out of the row.
                Column(modifier = Modifier.weight(1f).padding(start = 5.dp)) {
                    // As with the heading, 12.sp takes precedence over the size in bodySmall.
                    Text(
                        "Get in touch with our team of experts for any questions or concerns you may have.",
                        modifier = Modifier.padding(start = 0.dp),
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
