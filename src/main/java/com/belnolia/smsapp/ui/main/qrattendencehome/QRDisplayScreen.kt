/*
 * Shows a self-refreshing attendance QR code screen, driven by two view-model streams in sequence.
 * getSesionData loads the stored session first. Its Success result supplies qrdeviceregguid to
 * getQRMetaData, so these calls must run in that order. The metadata resource then picks between a
 * progress view, the failure handler and the full layout. In the layout, a per-second countdown
 * built from nextqrin requests fresh metadata when it reaches zero, and formatTime and isTablet
 * shape the text shown.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import android.content.res.Configuration
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.ui.common.BackOnDoubleClick
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.GenerateQRCode
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.shimmerEffect
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.lightMainColor
import com.belnolia.smsapp.ui.theme.redCol

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.delay

/**
 * Both streams are read with collectAsState, so every new emission recomposes this screen and
 * re-evaluates the when branches below.
 */
@Composable
fun QRDisplayScreen(viewModel: QRAttendanceHomeViewModel, navController: NavController) {
    AppTheme {
        BackOnDoubleClick()

        // Placeholder with all eight fields empty until the session arrives; the layout reads
        // schoolname and the guid from here, so it must never be null.
        var localDataObj by remember {
            mutableStateOf(LocalData("", "", "", "", "", "", "", ""))
        }
        // A constant key makes this run once when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect(true) {
            viewModel.getSesionData()
        }

        viewModel.userInfoFromDataStore.collectAsState().value.let {
            when (it) {
                is Resource.Failure -> {}
                is Resource.Loading -> {}
                is Resource.Success -> {
                    // Reassigned on every recomposition while the Success is held, keeping
                    // localDataObj in step with the latest session value before the metadata
                    // request reads it.
                    localDataObj = it.result
                    // Runs once each time the Success branch enters composition; if the session
                    // state left Success and came back, the metadata would be requested again.
                    LaunchedEffect(true) {
                        viewModel.getQRMetaData(localDataObj.qrdeviceregguid)
                    }
                }
                else -> {}
            }
        }

        viewModel.qrMetaData.collectAsState().value.let { resource ->
            when (resource) {
                is Resource.Failure -> {
                    // Only the failure handler is composed here; no QR code or countdown is shown
                    // while the resource is a Failure.
                    onAPIFailed(resource.errorMsgBody)
                }
                is Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    // Seconds left until the next refresh, derived from minutes: nextqrin of 2
                    // gives 120. The !! throws if nextqrin is null. remember has no key, so the
                    // value only resets when this branch leaves composition and returns, as
                    // through a Loading state.
                    var timer by remember {
                        mutableStateOf(resource.result.nextqrin!! * 60)
                    }
                    // Count down once per second and refresh the QR code when the timer runs out
                    LaunchedEffect(true) {
                        // Counts timer down by one per second and stops after requesting new
                        // metadata. Starting at 120, the request fires after about 120 seconds,
                        // once timer reaches 0. A negative start skips straight to the else break,
                        // so no refresh is requested.
                        while (true) {
                            if (timer >= 0) {
                                if (timer <= 0) {
                                    Log.d("Timer", "$timer")
                                    // Reuses the session guid; the new result replaces this
                                    // resource and ends the loop through break.
                                    viewModel.getQRMetaData(localDataObj.qrdeviceregguid)
                                    break
                                }
                                // The delay is cancelled if this branch leaves composition, which
                                // also stops the countdown.
                                delay(1000)
                                timer--
                            } else {
                                break
                            }
                        }
                    }
                    // Scrolling keeps the large QR card and footer reachable on short screens.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(20.dp))

                        // An empty white circular card, 150 dp across, used as a decorative
                        // header.
                        Card(
                            modifier = Modifier
                                .size(150.dp)
                                .align(Alignment.CenterHorizontally),
                            shape = CircleShape,
                            colors = CardDefaults.cardColors(
                                containerColor = Color.White
                            ),
                            elevation = CardDefaults.cardElevation(
                                defaultElevation = 4.dp // Set the elevation
                            )
                        ) {

                        }

                        Spacer(Modifier.height(10.dp))

                        // Time
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .shimmerEffect(
                                    listOf(
                                        Color(0xFF5763AC),
                                        Color.White
                                    ), 1000
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Box(
                                modifier = Modifier
                                    .padding(2.dp)
                                    .padding(horizontal = 20.dp)
                                    .background(
                                        color = Color.White,
                                        shape = RoundedCornerShape(5.dp)
                                    )
                                    .padding(5.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The pattern gives two-digit day, short month name, four-digit
                                // year and a 12-hour time with spaced colons and an AM/PM marker.
                                // It is read during composition, so it changes only when this part
                                // recomposes, as when timer ticks.
                                val time = LocalDateTime.now()
                                    .format(DateTimeFormatter.ofPattern("dd MMM yyyy hh : mm : ss a"))

                                Text(
                                    text = time,
                                    color = Color(0xFF5763AC),
                                    fontWeight = FontWeight.Bold,
                                    style = if (isTablet()) {
                                        MaterialTheme.typography.titleLarge
                                    } else {
                                        MaterialTheme.typography.titleSmall
                                    }
                                )
                            }
                        }

                        Spacer(Modifier.height(10.dp))

                        // School name
                        Text(
                            text = buildAnnotatedString {
                                // The school name is bold only on tablets; other screens use the
                                // normal weight.
                                withStyle(
                                    style = SpanStyle(
                                        fontWeight = if (isTablet()) FontWeight.Bold else FontWeight.Normal
                                    )
                                ) {
                                    append(localDataObj.schoolname)
                                }

                                withStyle(
                                    style = SpanStyle(
                                        fontSize = if (isTablet()) 30.sp
                                        else TextUnit.Unspecified
                                    )
                                ) {
                                    // The leading newline forces the subtitle onto its own line
                                    // under the school name.
                                    append("\nAttendance System")
                                }
                            },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally),
                            fontSize = if (isTablet()) 36.sp
                            else TextUnit.Unspecified,
                            textAlign = TextAlign.Center,
                            lineHeight = if (isTablet()) 44.sp
                            else TextUnit.Unspecified,
                            style = MaterialTheme.typography.titleLarge
                        )

                        Spacer(Modifier.height(10.dp))

                        // The red warning appears only for the last few seconds: timer 9 shows
                        // "00:09 s". Because timer stops at 0, the last value shown is "00:00 s".
                        if (timer < 10) {
                            Text(
                                text = formatTime(timer) + " s",
                                modifier = Modifier
                                    .clip(RoundedCornerShape(15.dp))
                                    .shimmerEffect(
                                        listOf(
                                            lightMainColor,
                                            Color.LightGray
                                        ), 1000
                                    )
                                    .padding(horizontal = 20.dp),
                                color = redCol,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleLarge
                            )
                        }

                        Spacer(Modifier.height(10.dp))

                        // A null qrtext falls back to an empty string. With no remember, this call
                        // runs again on every recomposition of this branch, including each timer
                        // tick.
                        val qrcode = GenerateQRCode(resource.result.qrtext ?: "", 2048, 2048)
                        // The card side is 70 percent of the screen width in dp, using integer
                        // division: 411 dp gives 28770 / 100 = 287 dp.
                        val width = LocalConfiguration.current.screenWidthDp * 70 / 100
                        Card(
                            modifier = Modifier
                                .size(size = width.dp)
                                .align(Alignment.CenterHorizontally),
                            shape = RectangleShape,
                            elevation = CardDefaults.cardElevation(
                                defaultElevation = 2.dp // Set the elevation
                            )
                        ) {
                            // FillBounds stretches the bitmap to the square card, so its aspect
                            // ratio is kept only because the card is square.
                            Image(
                                bitmap = qrcode.asImageBitmap(),
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.FillBounds
                            )
                        }

                        Spacer(Modifier.height(20.dp))

                        // Timer
                        Button(
                            onClick = {
                                viewModel.getQRMetaData(localDataObj.qrdeviceregguid)
                            },
                            modifier = Modifier
                                .fillMaxWidth(0.7f),
                            enabled = resource.result.userenablebutton ?: false,
                            shape = RoundedCornerShape(5.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color(0xFF5763AC)
                            )
                        ) {
                            // Shows the same countdown as the warning text, as mm:ss followed by "
                            // s".
                            Text(
                                text = "NEXT IN " + formatTime(timer) + " s",
                                style = MaterialTheme.typography.titleLarge
                            )
                            Spacer(Modifier.width(10.dp))
                            // A small round indicator that shimmers between red and green for as
                            // long as the button is shown.
                            Box(
                                modifier = Modifier
                                    .size(20.dp)
                                    .clip(CircleShape)
                                    .shimmerEffect(listOf(Color.Red, Color.Green), 1000)
                            )
                        }

                        Spacer(Modifier.height(40.dp))

                        // Footer
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                "Powered By",
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Spacer(Modifier.width(10.dp))
                            Image(
                                painter = painterResource(id = R.drawable.mycampuslogo),
                                contentDescription = ""
                            )
                        }

                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * Splits a second count with integer division and remainder and pads each part to two digits: 125
 * gives 2 and 5, shown as "02:05".
 */
fun formatTime(seconds: Int): String {
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60
    return String.format("%02d:%02d", minutes, remainingSeconds)
}

@Composable
fun isTablet(): Boolean {
    // The width limit depends on orientation: above 1000 dp in landscape and above 750 dp in
    // portrait. An 800 dp screen counts as a tablet in portrait but not in landscape. Reading
    // LocalConfiguration makes callers recompose when the configuration changes.
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    return if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        // Landscape orientation
        configuration.screenWidthDp > 1000
    } else {
        // Portrait orientation
        configuration.screenWidthDp > 750
    }
}
