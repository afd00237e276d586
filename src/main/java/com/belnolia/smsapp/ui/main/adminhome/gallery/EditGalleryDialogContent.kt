/*
 * Renders the content of a dialog that edits one field of a GalleryItem, picked by the from
 * string: "Title", "Body" or "Event Date". A centered header shows from, then the matching input
 * is bound to a caller-owned MutableState, followed by Cancel and Update buttons. Update sends a
 * copy of data with just that field replaced to viewModel.addGalleryItem. It is enabled only when
 * the edited value is non-empty and differs from the stored one. Any other from value shows no
 * input and leaves Update disabled.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.ui.common.DatePickerCommon
import com.belnolia.smsapp.ui.common.gallery.TextFieldDialog

/**
 * title, body and date are held by the caller, so their values survive recomposition of this
 * content and are the same values the Update button later checks and saves.
 */
@Composable
fun EditGalleryDialogContent(
    from: String,
    title: MutableState<String>,
    body: MutableState<String>,
    date: MutableState<String>,
    onDismiss: () -> Unit,
    data: GalleryItem,
    viewModel: GalleryViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        Text(
            text = from,
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(5.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.height(15.dp))

        // Only one branch renders, so the dialog edits exactly one field; the same three strings
        // are matched again in the click handler and the enabled check, and all three places must
        // stay in step.
        when (from) {
            "Title" -> {
                // remember(title) keeps one handler instance for as long as the same title state
                // is passed, instead of building a new one on every recomposition.
                TextFieldDialog(
                    value = title.value,
                    label = "Title",
                    onTextChanged = remember(title) { EditGalleryTitleChanged(title) },
                    imeAction = ImeAction.Done,
                    textLimit = 40
                )
                Spacer(modifier = Modifier.height(5.dp))
                // The 40 here must match textLimit above, or the counter and the field limit
                // disagree.
                Text(
                    text = title.value.length.toString() + " / 40",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            "Body" -> {
                // No textLimit is passed here, and unlike the title there is no character counter.
                TextFieldDialog(
                    value = body.value,
                    label = "Body",
                    onTextChanged = remember(body) { EditGalleryBodyChanged(body) },
                    maxLines = 4,
                    imeAction = ImeAction.Default
                )
            }

            "Event Date" -> {
                // Keeps at most the first 10 characters before handing the value to the picker; a
                // 19-character value keeps its first 10, and a shorter picked date stays whole.
                val validDate = date.value.take(10)
                // The picker only displays the trimmed value; date itself keeps whatever string it
                // holds, and that full string is what Update compares and saves.
                DatePickerCommon(
                    date = validDate,
                    label = "Due On",
                    onDateSelect = remember(date) { EditGalleryDateChanged(date) })
            }
        }

        Spacer(modifier = Modifier.height(10.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Cancel only calls onDismiss and leaves the edited states as they are.
            Button(
                onClick = onDismiss,
                modifier = Modifier.weight(1f)
            ) {
                Text("Cancel")
            }
            Spacer(modifier = Modifier.width(10.dp))

            // This click saves but does not call onDismiss itself.
            Button(
                onClick = {
                    when (from) {
                        "Title" -> {
                            if (title.value.isNotEmpty())
                                // For data titled "Trip" and a title of "Trip 2", the copy changes
                                // only title; body, eventdate and every other field keep data's
                                // values.
                                viewModel.addGalleryItem(
                                    data.copy(
                                        title = title.value
                                    )
                                )
                        }
                        "Body" -> {
                            if (body.value.isNotEmpty())
                                viewModel.addGalleryItem(
                                    data.copy(
                                        body = body.value
                                    )
                                )
                        }
                        "Event Date" -> {
                            // The edited date is written into eventdate, and the enabled check
                            // below compares against data.eventdate as well.
                            if (date.value.isNotEmpty())
                                viewModel.addGalleryItem(
                                    data.copy(
                                        eventdate = date.value
                                    )
                                )
                        }
                    }
                },
                enabled = when (from) {
                    "Title" -> {
                        // With data.title "Trip", typing "Trip" again or clearing the field keeps
                        // Update disabled, while "Trip 2" enables it.
                        title.value.isNotEmpty() && title.value != data.title
                    }
                    "Body" -> {
                        body.value.isNotEmpty() && body.value != data.body
                    }
                    "Event Date" -> {
                        // The comparison uses the full date string, not the 10-character value
                        // shown in the picker.
                        date.value.isNotEmpty() && date.value != data.eventdate
                    }
                    else -> {
                        false
                    }
                },
                modifier = Modifier.weight(1f)
            ) {
                Text("Update")
            }
        }

    }
}
