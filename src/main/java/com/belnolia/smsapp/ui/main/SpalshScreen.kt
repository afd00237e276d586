/*
 * Decides where the app goes on start by chaining three view-model requests, whose Resource states
 * SplashScreen collects: the stored local session, a check of the user by id, and then the user's
 * branch metadata. Each Success branch launches one of the top-level effect functions, and each
 * effect starts the next request, opens another screen, or logs out. The remembered userId state
 * is written by storedSessionEffect and read by the later effects, so the stored-session step must
 * run before validation and metadata use it. Loading states show a status label, failures show a
 * re-launch message, and an indeterminate bar is drawn at the bottom in every state.
 */
package com.belnolia.smsapp.ui.main

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.auth.UserValidation
import com.belnolia.smsapp.ui.AuthAppScreen
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.startNewActivity
import org.json.JSONObject

/**
 * Composes the splash and reacts to three request states in a fixed order, so at most one stage's
 * effect has work to do at a time, because each stage's request is started only by the previous
 * stage's effect.
 */
@Composable
fun SplashScreen(viewModel: AuthViewModel, navController: NavController) {

    // Captured here because starting AuthActivity on logout needs a Context, and the effects run
    // outside composition.
    val context = LocalContext.current
    // Shared across the chained effects: it starts empty, gets the stored user id before
    // ValidateUserbyID is called, and is read again for metadata, account selection and session
    // creation.
    val userId = remember { mutableStateOf("") }

    AppTheme {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {

            // The 50dp bottom padding lifts the centred logo above the true centre, and the 60dp
            // side padding narrows it, since FillWidth scales it to the remaining width.
            Image(
                painter = painterResource(id = R.drawable.belnolia_logo_trademark),
                contentDescription = "",
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = 60.dp)
                    .padding(bottom = 50.dp)
            )

            // An empty message hides the card, and any other text is shown in a black card near
            // the bottom edge.
            if (viewModel.isInternetAvailableMsg.value.isNotEmpty()) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 40.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.Black
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {

                    internetAvailableCardContent(viewModel = viewModel)
                }
            }

            // With initial null, nothing has been emitted yet, so the else branch draws nothing
            // until the first Resource arrives.
            when (val result = viewModel.userInfoFromDataStoreV4.collectAsState(initial = null).value) {

                is Resource.Success -> {

                    // The Unit key means the effect runs once while this branch stays composed,
                    // and a later Success value in the same branch does not start it again.
                    LaunchedEffect(key1 = Unit) {

                        storedSessionEffect(
                            result = result,
                            viewModel = viewModel,
                            navController = navController,
                            userId = userId
                        )
                    }
                }

                is Resource.Loading -> {
                    // The first stage shows three dots and the two later stages show four, so the
                    // label differs by stage.
                    StatusText(modifier = Modifier.align(Alignment.BottomCenter), lbl = "Loading...")
                }

                is Resource.Failure -> {

                    onAPIFailed(
                        callingfrom = "Please Re-Launch App",
                        isError = true,
                    )
                }

                else -> {
                    // just to make when{}exhaustive
                }
            }

            // -- 2nd API: validate the user by id -- //
            when (val result = viewModel.userValidationById.collectAsState(initial = null).value) {

                is Resource.Success -> {

                    // As above, keyed on Unit, so validation is acted on once per entry into this
                    // branch.
                    LaunchedEffect(key1 = Unit) {

                        userValidationSuccessEffect(
                            result = result,
                            viewModel = viewModel,
                            context = context,
                            userId = userId
                        )
                    }
                }

                is Resource.Loading -> {
                    StatusText(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        lbl = "Loading...."
                    )
                }

                is Resource.Failure -> {
                    // -- deactivated account: logout and move to auth
                    var isDeactivated = false
                    try {
                        // Only a JSON error body with "isdeactivated" set to true logs out. A
                        // non-JSON body, a missing key or a false value shows the failure message.
                        val obj = JSONObject(result.errorMsgBody)
                        // org.json's getBoolean also accepts the strings "true" and "false", and
                        // it throws on a missing key or another type, which the catch below turns
                        // into the failure message.
                        if (obj.getBoolean("isdeactivated")) {
                            isDeactivated = true
                            viewModel.logout()
                            context.startNewActivity(AuthActivity::class.java)
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    if (!isDeactivated) {
                        onAPIFailed(
                            callingfrom = "Please Re-Launch App",
                            isError = true,
                        )
                    }
                }

                else -> {
                    // just to make when{}exhaustive
                }
            }

            // This request is started only from userValidationSuccessEffect, so its states appear
            // after a non-deactivated validation.
            when (val result = viewModel.userMetaDataV4.collectAsState(initial = null).value) {

                is Resource.Success -> {

                    val metaData = result.result
                    when {

                        // More than one branch sends the user to pick one, and exactly one with at
                        // least one session and one shift is set up on its own. Anything else
                        // matches neither case, so nothing is launched and the splash stays up.
                        metaData.branchdetails.size > 1 -> {

                            // A constant key of true behaves like Unit here: the navigation is
                            // launched once while this branch is composed.
                            LaunchedEffect(true) {
                                branchSelectEffect(navController = navController, userId = userId)
                            }
                        }


                        metaData.branchdetails.size == 1 && metaData.branchdetails[0].sessiondetails.isNotEmpty() && metaData.branchdetails[0].shiftdetails.isNotEmpty() -> {

                            // These values are read during composition and captured by the effect,
                            // so the effect uses the metadata from the recomposition that entered
                            // this branch.
                            val branch = metaData.branchdetails[0]
                            val branchId = branch.webappid
                            // Only the first session and first shift are used.
                            val sessionId = branch.sessiondetails[0].webappid
                            val shiftId = branch.shiftdetails[0].webappid
                            val branchName = branch.name
                            val loginedUserName = metaData.loginusername
                            val shiftTypeName = branch.shiftdetails[0].shifttypename
                            val sessionName = branch.sessiondetails[0].sessionname

                            LaunchedEffect(key1 = Unit) {

                                sessionSetupEffect(
                                    viewModel = viewModel,
                                    branchId = branchId,
                                    sessionId = sessionId,
                                    shiftId = shiftId,
                                    branchName = branchName,
                                    loginedUserName = loginedUserName,
                                    shiftTypeName = shiftTypeName,
                                    sessionName = sessionName,
                                    userId = userId
                                )
                            }
                        }

                        else -> {
                        }
                    }
                }

                is Resource.Loading -> {
                    StatusText(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        lbl = "Loading...."
                    )
                }

                is Resource.Failure -> {

                    onAPIFailed(
                        callingfrom = "Please Re-Launch App",
                        isError = true,
                    )
                }

                else -> {
                    // just to make when{}exhaustive
                }
            }

            // It is drawn last in the Box, so it sits over anything else at the bottom edge, and
            // it is shown regardless of which stage is active.
            CustomLinearProgressBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 2.dp)
            )
        }
    }
}

