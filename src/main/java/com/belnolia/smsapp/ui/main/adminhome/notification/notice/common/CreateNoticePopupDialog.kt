/*
 * Shows a bottom-anchored dialog for adding or editing a notice, which may be an audio notice, and
 * passes the entered values to AdminNoticeViewModel.createNotice. The form's values are remembered
 * states seeded from the optional item. The audience chip group writes the selected lookup and the
 * audience id, and the text fields write the subject, url and body. Audience choices come from the
 * view model's audienceLookup flow and are shown as a failure, a loading spinner or a chip group.
 * AddNoticeTextField keeps its own copy of the text and reports each raw edit upward.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.common.filter.LookupChipGroup
import com.belnolia.smsapp.ui.common.gallery.UrlTextFieldDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * A null item means an add and a non-null item means an edit. isAudioNotice hides the url and body
 * fields and drops the body from the enable check.
 */
@Composable
fun CreateNoticePopupDialog(
    item: NoticeItem? = null,
    isAudioNotice: Boolean = false,
    viewModel: AdminNoticeViewModel,
    onDismiss: () -> Unit
) {
    // These states are remembered without a key, so they take their values from item only on first
    // composition. With no item, audienceId starts empty, and the Add button stays disabled until
    // an audience chip is chosen.
    val audienceId = remember { mutableStateOf(item?.audiencewebappid ?: "") }
    val subject = remember { mutableStateOf(item?.subject ?: "") }
    val body = remember { mutableStateOf(item?.body ?: "") }
    val url = remember { mutableStateOf(item?.url ?: "") }
    // For an add this is null, so no chip starts selected. For an edit it is built from the item's
    // audience webappid and audienceid so the chip group can mark that audience. It reads
    // audienceId.value once, when it is created.
    val selectedLookup = remember {
        mutableStateOf(item?.run {
            Lookuptype(webappid = audienceId.value, id = item.audienceid)
        })
    }

    // Turning off the platform default width lets the outer column fill the whole window, so taps
    // anywhere outside the card reach its dismiss handler.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Arrangement.Bottom pushes the card to the bottom edge, 20dp above it. Clicking this
        // full-screen column dismisses the dialog.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .background(Color.Transparent)
                .clickable { onDismiss() },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty clickable takes taps on the card so they don't fall through to the outer
            // column and close the dialog.
            Card(
                modifier = Modifier
                    .fillMaxWidth(.95f)
                    .clickable { }) {
                Column(
                    modifier = Modifier.fillMaxWidth().background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Draws a short rounded bar in the main colour, centred above the title; this
                    // code attaches no drag handling to it.
                    Row(
                        modifier = Modifier.fillMaxWidth().height(25.dp).background(Color.White),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Divider(
                            color = mainColor,
                            modifier = Modifier
                                .height(6.dp)
                                .width(50.dp)
                                .clip(RoundedCornerShape(3.dp))
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // The title's first word comes from whether item is null (Add or Edit). Audio
                    // is inserted before Notice only for audio notices.
                    Text(
                        text = "${if (item == null) "Add " else "Edit "}" +
                                "${if (isAudioNotice) "Audio " else ""} Notice",
                        modifier = Modifier.fillMaxWidth().padding(start = 30.dp),
                        color = mainColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    Column(
                        modifier = Modifier.fillMaxWidth(.95f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The flow is collected with a null initial value, so the null branch
                        // below draws nothing until the view model emits.
                        when (val audienceInfo =
                            viewModel.audienceLookup.collectAsState(initial = null).value) {
                            is Resource.Failure -> {
                                // A failure whose error body contains "204" is reported as no
                                // audience data, with false as the second argument. Any other
                                // failure shows its description and code; for example, description
                                // "Not Found" with code 404 gives "Audience Info (Not Found-404)".
                                if (audienceInfo.errorMsgBody.contains("204")) {
                                    onAPIFailed("No data for audience ", false)
                                } else {
                                    onAPIFailed(
                                        "Audience Info ("
                                                + audienceInfo.errorCodeDescription
                                                + "-" + audienceInfo.errorCode + ")"
                                    )
                                }
                            }

                            is Resource.Loading -> {
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator()
                                }
                            }

                            is Resource.Success -> {
                                // Chips appear only when targettedaudience is non-null. Choosing
                                // one passes its id string to getSingleLookupItem with the same
                                // list to set the highlighted lookup. It also stores the id in
                                // audienceId, which the Add button's enable check reads.
                                audienceInfo.result.run {
                                    targettedaudience?.let { lookup ->
                                        LookupChipGroup(
                                            lookupInfoList = lookup,
                                            selectedLookup = selectedLookup.value,
                                            onSelectedChanged = {
                                                selectedLookup.value =
                                                    viewModel.getSingleLookupItem(
                                                        it,
                                                        lookup
                                                    )
                                                audienceId.value = it
                                            }
                                        )
                                    }
                                }
                            }

                            null -> {}


                        }

                        // Each edit is trimmed before it is stored, so a subject of only spaces
                        // stays empty and keeps the button disabled. The field itself still shows
                        // the untrimmed text it holds.
                        AddNoticeTextField(
                            label = if (isAudioNotice) "Announcement Name" else "Subject",
                            imeAction = ImeAction.Next,
                            value = subject.value,
                            onTextChanged = {
                                subject.value = it.trim()
                            }
                        )
                        // Audio notices skip the url and body fields. Their url and body keep
                        // whatever the item seeded, or empty strings for an add, and are still
                        // passed to createNotice.
                        if (!isAudioNotice) {
                            UrlTextFieldDialog(
                                label = "External Url",
                                value = url.value,
                                onTextChanged = {
                                    url.value = it
                                },
                                imeAction = ImeAction.Next
                            )

                            // minLines 5 makes AddNoticeTextField multi-line with at most 5 lines,
                            // inside a fixed 100dp height.
                            AddNoticeTextField(
                                modifier = Modifier.height(100.dp),
                                label = "Body",
                                imeAction = ImeAction.Done,
                                value = body.value,
                                minLines = 5,
                                onTextChanged = {
                                    body.value = it.trim()
                                }
                            )
                        }
                        // The button below is enabled only when an audience id and a subject are
                        // set, plus a body for non-audio notices. For example, with audience set,
                        // subject "Hi" and an empty body, an audio notice can be submitted but a
                        // regular one cannot.
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                        // The dialog closes right after createNotice is called, without waiting
                        // for its result. A null id (no item) marks an add, and an item's
                        // webappid marks an edit.
                        Button(
                            onClick = {
                                viewModel.createNotice(
                                    id = item?.webappid,
                                    auideinceId = audienceId.value,
                                    subject = subject.value,
                                    body = body.value,
                                    url = url.value,
                                    isAudiotype = isAudioNotice
                                )
                                onDismiss()
                            },
                            modifier = Modifier.fillMaxWidth(0.9f),
                            enabled = audienceId.value.isNotEmpty() &&
                                    subject.value.isNotEmpty() &&
                                    (isAudioNotice || body.value.isNotEmpty())
                        ) {
                            // The label follows the same null check on item as the title and the
                            // id passed to createNotice.
                            Text(if (item != null) "Update" else "Add")
                        }
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

                    }
                }
            }
        }
    }
}

/**
 * An outlined text field for the notice form that takes its starting text from value and calls
 * onTextChanged with each raw edit.
 */
@Composable
fun AddNoticeTextField(
    modifier: Modifier = Modifier,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    value: String = "",
    minLines: Int = 1,
    onTextChanged: (String) -> Unit,
) {
    // Remembered without a key, so value seeds the field only once. Later changes to value from
    // the caller don't replace what the field shows.
    val text = remember { mutableStateOf(value) }
    // minLines is not passed on as a minimum. It only decides single-line mode (when it is 1) and
    // sets maxLines, so 1 gives one line and 5 gives up to five lines.
    OutlinedTextField(
        value = text.value,
        onValueChange = {
            text.value = it
            onTextChanged(it)
        },
        modifier = modifier.fillMaxWidth(),
        label = {
            Text(
                text = label,
                color = mainColor,
                style = MaterialTheme.typography.titleSmall
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        singleLine = minLines == 1,
        maxLines = minLines,
        colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = mainColor)
    )
}
