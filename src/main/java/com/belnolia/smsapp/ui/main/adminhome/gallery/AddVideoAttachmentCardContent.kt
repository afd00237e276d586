/*
 * Renders a card body for adding a video attachment: a drag handle, a heading, name and URL
 * inputs, and an Add button. The class is itself a composable lambda over ColumnScope, so an
 * instance can be passed wherever such column content is expected. Typed text flows through
 * SetTitleAction and SetUrlAction into two remembered string states. Those same states, together
 * with the view model, webappid and onDismiss, are handed to CreateVideoAttachmentAction as the
 * Add button's click handler.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.ui.common.gallery.TextFieldDialog
import com.belnolia.smsapp.ui.common.gallery.UrlTextFieldDialog
import com.belnolia.smsapp.ui.theme.MainColor

class AddVideoAttachmentCardContent(
    private val viewModel: GalleryViewModel,
    private val webappid: String,
    private val onDismiss: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .background(Color.White),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A short, thick, rounded divider in MainColor is drawn centred in the top row and
                // serves as the card's grab handle.
                HorizontalDivider(
                    modifier = Modifier
                        .height(6.dp)
                        .width(50.dp)
                        .clip(RoundedCornerShape(3.0.dp)),
                    color = MainColor
                )
            }

            Spacer(modifier = Modifier.height(10.0.dp))

            Text(
                text = "Add Video Attachment",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 30.0.dp),
                color = MainColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(5.0.dp))
            Column(
                modifier =
                    Modifier.fillMaxWidth(0.95f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Both states start empty and survive recomposition. They gate the button below
                // and are passed as state holders, not as their current strings, to the create
                // action.
                val name = remember { mutableStateOf("") }
                val url = remember { mutableStateOf("")}
                // Keyed on the remembered state holder, so the change handler is built once and
                // reused rather than recreated on each recomposition.
                val onNameChanged = remember(name) { SetTitleAction(name) }
                TextFieldDialog(label = "Name", onTextChanged = onNameChanged)
                val onUrlChanged = remember(url) { SetUrlAction(url) }
                UrlTextFieldDialog(label = "Url", onTextChanged = onUrlChanged)
                Spacer(modifier = Modifier.height(5.0.dp))
                Button(
                    modifier = Modifier.fillMaxWidth(0.9f),
                    enabled = (name.value.length > 0 && url.value.length > 0),
                    onClick = CreateVideoAttachmentAction(viewModel, webappid, onDismiss, name, url)
                ) {
                    Text(text = "Add")
                }
                Spacer(modifier = Modifier.height(10.0.dp))
            }
        }
    }
}
