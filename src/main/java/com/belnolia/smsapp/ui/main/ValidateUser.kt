/*
 * Two Compose sign-in screens take a user identifier and react to the results the authentication
 * view model reports. Each screen keeps the typed identifier and an error message in remembered
 * state. Each also collects the view model's userValidationById flow as Compose state, and the OTP
 * screen collects generateOTP as well. The button gets a click handler built from the coroutine
 * scope, the view model, the context and the state holders. Later, Success starts a one-shot
 * effect or a navigation call, Failure turns the error body into the shown message, and Loading
 * shows a progress indicator.
 */
package com.belnolia.smsapp.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing
import org.json.JSONObject

/**
 * Phone-number entry screen. A full-screen Box holds a top-aligned Column of artwork, the error
 * line, the input field and the Continue button. A second Column is pinned to the bottom for the
 * terms text and is drawn over the first where they overlap. The flow result is read on every
 * recomposition by the when block at the end of the top Column.
 */
@Composable
fun ValidateUser(authViewModel: AuthViewModel, navController: NavController) {
    // remember keeps the typed value across recompositions but not across a configuration change.
    // The click and result handlers get the states themselves, so they read and write what is
    // shown.
    val userIdState = remember { mutableStateOf("") }
    // This delegated view uses the same state object, so typing here and writes made by the
    // handlers through userIdState show up in one place.
    var userId by userIdState
    val apiResponseState = remember { mutableStateOf("") }
    var apiResponse by apiResponseState
    // collectAsState subscribes while this composable is in composition. Every new value the view
    // model emits causes a recomposition and runs the when block below again.
    val userValidationByID by authViewModel.userValidationById.collectAsState()
    // This scope is tied to this composition, so coroutines the click handler launches through it
    // are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    AppTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFFEFEFE))
        ) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {

                // The top artwork takes 40% of the available height, so the other controls and the
                // spacers share the lower 60%.
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.4f),
                    painter = painterResource(id = R.drawable.login_home_bg),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                )

                Spacer(modifier = Modifier.height(10.dp))
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp),
                    painter = painterResource(id = R.drawable.belnolia_logo_trademark),
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth,
                )
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The two dividers have equal weight and split the width left over after the
                    // caption, which keeps the caption in the middle.
                    HorizontalDivider(
                        modifier = Modifier.weight(1f)
                    )
                    Text(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        text = "Start your session",
                        color = Color(0xFF6F717D),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    HorizontalDivider(
                        modifier = Modifier.weight(1f)
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                /** API response **/
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This stays empty until the Failure branch or a handler writes to
                    // apiResponseState. An empty string still keeps the row but draws nothing.
                    Text(
                        text = apiResponse,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center,
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()

                        .padding(horizontal = 20.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth(),
                        value = userId,
                        onValueChange = { userId = it },

                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            focusedBorderColor = Color.LightGray,
                            unfocusedBorderColor = Color(0xFF6F717D)
                        ),
                        textStyle = LocalTextStyle.current.copy(
                            fontSize = 20.sp,
                            fontStyle = FontStyle.Normal,
                            textAlign = TextAlign.Center
                        ),
                        placeholder =
                         {
                             Text(
                                text = "Enter your phone number",
                                style = LocalTextStyle.current.copy(
                                    fontSize = 20.sp,
                                    fontStyle = FontStyle.Normal,
                                    textAlign = TextAlign.Center,
                                ),
                                color = Color.LightGray
                            )
                        },
                        singleLine = true,
                    )
                }

                // The onClick handler is built during composition from the current scope, view
                // model, context and state holders, and is built again on each recomposition. The
                // button is disabled while the field is empty: "" has length 0, but a single space
                // already enables it.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()

                        .padding(horizontal = 20.dp, vertical = 15.dp),
                    onClick = ValidateUserAction(coroutineScope, authViewModel, context, apiResponseState, userIdState),
                    enabled = userId.length > 0,
                    shape = RoundedCornerShape(10.dp)
                ) {
                    Text(
                        text = "Continue", color = Color.White,
                        style = LocalTextStyle.current.copy(
                            fontSize = 20.sp,
                            fontStyle = FontStyle.Normal,
                        ),
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))



                // Binding r lets each branch use the smart-cast type. Any value other than the
                // three listed falls to else and adds nothing to the screen.
                when (val r = userValidationByID) {
                    is Resource.Success -> LaunchedEffect(Unit) {
                        // The effect is keyed on Unit, so it runs once when the Success branch
                        // enters composition, and a later Success value does not run it again.
                        ValidationResultHandler(r, navController, apiResponseState, userIdState)()
                    }

                    is Resource.Failure -> {
                        // For example, the body {"details":"Invalid number"} shows Invalid number.
                        // Plain text such as Service unavailable makes the JSONObject constructor
                        // throw, so it is shown as it is. A JSON object without a details key
                        // throws from getString and also falls back to the raw body.
                        r.errorMsgBody.let { it ->
                            apiResponse = try {
                                val jsonObject = JSONObject(it)
                                jsonObject.getString("details")
                            } catch (e: Exception) {
                                it
                            }
                        }
                    }


                    // While loading, FullScreenProgressbar is composed as the last child of the
                    // top Column, after the button's spacer.
                    Resource.Loading -> FullScreenProgressbar()
                    else -> {}
                }
            }

            // align(BottomCenter) works because this Column is a direct child of the Box, and it
            // is placed independently of the upper Column.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp)
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 0.dp),
                    text = "By continuing, you agree to our",
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center
                )
                // This row centres the two link texts and the joining word on one line under the
                // consent sentence.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 0.dp)
                            .clickable { },
                        text = "Terms of Service",
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        modifier = Modifier.padding(horizontal = 5.dp, vertical = 0.dp),
                        text = "and",
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 0.dp)
                            .clickable { },
                        text = "Privacy Policy",
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center
                    )
                }
            }

        }
    }


}

