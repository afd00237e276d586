/*
 * Shows a password login screen that can also switch to OTP login. It reads four state flows from
 * AuthViewModel: the login process, the user validation result, OTP generation and the user
 * metadata. Each state is matched against Resource.Loading, Success and Failure to show progress,
 * show an error message or navigate. Tapping login calls userLoginV3. Tapping the OTP button calls
 * generateOTP, and a successful result is handed to redirectToOTPValidation. When the metadata
 * arrives, the number of branches decides whether to open account selection or to call
 * CreateSessionV3. Both exit controls call logout before starting a new AuthActivity.
 */
package com.belnolia.smsapp.ui.main

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.OTP
import com.belnolia.smsapp.ui.AuthAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.startNewActivity
import org.json.JSONObject

@Composable
fun ValidatePassword(
    authViewModel: AuthViewModel,
    navController: NavController,
    userID: String
) {

    // Holds the one error message shown under the password card. It is written by both the OTP
    // failure branch and the validation failure branch, and only the login button clears it, so an
    // OTP error stays until the next login tap.
    var error_message by remember { mutableStateOf("") }
    // Used for the Toast and for startNewActivity in both exit handlers.
    val mContext = LocalContext.current

    val userValidationResponse =
        authViewModel.userValidationForLogin.collectAsState()

    // remember keeps the typed password and the visibility flag across recompositions.
    var password by remember { mutableStateOf("") }
    var visibility by remember { mutableStateOf(false) }
    val generateOTPResponse = authViewModel.generateOTP.collectAsState()


    // The when below only adds UI while the login process is Loading; every other state adds
    // nothing.
    AppTheme {

        // Auth Process Tracker
        when (val auth = authViewModel.userLoginProcess.collectAsState().value) {
            is Resource.Loading ->  Dialog(onDismissRequest = { }) {
            }
            is Resource.Success -> { /* Nothing Todo */ }
            is Resource.Failure -> { /* Nothing Todo */ }
            else -> { /* Response is null, Nothing Todo */ }
        }

        // Children of this Box are stacked, so anything declared after the main Column is drawn
        // above it. This covers the progress indicators from the later when blocks and the bottom
        // text.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {

            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The back arrow does the same as the bottom text: it logs out, then starts
                // AuthActivity.
                TopAppBar(title = {

                }, navigationIcon = {
                    IconButton(onClick = {
                        authViewModel.logout()
                        mContext.startNewActivity(AuthActivity::class.java)
                    }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
                    }
                }, backgroundColor = Color.White)

                Spacer(modifier = Modifier.height(30.dp))

                // Scrolls the icon, greeting, password card and buttons vertically, so the buttons
                // stay reachable when the keyboard takes up space.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 40.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.ic_lock),
                        contentDescription = "",
                        modifier = Modifier
                            .size(70.dp)
                            .align(Alignment.CenterHorizontally),
                        tint = mainColor
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // Greets the user with the raw userID passed to this screen. For example,
                    // "u42" shows "Welcome u42 !".
                    Text(
                        text = "Welcome ${userID} !",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        color = Color(0xFF6F717D),
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(15.dp))

                    // The card takes 95% of the parent's width, and the 10dp horizontal padding is
                    // applied inside that width.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth(0.95f)
                            .padding(horizontal = 10.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        border = BorderStroke(0.5.dp, Color.Gray)
                    ) {
                        // The unfocused border is white on a white field, so the field's outline
                        // shows only while focused. At other times the card's grey 0.5dp border is
                        // the visible frame.
                        val colors = TextFieldDefaults.outlinedTextFieldColors(
                            backgroundColor = Color.White,
                            focusedBorderColor = mainColor,
                            unfocusedBorderColor = Color.White
                        )

                        val pass_options = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        )


                        // Worked out again on each recomposition, so flipping visibility switches
                        // at once between masked dots and plain text.
                        val passwordVisualTransformation =
                            if (visibility) VisualTransformation.None else PasswordVisualTransformation()

                        OutlinedTextField(
                            value = password,
                            onValueChange = { password = it },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = {
                                Text(
                                    text = "Enter Password",
                                    style = MaterialTheme.typography.bodySmall
                                )
                            },
                            leadingIcon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_lock),
                                    contentDescription = "",
                                    tint = mainColor
                                )
                            },
                            trailingIcon = {
                                Icon(painter = painterResource(
                                    id = if (visibility) R.drawable.ic_eye else R.drawable.ic_eye_cross
                                ), contentDescription = "",
                                    modifier = Modifier
                                        .clickable {
                                            // Flipping this state also changes the trailing icon:
                                            // ic_eye shows while the password is visible and
                                            // ic_eye_cross while it is masked.
                                            visibility = !visibility
                                        },
                                    tint = mainColor)
                            },
                            visualTransformation = passwordVisualTransformation,
                            keyboardOptions = pass_options,
                            colors = colors
                        )
                    }

                    Spacer(modifier = Modifier.height(5.dp))
                    // The Text is always composed, even when error_message is empty.
                    Text(text = error_message, modifier = Modifier.padding(top = 2.dp), color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)

                    Spacer(modifier = Modifier.height(5.dp))
                    // Splits the password login above from the OTP button below.
                    DividerWithTextInColumn()
                    Spacer(modifier = Modifier.height(20.dp))

                    // Only asks for an OTP for userID. Navigation happens later, when
                    // generateOTPResponse becomes Success.
                    OutlinedButton(
                        onClick = {
                            authViewModel.generateOTP(userID)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(1.dp, mainColor)
                    ) {
                        Text(text = stringResource(R.string.otp), color = mainColor)
                    }

                    Spacer(modifier = Modifier.height(20.dp))
                    // Clears the old error first, so a message shown after this tap comes from the
                    // new attempt.
                    Button(
                        onClick = {
                            error_message = ""
                            if (password.trim().length > 0 && userID != null) {
                                // Sends the trimmed password with the literal "CRED". For example,
                                // "  abc " is sent as "abc".
                                authViewModel.userLoginV3(userID, password.trim(), "CRED")
                            } else {
                                // A password made only of spaces reaches here. Its untrimmed
                                // length enables the button, but its trimmed length is zero.
                                Toast.makeText(mContext, "Enter Password", Toast.LENGTH_LONG).show()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        enabled = password.length > 0,
                    ) {
                        Text(text = stringResource(R.string.login))
                    }

                    // The OTP flow is handled inside the scrolling column. The error text comes
                    // from the response body, and success moves on to OTP validation.
                    when (generateOTPResponse.value) {
                        is Resource.Failure -> {
                            val result = generateOTPResponse.value as Resource.Failure
                            try {
                                // Parses the body as JSON and shows its "details" field. For
                                // example, {"details":"User blocked"} shows "User blocked".
                                val strError = JSONObject(result.errorMsgBody)
                                error_message = strError.getString("details")
                            }catch (e:Exception) {
                                // Falls back to the raw body if it is not JSON or has no "details"
                                // key. For example, a plain "timeout" body shows "timeout".
                                error_message = result.errorMsgBody
                            }
                        }
                        is Resource.Loading -> {
                            FullScreenProgressbar()
                        }
                        is Resource.Success -> {
                           // Passes the details field of the OTP result on as the destination the
                           // OTP was sent to. This call runs from composition, so it runs again on
                           // every recomposition while the state stays Success.
                           redirectToOTPValidation(navController = navController, userid = userID, otpSentto = (generateOTPResponse.value as Resource.Success<OTP>).result.details)


                        }
                        else -> {
                            // Nothing to Here
                        }
                    }
                }

            }

            // Matched in the Box rather than the Column, so its progress indicator is stacked
            // above the form.
            when (userValidationResponse.value) {
                is Resource.Failure -> {
                    val result = userValidationResponse.value as Resource.Failure
                    try {
                        val strError = JSONObject(result.errorMsgBody)
                        // Uses the same "details" extraction as the OTP failure path.
                        error_message = strError.getString("details")
                    } catch (e:Exception) {
                        error_message = result.errorMsgBody
                    }
                    // Both resets are called from composition, after error_message has been set
                    // from this failure.
                    authViewModel.resetUserLoginProcess()
                    authViewModel.resetUserMetaData()
                }
                is Resource.Loading -> {
                    // Shown while the validation result is Loading, which is separate from the
                    // empty Dialog shown while the login process is Loading.
                    FullScreenProgressbar()
                }
                is Resource.Success -> {

                }
                else -> {
                    // Nothing to Here
                }
            }

            // Fetching user MetaData
            when (val token = authViewModel.userMetaDataV4.collectAsState().value) {
                is Resource.Failure -> {
                    // Any metadata failure goes to onAPIFailed with a fixed relaunch message and
                    // true. The error body is not examined.
                    onAPIFailed("Please Re-Launch App", true)
                }
                is Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    // The branch details, login name and their nested session and shift lists all
                    // come from this Success payload.
                    val result = token.result
                    // With the key Unit, the effect runs once while this Success branch stays
                    // composed. It does not run again on recomposition, but it starts again if the
                    // state leaves Success and later returns to it.
                    LaunchedEffect(key1 = Unit) {
                        // More than one branch goes to account selection; exactly one with at
                        // least one session and one shift creates the session directly; otherwise
                        // the user is left on this screen.
                        if (result.branchdetails.size > 1) {
                            // The userID is added as a path segment. For example, "u42" gives the
                            // SelectAccount route followed by "/u42".
                            navController.navigate(
                                AuthAppScreen.Auth.SelectAccount.route + "/${userID}"
                            ) {
                                // Pops the back stack up to and including the ValidateOTP entry.
                                popUpTo(AuthAppScreen.Auth.ValidateOTP.route) {
                                    inclusive = true
                                }
                            }
                        } else if (result.branchdetails.size == 1 &&
                            result.branchdetails[0].sessiondetails.isNotEmpty() &&
                            result.branchdetails[0].shiftdetails.isNotEmpty()
                        ) {
                            // With a single branch, its first session and first shift are used,
                            // and userID is used both for the session and for the FCM token.
                            authViewModel.CreateSessionV3(
                                schoolId = result.branchdetails[0].webappid,
                                sessionId = result.branchdetails[0].sessiondetails[0].webappid,
                                shiftId = result.branchdetails[0].shiftdetails[0].webappid,
                                schoolName = result.branchdetails[0].name,
                                loggedInUserName = result.loginusername,
                                shiftName = result.branchdetails[0].shiftdetails[0].shifttypename,
                                sessionName = result.branchdetails[0].sessiondetails[0].sessionname,
                                userId = userID,
                                fcmTokenUserId = userID
                            )
                        }
                    }


                }
                else -> {
                }
            }


            // Aligned to the bottom centre of the Box, so it sits over the lower part of the form
            // and does not scroll with it.
            Text(
                text = "Go back to login window",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 30.dp)
                    .clickable {
                        // Logs out before starting a new AuthActivity, the same order the top
                        // bar's back arrow uses.
                        authViewModel.logout()
                        mContext.startNewActivity(AuthActivity::class.java)
                    },
                color = Color(0xFFC84F4F),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }

}

/**
 * Draws a horizontal rule, then the centred text "or continue with OTP", then a second rule. It is
 * used between the password login and the OTP button.
 */
@Composable
fun DividerWithTextInColumn() {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically // Vertically center the divider and text
    ) {
        // The two dividers each have weight 1f, so they split the width left after the text
        // equally. For example, on a 300dp wide row with 40dp of side padding and a 120dp wide
        // text, each divider gets 70dp.
        HorizontalDivider(
            modifier = Modifier.weight(1f),
        )
        Text(
            text = "or continue with OTP",
            modifier = Modifier.padding(horizontal = 10.dp),
            color = Color(0xFF6F717D),
            style = MaterialTheme.typography.bodySmall
        )
        HorizontalDivider(
            modifier = Modifier.weight(1f),
        )
    }
}
