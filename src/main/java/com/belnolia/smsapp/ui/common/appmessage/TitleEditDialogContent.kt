/*
 * Shows a dialog body for editing one field (title, body or url) of an AppMessageItem, picked by
 * the string `from`. The caller owns the three MutableState strings: the text fields write each
 * keystroke into the matching state, and the Add button copies `data` with that one field replaced
 * and passes the copy to viewModel.sendMessage. Add is enabled only when the chosen field is
 * non-empty and differs from the value already in `data`; Cancel only calls onDismiss.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.ui.common.gallery.TextFieldDialog
import com.belnolia.smsapp.ui.common.gallery.UrlTextFieldDialog

/**
 * `from` is both the heading text and the selector, so only the exact strings "Title", "Body" and
 * "Url" show a field; any other value shows just the heading and a disabled Add button.
 */
@Composable
fun ColumnScope.TitleEditDialogContent(
    from: String,
    titleState: MutableState<String>,
    bodyState: MutableState<String>,
    urlState: MutableState<String>,
    onDismiss: () -> Unit,
    data: AppMessageItem,
    viewModel: AppMessageViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
    ) {
        Text(
            from,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(5.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.height(15.dp))
        // Only the state matching `from` is bound to a field here, so the other two states are
        // left as the caller set them.
        when (from) {
            "Title" -> {
                TextFieldDialog(
                    label = "Title",
                    value = titleState.value,
                    imeAction = ImeAction.Done,
                    textLimit = 40,
                    onTextChanged = { newTitle -> titleState.value = newTitle },
                )
                Spacer(modifier = Modifier.height(5.dp))
                // Shows how many characters the title has against the textLimit of 40 passed
                // above, so the two numbers must change together; a title "Hello" reads "5 / 40".
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.titleSmall,
                    text = "${titleState.value.length} / 40",
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    fontSize = 12.sp,
                )
            }

            "Body" -> {
                // The body field is the only one given a maxLines value, 4, and it gets no
                // textLimit or counter, unlike the title.
                TextFieldDialog(
                    label = "Body",
                    value = bodyState.value,
                    imeAction = ImeAction.Done,
                    maxLines = 4,
                    onTextChanged = { newBody -> bodyState.value = newBody },
                )
            }

            "Url" -> {
                UrlTextFieldDialog(
                    label = "Url",
                    value = urlState.value,
                    imeAction = ImeAction.Done,
                    onTextChanged = { newUrl -> urlState.value = newUrl },
                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
        // Both buttons take weight 1f, so they split the row's width equally after the 10dp spacer
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Cancel button
            Button(
                onClick = {
                    onDismiss()
                },
                modifier = Modifier.weight(1f),
            ) {
                Text(text = "Cancel")
            }

            Spacer(modifier = Modifier.width(10.dp))
            // Add button
            Button(
                onClick = {
                    when (from) {
                        "Title" -> {
                            // This check repeats the enabled rule. The click only calls
                            // sendMessage; onDismiss is called only from Cancel.
                            if (titleState.value.isNotEmpty())
                                // copy keeps every other property of `data` and replaces only
                                // subject, so typing "Hi" sends the same item with subject "Hi".
                                viewModel.sendMessage(data.copy(subject = titleState.value))
                        }
                        "Body" -> {
                            if (bodyState.value.isNotEmpty())
                                viewModel.sendMessage(data.copy(body = bodyState.value))
                        }
                        "Url" -> {
                            if (urlState.value.isNotEmpty())
                                viewModel.sendMessage(data.copy(url = urlState.value))
                        }
                    }
                },
                modifier = Modifier.weight(1f),
                enabled = when (from) {
                    "Title" -> titleState.value.isNotEmpty() && titleState.value != data.subject
                    "Body" -> bodyState.value.isNotEmpty() && bodyState.value != data.body
                    "Url" -> urlState.value.isNotEmpty() && urlState.value != data.url
                    else -> {
                        // An unrecognised `from` has no field to save, so Add stays disabled.
                        false
                    }
                }
            ) {
                Text(text = "Add")
            }
        }
    }
}
