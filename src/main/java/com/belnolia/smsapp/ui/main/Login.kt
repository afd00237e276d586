/*
 * Renders a login form and runs sign-in in two stages: the Login button asks the view model to
 * check the trimmed credentials, and when that check succeeds the screen asks it to generate an
 * OTP for the same user ID. Each stage is read from a view model state flow as a Resource. Loading
 * shows a centered spinner, and Failure writes a message into the text under the forgot-password
 * link. OTP success hands off to redirectToOTPValidation, which navigates to the OTP route. The
 * input and error text are held with remember, so they are not kept across configuration changes.
 */
package com.belnolia.smsapp.ui.main

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.AuthAppScreen
import com.belnolia.smsapp.ui.theme.spacing
import org.json.JSONObject

@Composable
fun LoginScreen(viewModel: AuthViewModel, navController: NavController) {

    // Read here during composition because the keyboard's onDone callback runs later, outside
    // composition, where composition locals cannot be read.
    val localFocusManager = LocalFocusManager.current
    // Captured for the same reason: the Button's onClick lambda needs a Context for the Toast but
    // cannot read LocalContext itself.
    val contextForToast = LocalContext.current

    //Input field states
    val (userId, setUserId) = remember { mutableStateOf("") }
    val (password, setPassword) = remember { mutableStateOf("") }

    //Api Response Text Displayed below forgot password
    val (apiResponse, setApiResponse) = remember { mutableStateOf("") }


    //Result of validating the user by credentials
    val userValidationByCred by viewModel.userValidationByCred.collectAsState()

    //OTP generation status
    val generateOtpResult by viewModel.generateOTP.collectAsState()

    // The createRefs destructuring discards three slots with underscores. The single
    // circularProgress ref is shared by the spinners of both stages below.
    ConstraintLayout(
        Modifier.fillMaxSize()
    ) {
        //Get ConstraintLayout References
        val (header, loginTooltipRef, userIdRef, passwordRef, loginButton, forgotPasswordRef,
            apiResponseRef, _, _, _, circularProgress
        ) = createRefs()

        val spacing = MaterialTheme.spacing

        //Display the auth header at the top
        Box(
            Modifier
                .constrainAs(header) {
                    top.linkTo(parent.top, margin = spacing.xLarge)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The box stretches between the parent edges, and wrapContentSize then centers
                    // the header inside that width.
                    width = Dimension.fillToConstraints
                }
                .wrapContentSize()
        ) {
            AuthHeader()
        }

        Text(
            //localized string
            text = stringResource(id = R.string.login_tooltip),
            modifier = Modifier.constrainAs(loginTooltipRef) {
                top.linkTo(header.bottom, margin = spacing.large)
                start.linkTo(parent.start, margin = spacing.xLarge)
                end.linkTo(parent.end, margin = spacing.xLarge)
                bottom.linkTo(userIdRef.top, margin = spacing.large)
            },
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )

        //Display UserID input field
        TextField(
            value = userId,
            modifier = Modifier.constrainAs(userIdRef) {
                // The User ID field is placed below the tooltip, so the tooltip and its margins
                // always fit between the header and the field.
                top.linkTo(loginTooltipRef.bottom, margin = spacing.large)
                start.linkTo(parent.start, margin = spacing.large)
                end.linkTo(parent.end, margin = spacing.large)
                // The input fields and the button all fill their width between margins. The fields
                // use large margins and the button uses xLarge, so the button is narrower than the
                // fields.
                width = Dimension.fillToConstraints
            },
            onValueChange = { value -> setUserId(value) },
            label = { Text(text = "User ID") },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None, autoCorrect = false,
                keyboardType = KeyboardType.Email, imeAction = ImeAction.Next
            )
        )

        TextField(
            value = password,
            modifier = Modifier.constrainAs(passwordRef) {
                top.linkTo(userIdRef.bottom, margin = spacing.medium)
                start.linkTo(parent.start, margin = spacing.large)
                end.linkTo(parent.end, margin = spacing.large)
                width = Dimension.fillToConstraints
            },
            onValueChange = { value -> setPassword(value) },
            label = { Text(text = "Password") },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None, autoCorrect = false,
                keyboardType = KeyboardType.Password, imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                localFocusManager.clearFocus()
            })
        )

        //Display Login ui Button
        Button(
            onClick = {
                if (userId.trim().isNotEmpty() && password.trim().isNotEmpty()) {
                    // Only trimmed values are sent; the field text itself keeps its spaces. The
                    // same trimmed userId later goes to generateOTP and into the OTP route, so all
                    // three stay in agreement.
                    viewModel.userValidationbyCred(userId.trim(), password.trim())
                } else {
                    // Whitespace-only input counts as empty after trim, so a password of "   "
                    // shows this toast and makes no view model call.
                    Toast.makeText(
                        contextForToast,
                        "Enter Valid UserID and Password",
                        Toast.LENGTH_LONG
                    ).show()
                }
            },
            modifier = Modifier.constrainAs(loginButton) {
                top.linkTo(passwordRef.bottom, margin = spacing.large)
                end.linkTo(parent.end, margin = spacing.xLarge)
                start.linkTo(parent.start, margin = spacing.xLarge)
                width = Dimension.fillToConstraints
            }
        ) {
            Text("Login")
        }

        //Display forgot password hyperlink
        Text(
            stringResource(R.string.forgot_password),
            modifier = Modifier
                .constrainAs(forgotPasswordRef) {
                    top.linkTo(loginButton.bottom, margin = spacing.medium)
                    start.linkTo(parent.start, margin = spacing.xLarge)
                    end.linkTo(parent.end, margin = spacing.xLarge)
                }
                .clickable {
                    /*Remove login screen from the backstack when clicking 'Forgot Password' text*/
                    navController.navigate(AuthAppScreen.Auth.ValidateUser.route) {
                        popUpTo(AuthAppScreen.Auth.Login.route) {
                            inclusive = true
                        }
                    }
                },
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )

        // Starts as an empty string, so nothing shows until a failure. Only the failure branches
        // below set this text, so a message stays visible until another failure replaces it.
        Text(
            text = apiResponse,
            modifier = Modifier.constrainAs(apiResponseRef) {
                top.linkTo(forgotPasswordRef.bottom, margin = spacing.medium)
                start.linkTo(parent.start, margin = spacing.xLarge)
                end.linkTo(parent.end, margin = spacing.xLarge)
            },
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )

        // This block runs on every recomposition while the flow holds a value. The Failure branch
        // therefore calls setApiResponse during composition; writing an equal string again does
        // not invalidate, because mutableStateOf compares values structurally by default.
        userValidationByCred?.let { userValidationResult ->   /*   Checking if user is registered    */
            when (userValidationResult) {
                is Resource.Failure -> {
                    /* Store error in a string and display it below forgot password text */
                    try {
                        // Expects an error body such as {"details":"User not found"} and shows
                        // "User not found". If the body is not JSON or lacks the "details" key,
                        // JSONObject or getString throws and the catch shows the raw body instead,
                        // for example "Server error" as is.
                        setApiResponse(JSONObject(userValidationResult.errorMsgBody).getString("details"))
                    } catch (e: Exception) { //json structure mismatch
                        setApiResponse(userValidationResult.errorMsgBody)
                    }
                }
                Resource.Loading -> {
                    // All four sides are linked to the parent, so the spinner sits in the center.
                    // It is declared after the form, so it is drawn over it.
                    CircularProgressIndicator(modifier = Modifier.constrainAs(circularProgress) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    })
                }

                is Resource.Success -> {
                    //User is valid, now generate the OTP
                    LaunchedEffect(key1 = Unit) {
                        // userId is read when the effect starts, so it uses the field's value at
                        // the moment validation succeeded.
                        viewModel.generateOTP(userId.trim())
                    }
                }
            }
        }

        // This second stage only holds a value after generateOTP has been called above. Both
        // stages write the same apiResponse text, so the failure composed last is the one
        // displayed.
        generateOtpResult?.let { otpResult ->
            when (otpResult) {
                is Resource.Failure -> {
                    /* Store error in a string and display it below the forgot password text */
                    try {
                        setApiResponse(JSONObject(otpResult.errorMsgBody).getString("details"))
                    } catch (e: Exception) { //json structure mismatch
                        setApiResponse(otpResult.errorMsgBody)
                    }
                }
                Resource.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.constrainAs(circularProgress) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    })
                }

                is Resource.Success -> { // Successfully sent otp
                    // The details field of the OTP result is passed on as the destination the code
                    // was sent to, and it becomes part of the route path.
                    redirectToOTPValidation(navController, userId.trim(), otpResult.result.details)
                }
            }
        }
    }
}

/**
 * Emits no UI. It exists so the navigation runs as a side effect from inside composition, where
 * the Success branch above calls it.
 */
@Composable
fun redirectToOTPValidation(navController: NavController, userid: String, otpSentto: String) {
    // Navigation happens once per OTP sent: the flag is saved with this screen's back-stack entry,
    // so coming back from the OTP screen while the result still stands does not open it again.
    var navigated by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(key1 = Unit) {
        // Builds the route by string interpolation. For example, userid "abc" and otpSentto "xyz"
        // give the route "validateotp/abc/xyz".
        if (!navigated) navController.navigate("validateotp/$userid/$otpSentto")
        // Set after the navigate call, so any later launch of this effect skips navigation while
        // the saved flag stays true.
        navigated = true
    }
}