@Composable
fun StatusText(modifier: Modifier = Modifier, lbl: String) {
    // The 15dp bottom padding is added after the caller's modifier, so a BottomCenter alignment
    // puts the label 15dp above the edge and above the 7dp bar.
    Text(
        text = lbl,
        modifier
            .padding(bottom = 15.dp),
        style = MaterialTheme.typography.titleSmall
    )
}

@Composable
private fun CustomLinearProgressBar(modifier: Modifier = Modifier) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no progress value, this Material indicator is indeterminate and keeps animating
        // until the splash leaves.
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .height(7.dp),
            color = mainColor,
            backgroundColor = Color.LightGray,
        )
    }
}

/**
 * A stored session (a tenant token that is neither empty nor "null") has its user validated again;
 * without one the user-id screen opens in place of the splash, which leaves the back stack.
 */
fun storedSessionEffect(
    result: Resource.Success<LocalData>,
    viewModel: AuthViewModel,
    navController: NavController,
    userId: MutableState<String>
) {
    val localData = result.result
    if (localData.tennattoken.isNotEmpty() && localData.tennattoken != "null") {
        // Set before the request so that userValidationSuccessEffect and branchSelectEffect, which
        // run later, find the same id in the shared state.
        userId.value = localData.userID
        viewModel.ValidateUserbyID(localData.userID)
    } else {
        // The inclusive popUpTo removes the splash too, so Back from the user-id screen does not
        // return to the splash and rerun its effects.
        navController.navigate(AuthAppScreen.Auth.ValidateUser.route) {
            popUpTo(AuthAppScreen.Auth.SplashScreen.route) { inclusive = true }
        }
    }
}

/**
 * A deactivated account is logged out and the auth flow restarts; otherwise the user's branches
 * are loaded, and the metadata handler in SplashScreen takes over.
 */
suspend fun userValidationSuccessEffect(
    result: Resource.Success<UserValidation>,
    viewModel: AuthViewModel,
    context: Context,
    userId: MutableState<String>
) {
    if (result.result.isdeactivated) {
        viewModel.logout()
        context.startNewActivity(AuthActivity::class.java)
    } else {
        // The id comes from the shared state written in storedSessionEffect, not from the
        // validation result.
        viewModel.getUserMetaDataV4(userId.value)
    }
}

/**
 * The splash leaves the back stack, so Back from the account list does not run its effects again.
 */
fun branchSelectEffect(navController: NavController, userId: MutableState<String>) {
    // The user id is appended as a path segment; for example, an id of 42 gives the SelectAccount
    // route followed by "/42".
    navController.navigate(AuthAppScreen.Auth.SelectAccount.route + "/${userId.value}") {
        popUpTo(AuthAppScreen.Auth.SplashScreen.route) { inclusive = true }
    }
}

/**
 * CreateSessionV3 fetches the tenant token, saves the session and opens the home of the stored
 * role.
 */
fun sessionSetupEffect(
    viewModel: AuthViewModel,
    branchId: String,
    sessionId: String,
    shiftId: String,
    branchName: String,
    loginedUserName: String,
    shiftTypeName: String,
    sessionName: String,
    userId: MutableState<String>
) {
    // userId.value is read at call time and passed as both of the last two arguments.
    viewModel.CreateSessionV3(
        branchId, sessionId, shiftId, branchName, loginedUserName,
        shiftTypeName, sessionName, userId.value, userId.value
    )
}

@Composable
fun internetAvailableCardContent(viewModel: AuthViewModel) {
    // Reads the same message whose emptiness decides, in SplashScreen, whether this card is shown
    // at all.
    Text(
        text = viewModel.isInternetAvailableMsg.value,
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        color = Color.White,
        style = MaterialTheme.typography.bodyMedium
    )
}