/**
 * Returns true when every character is a Unicode letter or digit. "abc123" gives true and "ab-1"
 * gives false. The empty string gives true because all has nothing to reject.
 */
fun String.isAlphaNumeric(): Boolean {
    return all { it.isLetterOrDigit() }
}


/**
 * OTP request screen laid out with ConstraintLayout. It follows two view model results in turn:
 * the user validation first, then OTP generation. It then navigates onward with the identifier and
 * the returned details.
 */
@Composable
fun ValidateUserWithOtp(authViewModel: AuthViewModel, navController: NavController) {
    val userIdState = remember { mutableStateOf("") }
    var userId by userIdState

    // Unlike userId, no handler gets this message holder, so only the Failure branches below set
    // it.
    var apiResponse by remember { mutableStateOf("") }

    val userValidationByID by authViewModel.userValidationById.collectAsState()


    // This is the second subscription. Its Success result carries the details value that is passed
    // to redirectToOTPValidation.
    val generateOTP by authViewModel.generateOTP.collectAsState()

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Seven references are used for the constraint links, and progressbar is shared by both
        // Loading branches below.
        val (header, tooltip, userIdRef, button, signUp, errorText, progressbar) = createRefs()

        val spacing = MaterialTheme.spacing

        // The header is pinned to the top with the theme's extra-large margin, and both the
        // tooltip and the field are linked to its bottom edge.
        Box(modifier = Modifier
            .constrainAs(header) {
                top.linkTo(parent.top, margin = spacing.extraLarge)
            }
            .wrapContentSize()) {
            AuthHeader()
        }
        // The tooltip is linked above to the header and below to the field, so it is centred
        // vertically in the gap between them.
        Text(
            modifier = Modifier
                .constrainAs(tooltip) {
                    top.linkTo(header.bottom, margin = spacing.medium)
                    bottom.linkTo(userIdRef.top, margin = spacing.medium)
                },
            text = stringResource(R.string.userid_tooltip),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )

        // The field is stretched between the parent's start and end with large margins. Its
        // keyboard options turn off autocorrect and capitalization and show a Done action.
        TextField(
            modifier = Modifier
                .constrainAs(userIdRef) {
                    top.linkTo(header.bottom, margin = spacing.large)
                    start.linkTo(parent.start, margin = spacing.large)
                    end.linkTo(parent.end, margin = spacing.large)
                },
            value = userId,
            onValueChange = { userId = it },
            label = { Text(stringResource(R.string.username)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
        )


        // The button's start and end are matched to the field's, so it sits centred under the
        // field. Its handler from ValidateUserClick gets only the identifier state, not the
        // message.
        Button(
            modifier = Modifier
                .constrainAs(button) {
                    start.linkTo(userIdRef.start)
                    end.linkTo(userIdRef.end)
                    top.linkTo(userIdRef.bottom, margin = spacing.medium)
                },
            onClick = ValidateUserClick(coroutineScope, authViewModel, context, userIdState),
        ) {
            Text(text = "Generate Otp")
        }
        // This text acts as a link: tapping it runs the handler that NavigateToLogin builds for
        // this navController.
        Text(
            modifier = Modifier
                .constrainAs(signUp) {
                    top.linkTo(button.bottom, margin = spacing.extraLarge)
                }
                .clickable(onClick = NavigateToLogin(navController)),
            text = stringResource(R.string.login_usingcred),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center

        )
        // The error line sits below the login link and shows the latest failure text from either
        // flow.
        Text(
            modifier = Modifier
                .constrainAs(errorText) {
                    top.linkTo(signUp.bottom, margin = spacing.extraLarge)
                },
            text = apiResponse,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )

        // On validation Success, a one-shot effect keyed on Unit runs the coroutine that
        // ValidateUserOtpCoroutine builds from the view model and the identifier state.
        when (val r = userValidationByID) {
            is Resource.Success -> LaunchedEffect(Unit) {
                ValidateUserOtpCoroutine(authViewModel, userIdState)()
            }

            is Resource.Failure -> {
                // The message is the details field of a JSON error body, or the raw body when
                // parsing or the key lookup throws.
                apiResponse = try {
                    JSONObject(r.errorMsgBody).getString("details")
                } catch (e: Exception) {
                    r.errorMsgBody
                }
            }

            // The indicator is centred in the whole layout by linking all four sides to the
            // parent.
            Resource.Loading -> CircularProgressIndicator(modifier = Modifier.constrainAs(progressbar){
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })
            else -> {}
        }

        // On Success, redirectToOTPValidation is called directly from composition with the text
        // currently in the field and result.details. If both flows are in Failure in the same
        // pass, this when runs last, so its message replaces the validation message.
        when (val r = generateOTP) {
            is Resource.Success -> redirectToOTPValidation(navController,
                userId, r.result.details)

            is Resource.Failure -> {
                // This uses the same fallback to the raw body when the error is not a JSON object
                // with a details key.
                apiResponse = try {
                    JSONObject(r.errorMsgBody).getString("details")
                } catch (e: Exception) {
                    r.errorMsgBody
                }
            }

            // This uses the same centred placement and the same progressbar reference as the
            // validation spinner above.
            Resource.Loading -> CircularProgressIndicator(modifier = Modifier.constrainAs(progressbar){
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })

            else -> {}
        }


    }


}
