/*
 * A Compose screen where a user types a four-digit pass code and submits it through
 * QRAttendanceHomeViewModel.verifyPasscode. The screen collects three view-model flows: stored
 * user info, a user validation result and the verification response. The stored info is copied
 * into a remembered userInfo whose role is compared with the validated role. A mismatch or a
 * deactivated flag logs the user out and starts AuthActivity, and a differing latest version shows
 * AppUpdateDialog. The code and errorMessage states survive recomposition and are cleared once
 * verification succeeds, after which the screen pops itself off the back stack.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.ui.common.AppUpdateDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.MainColor
import com.belnolia.smsapp.ui.theme.RedCol
import com.belnolia.smsapp.ui.utils.startNewActivity
import java.util.Locale
import org.json.JSONObject

/**
 * The view model supplies every flow and action, and navController is used only to leave the
 * screen after a successful verification.
 */
@Composable
fun VerificationScreen(
    viewModel: QRAttendanceHomeViewModel,
    navController: NavController
) {
    AppTheme {
        val context = LocalContext.current
        val handler = LocalUriHandler.current
        // It starts as an all-empty LocalData so role comparisons always have a string to work
        // with before the datastore emits.
        var userInfo by remember { mutableStateOf(LocalData("", "", "", "", "", "", "", "")) }
        // Each emission recomposes the screen. Only Success replaces userInfo, while Loading and
        // Failure keep whatever value it already held.
        val userInfoFromDatastore = viewModel.userInfoFromDataStore.collectAsState().value
        userInfoFromDatastore?.let {
            when (it) {
                is Resource.Failure -> {
                }
                Resource.Loading -> {
                }
                is Resource.Success -> {
                    userInfo = it.result
                }
            }
        }
        var errorMessage by remember {
            mutableStateOf("")
        }
        var code by remember {
            mutableStateOf("")
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(60.dp))

            // This result decides forced logout and the update prompt, and it is read on every
            // recomposition of the column.
            val userInfoValidator = viewModel.userValidationById.collectAsState().value
            when (userInfoValidator) {
                is Resource.Failure -> {
                    try {
                        // If the failure body is not JSON or lacks "isdeactivated" or "role", the
                        // getters throw and the empty catch swallows it, so no logout happens. For
                        // example, {"isdeactivated":false,"role":"teacher"} with a stored role of
                        // "TEACHER" matches after uppercasing and leaves the user signed in.
                        val jsonObject = JSONObject(userInfoValidator.errorMsgBody)
                        val isDeactivated = jsonObject.getBoolean("isdeactivated")
                        if (isDeactivated) {
                            viewModel.logout()
                            startNewActivity(context, AuthActivity::class.java)
                        }
                        // The role check still runs after a deactivation logout, so both branches
                        // can fire for one response.
                        val role = jsonObject.getString("role")
                        // Both sides are uppercased with Locale.ROOT so the comparison ignores
                        // case without depending on device-locale case rules.
                        if (role.uppercase(Locale.ROOT) != userInfo.role.uppercase(Locale.ROOT)) {
                            viewModel.logout()
                            startNewActivity(context, AuthActivity::class.java)
                        }
                    } catch (e: Exception) {
                    }
                }
                Resource.Loading -> {
                }
                is Resource.Success -> {
                    // The effect is keyed on the result and the stored role, so it runs again when
                    // the datastore role arrives after the validation result.
                    LaunchedEffect(userInfoValidator, userInfo.role) {
                        if (userInfoValidator.result.isdeactivated ||
                            userInfo.role.uppercase(Locale.ROOT) != userInfoValidator.result.role.uppercase(Locale.ROOT)) {
                            viewModel.logout()
                            startNewActivity(context, AuthActivity::class.java)
                        }
                    }
                    // The comparison is plain string equality, not version ordering. "1.10.38"
                    // against "1.10.39" shows the dialog, but so would a server value that is
                    // older or only differs by whitespace.
                    val currentVersion = "1.10.38".uppercase(Locale.ROOT)
                    val apiVersion = userInfoValidator.result.andlatestversion.uppercase(Locale.ROOT)
                    if (currentVersion != apiVersion){
                        // forceappupdate is treated as forced only when it equals 1, and any other
                        // value makes the update optional. Dismissing does nothing here, so the
                        // dialog reappears on the next recomposition while the versions differ.
                        AppUpdateDialog(
                            userInfoValidator.result.andlatestversion,
                            userInfoValidator.result.forceappupdate == 1,
                            onDismissRequest = {

                            },
                            onConfirmUpdate = {
                                val url = "market://details?id=com.belnolia.smsapp"
                                handler.openUri(url)
                            }
                        )
                    }
                }
                null -> {
                }
            }
            Card(modifier = Modifier
                .size(100.dp)
                .align(Alignment.CenterHorizontally),
                shape = CircleShape,
                colors = CardDefaults.cardColors(containerColor = MainColor)) {

            }
            Spacer(modifier = Modifier.height(20.dp))
            Text(text = "Pass Code",
                style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.height(30.dp))
            Text(text = "Enter the verification code generated from admin application.",
                style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(70.dp))

            // Every edit clears errorMessage, so a stale message disappears as soon as the user
            // types again.
            BasicTextField(value = code,
                onValueChange = {
                    code = it
                    errorMessage = ""
                }, modifier = Modifier,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                decorationBox = { innerTextField ->
                    innerTextField()
                })
            Spacer(modifier = Modifier.height(20.dp))
            Text(text = errorMessage,
            color = RedCol,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(20.dp))
            // toIntOrNull strips leading zeros, so "0042" is sent as 42. Non-digit input yields
            // null and nothing is submitted.
            Button(onClick = {
                errorMessage = ""
                code.toIntOrNull()?.let { viewModel.verifyPasscode(it) }
            },
                modifier = Modifier.padding(20.dp),
                enabled = code.length > 0 && code.length == 4 , shape = RoundedCornerShape(7.dp)) {
                Text(text = "Verify")
            }
            Spacer(modifier = Modifier.height(50.dp))


            Row(
                Modifier.fillMaxWidth(),
                Arrangement.Center,
                Alignment.CenterVertically
            ) {
                Text(
                    text =  "Powered By", style = MaterialTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.width(10.dp))

                Image(
                    painter = painterResource(R.drawable.mycampuslogo),
                    contentDescription = ""
                )
            }
        }
        // The response is handled outside the Column so the progress dialog and failure handling
        // are composed over the whole screen.
        val verifyResponse = viewModel.verifyResponse.collectAsState().value
        when(verifyResponse){
            is Resource.Failure -> {
                // The raw error body is handed to onAPIFailed unchanged.
                onAPIFailed(verifyResponse.errorMsgBody)
            }
            Resource.Loading ->{
                // A non-cancelable progress dialog blocks input while verification is pending.
                ProgressDialogNonCancelable()
            }
            is Resource.Success ->{
                // The constant key means the effect runs once each time the Success branch enters
                // composition. It resets both fields and then pops back to the previous
                // destination.
                LaunchedEffect(key1 = true ){
                    code = ""
                    errorMessage = ""
                    navController.popBackStack()
                }
            }
            null -> {}
        }
    }
}
