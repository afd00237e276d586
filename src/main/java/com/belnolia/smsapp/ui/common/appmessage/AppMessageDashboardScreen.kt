/*
 * Shows a paged list of app messages in a bottom-anchored list, with a compose bar pinned under it
 * for typing or dictating a new message and sending it. The list is driven entirely by the view
 * model's appMessageState: each composition of the last row asks for the next page, and
 * pull-to-refresh calls refreshPage. Send builds an AppMessageItem from the shared msg state,
 * which the text field, the SpeechToText overlay and the SpeechRecognizer callbacks all write. The
 * screen then watches createAppMessageResult and shows a dialog, an error, or a navigation to the
 * new message's detail screen. The callFrom value picks the admin or employee route set for both
 * kinds of navigation.
 */
package com.belnolia.smsapp.ui.common.appmessage

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.SpeechToText
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppMessageDashboardScreen(viewModel:AppMessageViewModel, navController: NavController,callFrom:Int) {
    AppTheme {
        // While true, the SpeechToText composable is in the tree; its callback sets it back to
        // false, which removes it again.
        var isSearchClick by remember {
            mutableStateOf(false)
        }
        // Single source of the compose text: typing, SpeechToText results and recognizer callbacks
        // all overwrite it, and Send reads it.
        var msg by remember {
            mutableStateOf("")
        }

        // Box stacks the full-size list and the bottom-aligned input Column, so the input bar
        // overlays the lower part of the list rather than pushing it up.
        Box(
            modifier =Modifier.fillMaxSize()
                )
        {
            // The refreshing flag is read from viewModel.isRefreshing on each composition, so the
            // spinner follows whatever refreshPage does to that flag.
            val pullRefreshState =
                rememberPullRefreshState(viewModel.isRefreshing.value, { viewModel.refreshPage() })

            LazyColumn(
                modifier =Modifier.fillMaxSize()
                    .pullRefresh(pullRefreshState),
                reverseLayout = true,
            ) {
                item {
                }

                // Paging check example: with 20 items loaded, composing index 19 calls
                // getNextPageItems, but only if endReached and isLoading are both false, which
                // keeps one scroll from firing repeated requests.
                items(count = viewModel.appMessageState.items.size) {
                    val item = viewModel.appMessageState.items[it]
                    // Load the next page once the last item is shown
                    if ((it >= viewModel.appMessageState.items.size - 1) && !viewModel.appMessageState.endReached && !viewModel.appMessageState.isLoading) {
                        viewModel.getNextPageItems()
                    }
                    AppMessageCommonCard(
                        item,
                        viewModel,
                        onClick = {
                            if (callFrom==3)
                                navController.navigate(
                                    AdminAppScreen.AppMessage.MessageDetail.route + "/" + item.id
                                )
                            else if(callFrom==2)
                                navController.navigate(
                                    EmployeeAppScreen.AppMessage.MessageDetail.route + "/" + item.id
                                )
                        }
                    )
                }
                item {

                    // Shown only when nothing is loaded and no load is running, so it can appear
                    // together with the error row below.
                    if (viewModel.appMessageState.items.isEmpty() && !viewModel.appMessageState.isLoading) {
                        onAPIFailed(
                            "No Data available at this time",
                            false
                        )
                    }
                }
                item {
                    // The 200dp spacer is placed before the progress bar inside the same row, so
                    // the bar is not flush with the neighbouring content.
                    if (viewModel.appMessageState.isLoading) {
                        Spacer(Modifier.height(200.dp))
                        FullScreenProgressbar()
                    }
                }
                item {
                    if (viewModel.appMessageState.error != null) {
                        // Errors whose text contains "204" are not reported as failures; for
                        // those, only the empty-list message above appears, if the list is empty.
                        if (!viewModel.appMessageState.error!!
                                .contains("204")
                        )
                            onAPIFailed(
                                "Try Again Later..."
                            )
                    }
                }
            }
            //Progress bar to load data form server
            PullRefreshIndicator(
                viewModel.isRefreshing.value,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )

            // imePadding lifts the compose bar above the on-screen keyboard, and the Column is
            // aligned to the bottom of the Box.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .imePadding()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            )
            {
                HorizontalDivider(
                    color = Color(0xFFE0E0E0)
                )
                // Bottom alignment keeps the round Send button level with the bottom of the text
                // field as the field grows toward its 4-line limit.
                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(horizontal = 5.dp)
                        .fillMaxWidth().padding(vertical = 5.dp)
                        .padding(bottom = 2.dp).imePadding(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                )
                {
                    // This is the only weighted child in the row, so it takes all the width left
                    // after the 5dp spacer and the 55dp button.
                    Card(
                        modifier = Modifier
                            .weight(.8f),
                        shape = RoundedCornerShape(5.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) {

                        val context = LocalContext.current
                        // Keyed on context: a new recognizer is created only when the context
                        // changes, and the DisposableEffect below destroys the old one on that
                        // change or when this card leaves composition.
                        val speechRecognizer = remember(context) {
                            SpeechRecognizer.createSpeechRecognizer(context)
                        }
                        DisposableEffect(speechRecognizer) {
                            onDispose { speechRecognizer.destroy() }
                        }
                        // Rebuilt on every recomposition; it asks for free-form speech
                        // recognition.
                        val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        recognizerIntent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        // Holds the latest recognizer text as a TextFieldValue; its text is copied
                        // into msg, which is what the field shows.
                        val speechTextState = remember {
                            mutableStateOf(TextFieldValue())
                        }
                        // Once RECORD_AUDIO is granted, the result callback starts listening on
                        // the remembered recognizer with recognizerIntent.
                        val speechRecognitionLauncher = rememberLauncherForActivityResult(
                            ActivityResultContracts.RequestPermission()
                        ) { isGranted ->
                            if (isGranted) {
                                speechRecognizer.startListening(recognizerIntent)
                            }
                        }
                        TextField(
                            value = msg,
                            onValueChange = {
                                msg = it
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusable(enabled = true),
                            placeholder = {
                                Text(text = "Type message for school")
                            },
                            trailingIcon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_mic),
                                    contentDescription = "",
                                    modifier = Modifier.clickable {
                                        // Both branches of this permission check set
                                        // isSearchClick, so a mic tap shows SpeechToText whatever
                                        // the current RECORD_AUDIO state.
                                        if (context.checkSelfPermission(
                                                Manifest.permission.RECORD_AUDIO
                                            ) == PackageManager.PERMISSION_GRANTED
                                        )
                                            isSearchClick = true
                                        else
                                            isSearchClick = true
                                    }
                                )
                            },
                            maxLines = 4,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.White,
                                unfocusedContainerColor = Color.White,
                                focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent
                            ),

                            shape = RoundedCornerShape(5.dp)
                        )
                        if (isSearchClick) {
                            // The recognized query replaces any typed text; it is not appended.
                            SpeechToText { query ->
                                msg = query // Update the local state
                                isSearchClick = false
                            }
                        }
                        // Called on every recomposition, so each pass replaces the recognizer's
                        // listener with a new object that captures the current msg setter.
                        speechRecognizer.setRecognitionListener(object :
                            RecognitionListener {
                            override fun onResults(results: Bundle?) {
                                // Only the first candidate in RESULTS_RECOGNITION is used; a null
                                // bundle or an empty list leaves msg unchanged.
                                val resultList =
                                    results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                                if (!resultList.isNullOrEmpty()) {
                                    speechTextState.value = TextFieldValue(resultList[0])
                                    msg = speechTextState.value.text
                                }
                            }

                            // Partial results go through the same path as final ones, so msg is
                            // overwritten step by step while speech is still coming in.
                            override fun onPartialResults(partialResults: Bundle?) {
                                val resultList =
                                    partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                                if (!resultList.isNullOrEmpty()) {
                                    speechTextState.value = TextFieldValue(resultList[0])
                                    msg = speechTextState.value.text
                                }
                            }

                            // The remaining callbacks are empty; errors and the end of speech
                            // change no state here.
                            override fun onReadyForSpeech(params: Bundle?) {}
                            override fun onBeginningOfSpeech() {}
                            override fun onRmsChanged(rmsdB: Float) {}
                            override fun onBufferReceived(buffer: ByteArray?) {}
                            override fun onEndOfSpeech() {}
                            override fun onError(error: Int) {}
                            override fun onEvent(eventType: Int, params: Bundle?) {}

                        })
                    }
                    Spacer(modifier = Modifier.width(5.dp))
                    // Sending needs any non-empty msg, so whitespace alone still counts; subject
                    // carries the text, the author name comes from the session's username, and
                    // replies are turned off.
                    Card(
                        onClick = {
                            if(msg.isNotEmpty()) {
                                // msg is not cleared here, so the typed text stays in the field
                                // after sending. It becomes the new message's title.
                                viewModel.sendMessage(
                                    item = AppMessageItem(
                                        subject = msg,
                                        composedbyname = viewModel.userSessionData.username,
                                        messageby = "Message from School",
                                        isreplyenable = false
                                    )
                                )
                            }
                        },
                        modifier = Modifier
                            .size(55.dp),
                        shape = CircleShape,
                        colors = CardDefaults
                            .cardColors(containerColor = mainColor),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_mic),
                            contentDescription = ""
                        )
                    }
                }
            }

            // Result of sending a message: opens the message detail on success
            viewModel.createAppMessageResult.collectAsState().value.let {
                // Read through collectAsState, so this block recomposes on each new Resource; the
                // Failure and Loading branches show their UI for as long as the state stays in
                // that branch.
                when (it) {
                    is Resource.Failure -> {
                        onAPIFailed(it.errorMsgBody)
                    }

                    is Resource.Success -> {
                        // A constant key means the block runs once each time the Success branch
                        // enters composition, not on every recomposition of it.
                        LaunchedEffect(true) {
                            if (callFrom==3)
                                // it.result is appended to the detail route the same way as a
                                // tapped row's id, picked by callFrom 3 or 2.
                                navController.navigate(
                                    AdminAppScreen.AppMessage.MessageDetail.route + "/" + it.result
                                )
                            else if(callFrom==2)
                                navController.navigate(
                                    EmployeeAppScreen.AppMessage.MessageDetail.route + "/" + it.result
                                )
                            // After navigating, the result is reset and then the list is reloaded,
                            // so the new message appears when the user comes back to this screen.
                            viewModel.resetCreateAppMessageResult()
                            viewModel.refreshPage()
                        }
                    }

                    is Resource.Loading -> {
                        // Shown while the send request is in progress; it cannot be dismissed by
                        // the user.
                        ProgressDialogNonCancelable()
                    }

                    else -> {}
                }
            }
        }
    }
}
