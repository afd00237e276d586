/*
 * Builds a Compose screen where the user enters a current password, a new password and a
 * confirmation, asks the view model to reset the password, and shows the outcome.
 * PasswordUpdateScreen keeps all form state locally: the three inputs, their visibility toggles,
 * the last rule check from validatePassword, and a status message with its color. The button is
 * enabled only when every input is filled, the new password passes validatePassword and the
 * confirmation equals it. Pressing it calls viewModel.resetPassword, and the screen then reacts to
 * resetPassResult with a progress dialog, a failure handler or the returned message.
 * TextFieldPassword is a separate password field that keeps its own text and reports each edit to
 * its caller.
 */
package com.belnolia.smsapp.ui.common.passwordupdate

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.user.ResetPassPayload
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.MainColor
import com.belnolia.smsapp.ui.theme.RedCol

/**
 * Draws the reset form inside AppTheme. All form state is held in remember blocks here, so it
 * lives only as long as this composable stays in the composition.
 */
@Composable
fun PasswordUpdateScreen(viewModel: PasswordUpdateViewModel, navController: NavController, callFrom: Int) {
    AppTheme {
        var password by remember { mutableStateOf("") }
        var passwordVisible by remember { mutableStateOf(false) }
        var newPassword by remember { mutableStateOf("") }
        var newPasswordVisible by remember { mutableStateOf(false) }
        var confirmPassword by remember { mutableStateOf("") }
        var confirmPasswordVisible by remember { mutableStateOf(false) }
        // Holds the pair from the last validatePassword call. It starts as invalid with an empty
        // message, so the button stays disabled until a non-empty new password has been checked.
        var validation by remember { mutableStateOf(Pair(mutableStateOf(false), "")) }
        // Status text from the last Success result. It is shown in color col and stays empty until
        // a result arrives.
        var msg by remember { mutableStateOf("") }
        // Red by default. It is switched to a non-red color only when the server reports success.
        var col by remember { mutableStateOf(RedCol) }

        Column(
            Modifier
                .fillMaxSize()
                .padding(top = 20.dp)
                .verticalScroll(rememberScrollState()),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            Icon(
                painterResource(R.drawable.ic_lock), "", Modifier
                    .size(70.dp)
                    .align(Alignment.CenterHorizontally), tint = MainColor
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = "RESET\nPASSWORD",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MainColor,
                textAlign = TextAlign.Center,

                )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Current Password",
                modifier = Modifier
                    .padding(bottom = 5.dp, start = 25.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.titleSmall
            )
            // Current password field. The eye icon flips passwordVisible, which swaps the masking
            // transformation for plain text.
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .padding(horizontal = 10.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = Color.White,
                    focusedBorderColor = MainColor
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                placeholder = {
                    Text(text = "Password", style = MaterialTheme.typography.bodySmall)
                },
                trailingIcon = {
                    Icon(
                        painter = if (passwordVisible) painterResource(R.drawable.ic_eye) else painterResource(
                            R.drawable.ic_eye_cross
                        ),
                        contentDescription = "",
                        modifier = Modifier.clickable(onClick = { passwordVisible = !passwordVisible }),
                        tint = MainColor
                    )
                },
            )
            Spacer(modifier = Modifier.height(15.dp))

            HorizontalDivider()
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "New Password",
                modifier = Modifier
                    .padding(bottom = 5.dp, start = 25.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.titleSmall
            )

            // The new password uses a card-wrapped BasicTextField with its own eye icon rather
            // than an OutlinedTextField, so its placeholder is drawn by the decorationBox instead
            // of a placeholder slot.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .padding(horizontal = 10.dp),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
                border = BorderStroke(width = 0.5.dp, color = Color.Gray)
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(Color.White), Arrangement.Start, Alignment.CenterVertically
                ) {
                    BasicTextField(
                        value = newPassword,
                        onValueChange = { newPassword = it },
                        textStyle = TextStyle(fontSize = 20.sp),
                        modifier = Modifier
                            .padding(8.dp)
                            .heightIn(min = 30.dp)
                            .weight(1f),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        visualTransformation = if (newPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                        decorationBox = { passwordTF ->
                            if (newPassword.isEmpty()) {
                                // Shown only while newPassword is empty, which mimics the
                                // placeholder of the other two fields.
                                Text("Password",)
                            }
                            passwordTF()
                        }
                    )
                    Icon(
                        if (newPasswordVisible) painterResource(R.drawable.ic_eye) else painterResource(
                            R.drawable.ic_eye_cross
                        ),
                        "",
                        Modifier
                            .clickable(onClick = { newPasswordVisible = !newPasswordVisible })
                            .padding(end = 5.dp), tint = MainColor
                    )
                }
            }

            // Rule messages appear only once the user has typed something, so an untouched field
            // shows no errors.
            if (newPassword.isNotEmpty()) {
                Spacer(modifier = Modifier.height(5.dp))
                // Keyed on newPassword, so the regex checks run again only when the text changes,
                // not on every recomposition. When the field is cleared, this block is skipped and
                // validation keeps its old result. The button still stays off in that case because
                // it also needs a non-empty newPassword.
                validation = remember(newPassword) { validatePassword(newPassword) }
                // Only unmet rules are displayed. For a valid password nothing is shown, even
                // though validatePassword returns a confirmation text.
                if (!validation.first.value) {
                    Text(
                        text = validation.second,
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = RedCol,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            Spacer(Modifier.height(20.dp))
            Text(
                text = "Confirm Password",
                modifier = Modifier
                    .padding(bottom = 5.dp, start = 25.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.titleSmall
            )

            OutlinedTextField(
                value = confirmPassword,
                onValueChange = { confirmPassword = it },
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .padding(horizontal = 10.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = Color.White,
                    focusedBorderColor = MainColor
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                visualTransformation = if (confirmPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                placeholder = {
                    Text(text = "Password", style = MaterialTheme.typography.bodySmall)
                },
                trailingIcon = {
                    Icon(
                        painter = if (confirmPasswordVisible) painterResource(R.drawable.ic_eye) else painterResource(
                            R.drawable.ic_eye_cross
                        ),
                        contentDescription = "",
                        modifier = Modifier.clickable(onClick = { confirmPasswordVisible = !confirmPasswordVisible }),
                        tint = MainColor
                    )
                },
            )

            // The mismatch hint needs both fields to be non-empty. For example, new "Abcd@123"
            // with confirm "Abcd@12" shows it, but an empty confirm field shows nothing.
            if (confirmPassword.isNotEmpty() && newPassword.isNotEmpty() && confirmPassword != newPassword) {
                Text(
                    text = "-> Password does not match",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth(),
                    color = RedCol,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Spacer(Modifier.height(20.dp))

            // A Success result whose details are null sets msg to an empty string, so no message
            // line appears.
            if (msg.isNotEmpty()) {
                Text(
                    text = msg,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    color = col,
                    style = MaterialTheme.typography.bodySmall
                )

                Spacer(Modifier.height(5.dp))

            }
            // The payload carries confirmPassword and the current password. The enabled rule
            // guarantees that confirmPassword equals newPassword at the time of the click. All
            // five conditions must hold; for example, a valid new password with a differing
            // confirmation keeps the button off.
            Button(
                onClick = {
                    viewModel.resetPassword(ResetPassPayload(confirmPassword, password, userid = ""))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                enabled = password.isNotEmpty() && newPassword.isNotEmpty() && confirmPassword.isNotEmpty() && validation.first.value && newPassword == confirmPassword
            ) {
                Text(text = "Update Password")
            }
            // Read here, in composable scope, because LocalContext.current cannot be called inside
            // the LaunchedEffect coroutine where saveSharedPreference needs it.
            val context = LocalContext.current


            // The current value of resetPassResult is read on each recomposition. Failure is
            // passed to onAPIFailed, Loading shows a non-cancelable progress dialog, and any other
            // state draws nothing.
            viewModel.resetPassResult.collectAsState().value.let { state ->
                when (state) {
                    is Resource.Failure -> onAPIFailed(state.errorMsgBody, false)
                    is Resource.Success -> LaunchedEffect(true) {
                        // Runs in a coroutine keyed on the constant true, so these updates happen
                        // once when the Success branch enters composition, not on every
                        // recomposition.
                        val status = state.result.type
                        val message = state.result.details ?: ""
                        // Only a type of exactly "success" counts as success. Any other type,
                        // including null, shows the message in red.
                        if (status == "success") {
                            col = Color(0xff438d00)
                            msg = message
                            // The new password is stored before the fields are cleared below,
                            // because this call reads newPassword. Reversing the order would store
                            // an empty string.
                            saveSharedPreference(context, PF_LOGIN_PASSWORD, newPassword)
                        } else {
                            col = RedCol
                            msg = message
                        }
                        // Clearing all three inputs also disables the button again, since its
                        // enabled rule needs non-empty fields.
                        password = ""
                        newPassword = ""
                        confirmPassword = ""

                    }

                    is Resource.Loading -> ProgressDialogNonCancelable()
                    else -> {}
                }
            }
        }
    }
}


// Returns the validity flag and either a confirmation or the list of unmet rules.
fun validatePassword(password: String): Pair<MutableState<Boolean>, String> {
    // The regex must match the whole string. Its lookaheads require at least one letter, one digit
    // and one of @#$%^&+=, and the character class allows only those characters, with a length of
    // at least 8. For example, "Abcd@123" passes, while "Abcd1234" fails for lack of a special
    // character.
    val isValidPassword = password.matches(
        Regex("(?=.*[a-zA-Z])(?=.*\\d)(?=.*[@#\$%^&+=])[a-zA-Z0-9@#\$%^&+=]{8,}")
    )
    val s: String = if (isValidPassword) {
        "Valid password"
    } else {
        // Each failed rule adds its own line, so the caller can show every problem at once.
        var sPwd = ""
        // Rules are checked independently of the combined regex. For "abc123" the
        // special-character and length lines are added, giving two messages.
        if (!password.matches(Regex(".*[a-zA-Z].*"))) {
            sPwd += "-> Password must contain at least one letter.\n"
        }
        if (!password.matches(Regex(".*\\d.*"))) {
            sPwd += "-> Password must contain at least one digit.\n"
        }
        if (!password.matches(Regex(".*[@#\$%^&+=].*"))) {
            sPwd += "-> Password must contain at least one special character.\n"
        }
        // count() gives the number of UTF-16 chars in the String, which is what the {8,}
        // quantifier in the combined regex also counts.
        if (password.count() < 8) {
            sPwd += "-> Password must have a minimum length of 8 characters.\n"
        }
        // This catches characters outside the allowed set. For example, "Abcd@123 " with a
        // trailing space passes every other rule and gets only this message.
        if (!password.matches(Regex("[a-zA-Z0-9@#\$%^&+=]*"))) {
            sPwd += "-> Password may only contain letters, digits and @#\$%^&+=.\n"
        }
        // trim drops the newline after the last message, so the text does not end with an empty
        // line.
        sPwd.trim()
    }
    // The flag is wrapped in a new MutableState on each call. The screen reads it through
    // validation.first.value.
    return Pair(mutableStateOf(isValidPassword), s)
}

/**
 * A password field with a show/hide toggle that owns its text. tv is seeded from value only on
 * first composition, so later changes to value are ignored. Each edit updates tv and is then
 * passed to onTextChanged.
 */
@Composable
fun TextFieldPassword(
    label: String,
    onTextChanged: (String) -> Unit,
    value: String = "",
    imeAction: ImeAction = ImeAction.Default,
) {
    var tv by remember { mutableStateOf(value) }
    var passwordVisible by remember { mutableStateOf(false) }
    OutlinedTextField(
        value = tv,
        onValueChange = { value -> tv = value; onTextChanged(value) },
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .padding(horizontal = 10.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = Color.White,
            focusedBorderColor = MainColor
        ),
        placeholder = {
            Text(text = label, style = MaterialTheme.typography.bodySmall)
        },
        trailingIcon = {
            Icon(
                painter = painterResource(
                    if (passwordVisible) R.drawable.ic_eye else R.drawable.ic_eye_cross
                ),
                contentDescription = "",
                modifier = Modifier.clickable(onClick = { passwordVisible = !passwordVisible }),
                tint = MainColor
            )
        },
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction
        )
    )
}
