/*
 * Renders the admin form for writing a notice: an audience picker, subject, body and link fields,
 * and a submit button, all stacked in one scrollable ConstraintLayout. Field values are kept in
 * remembered state inside the composable, while the audience options and the creation result come
 * from the view model's flows. Pressing submit runs SubmitPreNoticeAction, which opens a
 * confirmation dialog. Confirming checks the fields again and launches viewModel.createNotice in
 * the screen's coroutine scope. The result flow then drives the spinner inside the button and
 * blocks another submit once a create has succeeded.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleUp
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.Message
import androidx.compose.material.icons.filled.People
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun NoticeScreen(viewModel: AdminNoticeViewModel, navController: NavController) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // collectAsState subscribes to the view model flows and recomposes the screen each time a new
    // value arrives, so the dropdown options and the spinner follow the latest emission.
    var audiencelkp = viewModel.audienceLookup.collectAsState()
    var noticeCreateResponse = viewModel.noticeCreateResponse.collectAsState()
    // These holders use remember rather than rememberSaveable, so they survive recomposition but
    // are reset to their initial values when the composable is recreated, for example on a
    // configuration change.
    val selectedLookup = remember { mutableStateOf<Lookuptype?>(null) }
    val selecteAudienceId = remember { mutableStateOf("") }
    val pendingText = remember { mutableStateOf("") }
    val subject = remember { mutableStateOf("") }
    val body = remember { mutableStateOf("") }
    val externalURL = remember { mutableStateOf("") }
    // Set to true by SubmitPreNoticeAction and cleared again by both dialog callbacks. The dialog
    // below is composed only while it is true.
    val openPreNoticeDialog = remember { mutableStateOf(false) }
    val fileLabel = remember { mutableStateOf("Select file for upload") }
    val selectedFile = remember { mutableStateOf<Uri?>(null) }

    AppTheme {
        // verticalScroll comes before fillMaxSize, so the form can scroll when the fixed-height
        // fields together are taller than the screen.
        ConstraintLayout(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
        ) {
            // Create references for the composables to constrain
            val (refPickAudience, refdivider, refTitle, refBody,
                refURL, divider2,
                refSubmitButton) = createRefs()
            // Packed keeps the seven items together in the listed top-to-bottom order instead of
            // spreading them over the free height.
            createVerticalChain(refPickAudience, refdivider, refTitle, refBody,
                refURL, divider2,
                refSubmitButton, chainStyle = ChainStyle.Packed)
            // Until audienceLookup is a Success with a non-null result, the dropdown gets an empty
            // option list. A selection stores the Lookuptype, which is used for validation, and
            // its code, which is sent as the audience id; a null code becomes an empty string.
            DropDownMenu(
                itemLabel = "Select Audience",
                options = (audiencelkp.value as? Resource.Success)?.result?.targettedaudience ?: emptyList(),
                modifier = Modifier
                    .constrainAs(refPickAudience, ConstrainTopStartEnd)
                    .padding(top = 10.dp, start = 16.dp, end = 16.dp)
                    .fillMaxWidth(), onSelectedListener = { selectedvalue->
                    selectedLookup.value = selectedvalue
                    selecteAudienceId.value = selectedvalue.code ?: ""
                }
            )
            // The 10dp margin plus the 10dp top padding inside the divider's bounds put 20dp
            // between the dropdown and the visible line.
            Divider(
                modifier = Modifier
                    .constrainAs(refdivider) {
                        top.linkTo(refPickAudience.bottom, margin = 10.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(top = 10.dp)
            )

            // Subject is one of the three required values; it feeds both the button's enabled
            // check and the request.
            TextField(
                value = subject.value,
                onValueChange = {
                    subject.value = it
                },
                label = {
                    Text("Subject")
                },
                leadingIcon = {
                    Icon(Icons.Filled.Label, contentDescription = "")
                },
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                ),
                modifier = Modifier
                    .constrainAs(refTitle) {
                        top.linkTo(refdivider.bottom, margin = 10.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        // The width is the parent width minus the two 16dp margins, and the
                        // padding then takes 16dp more from each side. On a 360dp-wide screen the
                        // constraint gives 328dp, maxWidth 400 does not cut in, and the field
                        // itself is drawn 296dp wide.
                        width = Dimension.fillToConstraints
                    }
                    .sizeIn(maxWidth = 400.dp)
                    .padding(start = 16.dp, end = 16.dp)
            )

            TextField(
                value = body.value,
                onValueChange = {
                    body.value = it
                },
                label = {
                    Text(text = "Body")
                },
                leadingIcon = {
                    Icon(Icons.Filled.Message, contentDescription = "")
                },
                maxLines = 10,
                modifier = Modifier
                    .constrainAs(refBody) {
                        top.linkTo(refTitle.bottom, margin = 10.dp)
                        // Aligning to refTitle's start and end instead of the parent gives the
                        // body the same horizontal bounds as the subject field.
                        start.linkTo(refTitle.start)
                        end.linkTo(refTitle.end)
                        width = Dimension.fillToConstraints
                    }
                    .sizeIn(
                        minHeight = 200.dp,
                        maxHeight = 400.dp,
                        maxWidth = 400.dp
                    )
                    .padding(start = 16.dp, end = 16.dp)
            )


            // The external URL is not part of any validation check, so an empty value is allowed
            // and is sent as an empty string.
            TextField(
                value = externalURL.value,
                onValueChange = {
                    externalURL.value = it
                },
                label = {
                    Text(text = "Body")
                },
                leadingIcon = {
                    Icon(Icons.Filled.People, contentDescription = "")
                },
                maxLines = 10,
                modifier = Modifier
                    .constrainAs(refURL) {
                        top.linkTo(refBody.bottom, margin = 10.dp)
                        start.linkTo(refBody.start)
                        end.linkTo(refBody.end)
                        width = Dimension.fillToConstraints
                    }
                    .sizeIn(
                        maxHeight = 400.dp,
                        maxWidth = 400.dp
                    )
                    .padding(start = 16.dp, end = 16.dp)
            )

            Divider(
                modifier = Modifier
                    .constrainAs(divider2) {
                        // With the 5dp margin and the 10dp padding, the line sits 15dp below the
                        // URL field.
                        top.linkTo(refURL.bottom, margin = 5.dp)
                        width = Dimension.fillToConstraints
                    }
                    .padding(top = 10.dp)
            )

            if (openPreNoticeDialog.value) {
                MyAlertDialog(
                    onDismissRequest = {
                        openPreNoticeDialog.value = false
                    },
                    onConfirmation = {
                        openPreNoticeDialog.value = false
                        if (selectedLookup.value != null && subject.value.isNotEmpty() && body.value.isNotEmpty()) {
                            val requester = AdminNoticeCreateRequest(
                                audiences = selecteAudienceId.value,
                                subjectLine = subject.value,
                                body = body.value,
                                externalURL = externalURL.value,
                            )
                            // The request is skipped only when the last response is a Success
                            // whose result is true, so after a successful create, later
                            // confirmations send nothing. Any other state, including Loading or a
                            // failure, lets the call go out.
                            if ((noticeCreateResponse.value as? Resource.Success)?.result != true) {
                                // rememberCoroutineScope is tied to this composable, so the
                                // launched call is cancelled if NoticeScreen leaves composition.
                                coroutineScope.launch {
                                    viewModel.createNotice(
                                        auideinceId = requester.audiences,
                                        subject = requester.subjectLine,
                                        body = requester.body,
                                        url = requester.externalURL,
                                        isAudiotype = false
                                    )
                                }
                            }
                        }
                    },
                    dialogTitle = "Submit Confirmation",
                    dialogText = "Are you sure to submit notice",
                    icon = Icons.Default.Info
                )
            }

            // A new SubmitPreNoticeAction is built on each recomposition, but it wraps the same
            // remembered MutableState objects, so it reads the values current at click time. The
            // enabled flag below uses the same three checks as the action and the dialog.
            Button(
                onClick = SubmitPreNoticeAction(
                    selectedLookup,
                    context,
                    openPreNoticeDialog,
                    subject,
                    body,
                ),
                modifier = Modifier
                    .constrainAs(refSubmitButton) {
                        // The button takes divider2's horizontal bounds and sits 10dp below it.
                        top.linkTo(divider2.bottom, margin = 10.dp)
                        start.linkTo(divider2.start)
                        end.linkTo(divider2.end)
                        width = Dimension.fillToConstraints
                    }
                    .padding(10.dp)
                    .animateContentSize(),
                enabled = selectedLookup.value != null &&
                        subject.value.isNotEmpty() &&
                        body.value.isNotEmpty(),
                colors = ButtonDefaults.buttonColors(
                    disabledBackgroundColor = Color.Gray,
                    disabledContentColor = Color.LightGray
                )
            ) {
                // A nested layout places the icon at the start, the label 50dp after the icon and
                // 50dp before the end, and the loader after the label.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    val (refIcon, refText, refLoader) = createRefs()
                    Icon(Icons.Default.ArrowCircleUp, contentDescription = "",
                        tint = MaterialTheme.colors.onSurface,
                        modifier = Modifier
                            .constrainAs(refIcon) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                    )
                    Text(
                        text = "Submit",
                        color = MaterialTheme.colors.onSurface,
                        modifier = Modifier
                            .constrainAs(refText) {
                                start.linkTo(refIcon.end, margin = 50.dp)
                                end.linkTo(parent.end, margin = 50.dp)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                    )
                    // The spinner is shown only while noticeCreateResponse is Loading, and it
                    // animates in and out as that state changes.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = noticeCreateResponse.value is Resource.Loading,
                        modifier = Modifier
                            .constrainAs(refLoader) {
                                start.linkTo(refText.end)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                            .padding(end = 20.dp)
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}
