/*
 * Builds a Compose screen for WhatsApp settings: a header row with an edit icon, three labelled
 * text fields, a grey card and a full-width button, all wrapped in AppTheme.
 * whatsAppSettingsScreen holds name, number, token and an edit flag in remembered state. Each
 * WhatsappSettingComponent keeps its own field text and reports every keystroke upward through
 * onValueChange, which writes into the matching screen variable. Data only flows from field to
 * screen: the screen never passes its stored strings back down as text, so every field starts from
 * its default empty string.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.whatsappcloudmsg

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun whatsAppSettingsScreen(viewModel: SettingAdminViewModel, navController: NavController) {
    val spacing = MaterialTheme.spacing
    // Starts false and is passed as isReadOnly to all three fields, so they are editable; nothing
    // in this screen changes it.
    var isEditDetailsOpened by remember { mutableStateOf(false) }
    // These strings survive recomposition through remember but are lost on configuration changes,
    // since rememberSaveable is not used.
    var name by remember { mutableStateOf("") }
    var number by remember { mutableStateOf("") }
    var token by remember { mutableStateOf("") }

    AppTheme(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacing.small),
                    horizontalArrangement = Arrangement.SpaceBetween
                    , verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "Whatsapp Configuration",
                        modifier = Modifier.padding(),
                        style = MaterialTheme.typography.titleMedium,)
                    // Modifier order matters here: clip and border act on the whole 25dp circle,
                    // then padding shrinks the glyph inside it, and the clickable that follows
                    // covers only that inner area.
                    Icon(imageVector = Icons.Filled.Edit, contentDescription = "",
                        modifier = Modifier
                            .size(25.dp)
                            .clip(CircleShape)
                            .border(width = 0.5.dp, color = mainColor, shape = CircleShape)
                            .padding(spacing.small / 2)
                            .clickable(onClick = {
                            }),
                        tint = MaterialTheme.colorScheme.primary)
                }
                // Each lambda copies the field's latest string into its own screen variable. The
                // Next, Next, Done sequence sets the keyboard action key for each field in turn,
                // with Done on the token field.
                WhatsappSettingComponent(label = "Business Name", isReadOnly = isEditDetailsOpened, imeAction = ImeAction.Next, onValueChange = {
                                                                                                                                 name  = it })
                // KeyboardType.Number only picks the soft keyboard layout; the string reaching
                // number is not filtered, so pasted non-digits still arrive.
                WhatsappSettingComponent(label = "Number", isReadOnly = isEditDetailsOpened, imeAction = ImeAction.Next, keyboardType = KeyboardType.Number, onValueChange = {
                                                                                                                                 number  = it })
                WhatsappSettingComponent(label = "Token", isReadOnly = isEditDetailsOpened, imeAction = ImeAction.Done, onValueChange = {
                                                                                                                                 token  = it })
                Spacer(modifier = Modifier.height(spacing.small))
                Card (modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 0.dp),
                    shape = RoundedCornerShape(15.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFF5F5F5))){
                    // Content gets fixed literal values rather than the name, number or token
                    // state collected above.
                    Content(id = "328787", name = "Demo User", type = "Test")
                }
                Spacer(modifier = Modifier.height(spacing.small))
                Button(onClick = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacing.small)
                ) {
                    Text(text = "Recharge Now")
                }
            }
            Spacer(modifier = Modifier.height(spacing.small))
        }
    )
}

/**
 * A text field that owns its state. text seeds value only on the first composition, because
 * remember has no key, so a different text argument passed later is ignored. Every edit updates
 * the local value first and then forwards the same string to the caller.
 */
@Composable
fun WhatsappSettingComponent(label: String,
                             text: String = "",
                             isReadOnly: Boolean = true,
                             imeAction: ImeAction = ImeAction.Default,
                             keyboardType: KeyboardType = KeyboardType.Text,
                             onValueChange: (String) -> Unit){

    var value by remember { mutableStateOf(text) }

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(MaterialTheme.spacing.small)) {
        Text(text = label,
        fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall)
        // OutlinedTextField is controlled: without the assignment to value the field would keep
        // showing the old text even though onValueChange still fired.
        OutlinedTextField(value = value, onValueChange = {
            value = it
            onValueChange(value) },
            modifier = Modifier.fillMaxWidth(),
            readOnly = isReadOnly,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType,
            imeAction = imeAction)
        )
    }
}
