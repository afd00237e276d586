/*
 * Renders one SMS template as a card with a header row, an audience line and an expandable body.
 * The card owns only its menu's open flag. Expansion belongs to the caller through isOpened and
 * onToggleItem, so the list decides which cards are open. Header taps go to onHeaderSelected. A
 * menu choice is reported through onMenuSelected and then the menu is closed. Whether the menu
 * offers Activate or DeActivate depends on templateItem.status, where 0 means inactive.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.adminsettings.smstemplate.SMSTemplateItem
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * One template: name and type in the header, the audience, then the template text. The text is
 * cut to two lines unless isOpened, which also shows the description; tapping the text calls
 * onToggleItem.
 */
@Composable
fun SMSTemplateListItem(
    templateItem: SMSTemplateItem,
    onHeaderSelected: () -> Unit,
    onMenuSelected: (SMSTemplateMenu) -> Unit,
    isOpened: Boolean,
    onToggleItem: () -> Unit
) {
    val spacing = MaterialTheme.spacing
    // Local to this card, so each card keeps its own menu flag, and the flag is lost when the card
    // leaves composition.
    val isMenuDropdownOpen = remember { mutableStateOf(false) }
    // The white container, gray border and 8dp elevation are fixed here instead of coming from the
    // theme.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            .border(0.5.dp, Color.Gray, RoundedCornerShape(12.dp)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Column(modifier = Modifier.padding(spacing.medium)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.sms_template_draft_ic),
                    contentDescription = "",
                    modifier = Modifier.size(40.dp),
                    tint = mainColor
                )
                Spacer(modifier = Modifier.width(spacing.small))
                // weight(1f) gives the name and type column whatever width the icon and the menu
                // button leave. Long names are squeezed rather than pushing the menu icon off the
                // row. Only this column responds to header taps.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { onHeaderSelected() }
                ) {
                    Text(
                        text = templateItem.smstemplatename,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = templateItem.smstemplatetype.name,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The Box anchors the dropdown to the three-dot icon, because a DropdownMenu
                // positions itself against its parent layout.
                Box {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = "SMS_Template",
                        modifier = Modifier.clickable { isMenuDropdownOpen.value = true }
                    )
                    // status 0 offers Activate. Any other status, including negative or unknown
                    // values, offers DeActivate.
                    SMSTemplateMenuDropDown(
                        isMenuDropdownOpen.value,
                        templateItem.status == 0,
                        {
                            // The choice is reported first and the menu is closed after, both
                            // within the same click.
                            onMenuSelected(it)
                            isMenuDropdownOpen.value = false
                        },
                        { isMenuDropdownOpen.value = false }
                    )
                }
            }
            // A null audience name shows as "Audience : " with nothing after it.
            Text(
                text = "Audience : ${templateItem.audiencetype.name ?: ""}",
                modifier = Modifier.padding(top = spacing.small),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
            // Only this text toggles expansion, not the whole card. When open, Int.MAX_VALUE lifts
            // the line limit. When closed, anything past two lines ends in an ellipsis.
            Text(
                text = templateItem.smstemplatetext,
                modifier = Modifier
                    .padding(top = spacing.small)
                    .clickable { onToggleItem() },
                maxLines = if (isOpened) Int.MAX_VALUE else 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )
            // The description is composed only while open, so a closed card reserves no space for
            // it.
            if (isOpened) {
                Text(
                    text = templateItem.smstemplatedescription,
                    modifier = Modifier.padding(top = spacing.small),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
