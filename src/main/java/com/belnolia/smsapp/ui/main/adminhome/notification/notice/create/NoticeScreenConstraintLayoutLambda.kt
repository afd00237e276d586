/*
 * Renders the notice-creation form as a vertical ConstraintLayout chain: an audience chip group,
 * subject, body and external URL fields, a Create button, a confirmation dialog and a status row
 * for the create request. Every form value lives in a MutableState passed in by the caller, so
 * each keystroke or chip tap writes back to that state and triggers recomposition. Create opens
 * the dialog only when subject and body are non-blank, and Confirm then hands the collected values
 * to the view model's createNotice. The request outcome is read back through noticeCreateResponse,
 * and a success shows a toast and pops the back stack.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.filter.LookupChipGroup
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import com.belnolia.smsapp.ui.theme.spacing
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps every piece of state and every callback the layout body needs as constructor fields, so
 * invoke can serve as the ConstraintLayout content. audiencelkp and noticeCreateResponse wrap a
 * State in a Ref.ObjectRef, and reading element.value during composition subscribes this body to
 * that State, so a new Resource recomposes the matching branch.
 */
class NoticeScreenConstraintLayoutLambda(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val audiencelkp: Ref.ObjectRef<State<Resource<LookupInfo>?>>,
    private val selectedLookup: MutableState<Lookuptype>,
    private val viewModel: AdminNoticeViewModel,
    private val coroutineScope: CoroutineScope,
    private val selecteAudienceId: MutableState<String>,
    private val subject: MutableState<String>,
    private val focusManager: FocusManager,
    private val body: MutableState<String>,
    private val externalURL: MutableState<String>,
    private val context: Context,
    private val openPreNoticeDialog: MutableState<Boolean>,
    private val noticeCreateResponse: Ref.ObjectRef<State<Resource<*>?>>,
    private val navController: NavController,
) {
    @Composable
    public operator fun invoke() {
        // The hash is read before reset so that the check at the end compares this pass's helpers
        // with the previous pass's.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // The fifth reference is created but never constrained.
            val (audienceRef, subjectRef, bodyRef, urlRef, reservedRef, buttonRef, responseRef) = createRefs()
            val spacing = MaterialTheme.spacing

            Box(
                modifier = Modifier
                    .constrainAs(audienceRef) { top.linkTo(parent.top) }
                    .wrapContentSize()
            ) {
                // A null value, meaning no lookup result has been published yet, falls to the else
                // branch and draws nothing.
                when (val value = audiencelkp.element.value) {
                    is Resource.Failure -> {
                        // A failure whose error body contains "204" is reported as an empty
                        // audience list with false as the second argument, while any other failure
                        // shows its description and code, for example "Audience Info (Not
                        // Found-404)".
                        if (value.errorMsgBody.contains("204")) {
                            onAPIFailed("No data for audience ", false)
                        } else {
                            onAPIFailed("Audience Info (" + value.errorCodeDescription + "-" + value.errorCode + ")")
                        }
                    }
                    Resource.Loading -> FullScreenProgressbar()
                    is Resource.Success -> {
                        // If the successful result has no targettedaudience, the box stays empty
                        // and no audience can be picked.
                        value.result.targettedaudience?.let { targettedaudience ->
                            // The chip reports the audience webappid, which createNotice receives at
                            // confirm time.
                            LookupChipGroup(targettedaudience, selectedLookup.value) { lookup ->
                                selectedLookup.value = viewModel.getSingleLookupItem(lookup, targettedaudience)
                                selecteAudienceId.value = lookup
                            }
                        }
                    }
                    else -> {}
                }
            }

            Card(
                modifier = Modifier
                    .constrainAs(subjectRef) { top.linkTo(audienceRef.bottom) }
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            ) {
                // Single line with ImeAction.Next, so the keyboard's Next key moves focus down to
                // the body field instead of inserting a newline.
                OutlinedTextField(
                    value = subject.value,
                    onValueChange = { subject.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacing.medium),
                    label = { Text(text = "Subject") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
                )
            }

            Card(
                modifier = Modifier
                    .constrainAs(bodyRef) { top.linkTo(subjectRef.bottom) }
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            ) {
                // No singleLine and no IME action are set here, so the body can span several
                // lines.
                OutlinedTextField(
                    value = body.value,
                    onValueChange = { body.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacing.medium),
                    label = { Text(text = "Body") }
                )
            }

            Card(
                modifier = Modifier
                    .constrainAs(urlRef) { top.linkTo(bodyRef.bottom) }
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            ) {
                // The last field uses ImeAction.Done, and clearing focus takes the cursor out of
                // the form.
                OutlinedTextField(
                    value = externalURL.value,
                    onValueChange = { externalURL.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacing.medium),
                    label = { Text(text = "External URL") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
                )
            }

            Box(
                modifier = Modifier
                    .constrainAs(buttonRef) { top.linkTo(urlRef.bottom) }
                    .wrapContentSize()
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // isBlank treats whitespace-only text as empty, so a subject of "   " shows
                    // the toast. Only subject and body are checked here, so the URL may be empty.
                    Button(
                        onClick = {
                            if (subject.value.isBlank() || body.value.isBlank()) {
                                Toast.makeText(context, "Subject and body are required", Toast.LENGTH_SHORT).show()
                            } else {
                                // Setting the flag only opens the dialog; nothing is sent until
                                // Confirm is pressed.
                                openPreNoticeDialog.value = true
                            }
                        },
                        modifier = Modifier.padding(top = 10.dp)
                    ) {
                        Text(text = "Create")
                    }
                }
            }

            Box(
                modifier = Modifier
                    .constrainAs(responseRef) { top.linkTo(buttonRef.bottom) }
                    .wrapContentSize()
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Dismissing, Cancel and Confirm each set the flag back to false, so the
                    // dialog closes on any of the three.
                    if (openPreNoticeDialog.value) {
                        // Confirm clears the flag before calling createNotice, so the dialog
                        // closes as the request starts. The values are read at click time, so they
                        // match the preview text shown in the dialog.
                        AlertDialog(
                            onDismissRequest = { openPreNoticeDialog.value = false },
                            confirmButton = {
                                TextButton(onClick = {
                                    openPreNoticeDialog.value = false
                                    viewModel.createNotice(
                                        null,
                                        selecteAudienceId.value,
                                        subject.value,
                                        body.value,
                                        externalURL.value,
                                        false
                                    )
                                }) {
                                    Text(text = "Confirm")
                                }
                            },
                            dismissButton = {
                                TextButton(onClick = { openPreNoticeDialog.value = false }) {
                                    Text(text = "Cancel")
                                }
                            },
                            title = { Text(text = "Create Notice") },
                            text = {
                                Column {
                                    // The preview shows the raw field values, so an empty URL
                                    // appears as an empty line.
                                    Text(text = subject.value)
                                    Text(text = body.value)
                                    Text(text = externalURL.value)
                                }
                            }
                        )
                    }
                }
                Row {
                    // A null response, before any create request, draws nothing. Loading shows the
                    // full-screen progress bar over the form.
                    when (noticeCreateResponse.element.value) {
                        is Resource.Failure -> onAPIFailed("Create Notice")
                        Resource.Loading -> FullScreenProgressbar()
                        is Resource.Success -> {
                            // The constant key makes the toast and navigation run once while the
                            // Success branch stays in composition, not on every recomposition. If
                            // the branch leaves composition and returns, the effect starts again.
                            LaunchedEffect("navigate") {
                                Toast.makeText(context, "Notice Created", Toast.LENGTH_SHORT).show()
                                navController.popBackStack()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        // onHelpersChanged is called only when this pass produced a different helper hash, so an
        // unchanged layout does not notify the caller.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
