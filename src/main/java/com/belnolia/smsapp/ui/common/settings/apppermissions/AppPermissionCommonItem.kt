/*
 * Renders one permission entry as a header row followed by a divider and a grey card. The header
 * holds a status dot, the permission name, and a tappable Allowed/Denied label with an arrow. The
 * card holds the permission's requirements text and icon. Everything shown comes from the passed
 * PermissionHelper.PermissionItem except the Allowed/Denied label, which is asked of
 * PermissionHelper while composing. The caller's onClick is the only interaction, and it is
 * attached solely to the status label and arrow.
 */
package com.belnolia.smsapp.ui.common.settings.apppermissions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.common.PermissionHelper
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
internal fun AppPermissionCommonItem(
    perm: PermissionHelper.PermissionItem,
    onClick: () -> Unit,
) {
    // Captured once here so the permission check inside the status label below has a Context to
    // pass to PermissionHelper.
    val context = LocalContext.current
    Column(Modifier.padding(vertical = 10.dp)) {
        // SpaceBetween pins the name group to the start edge and the status group to the end edge,
        // however long the name is.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The dot colour follows the stored perm.isEnabled flag, while the Allowed/Denied
                // text is a fresh check, so the dot and the label come from different sources.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(
                            CircleShape
                        )
                        .background(if (perm.isEnabled) Color(0XFF71C472) else Color(0XFFE2395A))
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = perm.permName,
                    modifier = Modifier.padding(top = 3.dp),
                    fontWeight = FontWeight.Bold,
                )
            }
            // Only this group is clickable; tapping the name, dot or card below does nothing.
            Row(
                modifier = Modifier.clickable(onClick = onClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The check runs each time this composable recomposes; since no Compose state is
                // read here, the label does not update on its own when the permission changes
                // elsewhere.
                Text(
                    text = if (PermissionHelper.checkSelfPermissions(
                            context,
                            perm.perm
                        )
                    ) "Allowed" else "Denied",
                    modifier = Modifier.padding(top = 3.dp),
                    color = Color.Gray,
                )
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = "",
                    tint = Color.Gray,
                )
            }
        }
        Spacer(modifier = Modifier.height(5.dp))

        Divider()
        Spacer(modifier = Modifier.height(8.dp))

        // The fixed light-grey container colour does not come from MaterialTheme, so it stays the
        // same in any theme.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 0.dp),
            shape = RoundedCornerShape(15.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFFF5F5F5),
            )
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 5.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.width(10.dp))
                // Together with the icon's 0.2 weight, this column takes four fifths of the width
                // left after the two 10 dp spacers.
                Column(
                    Modifier.weight(0.8f)
                ) {
                    // The heading appends a fixed suffix to the name, so a permName of "Camera"
                    // shows "Camera Requirements".
                    Text(
                        text = perm.permName + " Requirements",
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = perm.permDescription,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                // The icon is weighted to one fifth of the row but also asks for a 35 dp size, and
                // is tinted with the app's mainColor whatever the drawable's own colours are.
                Icon(
                    painter = painterResource(id = perm.permIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(0.2f)
                        .size(35.dp),
                    tint = mainColor,
                )
            }
        }
    }
}
