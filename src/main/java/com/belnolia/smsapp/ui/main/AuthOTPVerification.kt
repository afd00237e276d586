/*
 * Shows the OTP entry screen and drives OTP login through the shared AuthViewModel. Each edit of
 * the code field calls the login with the current text. The screen then reacts to several
 * view-model state flows: the login-process flow shows a blocking dialog, the validation flow
 * shows errors, the OTP-generation flow updates the status line, and the user-metadata flow
 * triggers navigation. A timer is started once on entry and drives the resend label, and both back
 * actions reset the login process before popping.
 */
package com.belnolia.smsapp.ui.main

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.theme.AppTheme
import org.json.JSONObject

@Composable
fun ValidateOTP(authViewModel: AuthViewModel, navController: NavController, userID: String, otpSentTo: String?) {
    // Seeded with the destination passed in; when that is null, the status line falls back to the
    // string resource. A successful OTP generation later replaces it with the server's details
    // text.
    val otpStatusFromServer = remember { mutableStateOf(otpSentTo) }
    // Holds the error text shown in red under the code field. It starts empty, so nothing visible
    // appears until a validation or OTP-generation failure sets it. Being local state, it keeps
    // its message after the view model is reset.
    val apiResponse = remember { mutableStateOf("") }
    val context = LocalContext.current
    // Collected outside AppTheme, unlike the other flows, but it is read only in the Box further
    // down.
    val userValidationByOTP = authViewModel.userValidationForLogin.collectAsState()

    AppTheme {
        val otp = remember { mutableStateOf("") }
        val timerValue = authViewModel.timerValue.collectAsState()
        val userLoginProcess = authViewModel.userLoginProcess.collectAsState()

        // This dialog stays up only while the login-process flow is Loading. Its empty
        // onDismissRequest means neither a back press nor an outside tap can close it.
        if (userLoginProcess.value is Resource.Loading) {
            Dialog(onDismissRequest = {}) {
                Card(shape = RoundedCornerShape(5.dp)) {
                    Row(Modifier.background(White), verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.loadingless
                            ),
                            contentDescription = "",
                            modifier = Modifier.size(115.dp)
                        )
                        Text(
                            text = "Please wait...",
                            Modifier.padding(25.dp),
                            fontFamily = FontFamily(Font(R.font.poppins_regular)),
                            color = Black,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
        // Keyed on Unit, so startTimer runs once when the screen enters composition, not on every
        // recomposition caused by the timer ticking.
        LaunchedEffect(key1 = Unit, block = {
            authViewModel.startTimer()
        })

        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                TopAppBar(
                    title = { Text("Enter OTP", fontFamily = FontFamily(Font(R.font.poppins_regular)),) },
                    navigationIcon = {
                        IconButton(onClick = {
                            authViewModel.resetUserLoginProcess()
                            (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                        }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
                        }
                    },
                    backgroundColor = White
                )
                Spacer(modifier = Modifier.height(30.dp))
                Text(
                    text = otpStatusFromServer.value ?: stringResource(id = R.string.otp_tooltip),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(40.dp))
                // Each edit sends the whole current text to the OTP login, so every
                // intermediate value is sent too, not just the finished code.
                BasicTextField(value = otp.value, modifier = Modifier.fillMaxWidth(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword), onValueChange = {
                    otp.value = it
                    authViewModel.userLoginV3(userID, otp.value, "OTP")
                }, decorationBox = {
                    Text(
                        text = otp.value,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineSmall
                    )
                })

                val resendSMSOnClick = {}
                Text(
                    text = apiResponse.value,
                    modifier = Modifier.padding(top = 25.dp),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                    style= MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = "Check text messages for your OTP",
                    modifier = Modifier.padding(top = 25.dp),
                    color = Color(0xFF3A72CD),
                    style= MaterialTheme.typography.titleSmall
                )

                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "Didn't get the OTP ?", style= MaterialTheme.typography.titleSmall)
                    // The label reads from the timer. For example, a value of 42 gives "Resend SMS
                    // in 42s" in gray, while 0 gives "Resend " in blue.
                    Text(text = "Resend ${if (timerValue.value != 0) "SMS in ${timerValue.value}s" else ""}",
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .clickable {
                                resendSMSOnClick()
                            },
                        color = if (timerValue.value == 0) Color(0xFF3A72CD) else Color.Gray,
                        style= MaterialTheme.typography.titleSmall
                    )
                }
            }

            // Read from the validation flow collected at the top. The branches run during
            // composition, so they are evaluated again on every recomposition while the value
            // stays the same.
            when (val validateOTPForLogin = userValidationByOTP.value) {
                is Resource.Failure -> {
                    try {
                        // The error body is tried as JSON and its "details" field is used. For
                        // example, {"details":"Invalid OTP"} shows "Invalid OTP". A body that is
                        // not JSON, or has no "details" key, throws, and the raw body is shown
                        // instead.
                        val responseFailedMsg = JSONObject(validateOTPForLogin.errorMsgBody)
                        apiResponse.value = responseFailedMsg.getString("details")
                    } catch (e: Exception) {
                        apiResponse.value = validateOTPForLogin.errorMsgBody
                    }
                    // Both resets happen after the message has been copied into apiResponse, so
                    // the text stays on screen whatever the reset does to the view-model state.
                    authViewModel.resetUserLoginProcess()
                    authViewModel.resetUserMetaData()
                }

                is Resource.Loading -> {
                    // Shown while the validation flow is Loading; the login-process flow above can
                    // open its own dialog at the same time.
                    FullScreenProgressbar()
                }

                else -> {

                }
            }

            // Collected inline, so its state subscription is tied to this position in the
            // composition. On Failure, the effect is keyed on true, so the error text and toast
            // are set only once while that branch stays composed.
            when (val otpResource = authViewModel.generateOTP.collectAsState().value) {
                is Resource.Failure -> LaunchedEffect(key1 = true, block = {
                    apiResponse.value = otpResource.errorMsgBody
                    Toast.makeText(
                        context, otpResource.errorMsgBody, Toast.LENGTH_SHORT
                    ).show()
                })

                is Resource.Loading -> ProgressDialogNonCancelable()

                is Resource.Success -> {
                    // Writing state during composition triggers another recomposition. Because
                    // this branch is still Success then, it writes the same details again, and the
                    // toast's effect does not restart.
                    otpStatusFromServer.value = otpResource.result.details
                    ComposeToast(otpResource.result.details)
                }

                // The generation flow's value is nullable, and null means no OTP request has been
                // made yet, so nothing is drawn.
                null -> {}
            }

            // The Success effect is keyed on Unit, so its navigation runs once while this branch
            // stays composed: several branches open account selection, a single one sets up the
            // session and opens the role's home.
            when (val metaDataResource = authViewModel.userMetaDataV4.collectAsState().value) {
                is Resource.Failure -> onAPIFailed("Please Re-Launch App", true)

                is Resource.Loading -> FullScreenProgressbar()

                is Resource.Success -> LaunchedEffect(Unit) {
                    navigateAfterValidation(metaDataResource, navController, userID, authViewModel)
                }

                null -> {

                }
            }
            // Aligned to the bottom of the Box, so it overlays the column rather than following
            // it. It performs the same reset-then-back sequence as the top bar's icon.
            Text(
                text = "Go back to login window",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 30.dp)
                    .clickable {
                        authViewModel.resetUserLoginProcess()
                        (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                    },
                color = Color(0xFFC84F4F),
                style= MaterialTheme.typography.titleSmall
            )
        }
    }
}


/**
 * Shows a short toast when this call first enters composition. Because the effect is keyed on
 * true, a recomposition with a different str shows no new toast while the call site stays in
 * place.
 */
@Composable
fun ComposeToast(
    str: String
) {
    val context = LocalContext.current
    LaunchedEffect(true) {
        Toast.makeText(
            context, str, Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * Builds the same undismissable "Please wait..." dialog that ValidateOTP draws for its
 * login-process Loading state. Here it is used for the Loading state of OTP generation.
 */
@Composable
fun ProgressDialogNonCancelable() {
    Dialog(onDismissRequest = {}) {
        Card(shape = RoundedCornerShape(5.dp)) {
            Row(
                Modifier.background(White), verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(
                        id = R.drawable.loadingless
                    ), contentDescription = "", modifier = Modifier.size(115.dp)
                )
                Text(
                    text = "Please wait...",
                    Modifier.padding(25.dp),
                    fontFamily = FontFamily(Font(R.font.poppins_regular)),
                    color = Black,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
