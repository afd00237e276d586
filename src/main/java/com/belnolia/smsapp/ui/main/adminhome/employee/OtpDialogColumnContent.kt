/*
 * Renders the body of an OTP dialog for one user: a header, then a section driven by the view
 * model's otpResult flow, then either a Generate OTP button or a row of Share and Copy buttons.
 * Pressing Generate calls viewModel.generateOtp(id, type), and each recomposition reads the flow's
 * current Resource value. On Success the details field is decrypted into otpValue and isGenerated
 * is set true, which swaps the button for the Share and Copy row. On Failure isGenerated is set
 * false and the error body goes to onAPIFailed. The caller owns both MutableState objects, so
 * their values outlive recompositions of this content and are visible to the caller.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.OTP
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel
import com.belnolia.smsapp.ui.utils.TripleDESAlgorithm

/**
 * Declared on ColumnScope so it can sit directly inside a caller's Column. The values name,
 * mobileNo and schoolName are only used in text, while id and type are passed unchanged to
 * generateOtp.
 */
@Composable
fun ColumnScope.OtpDialogColumnContent(
    name: String,
    viewModel: CommonViewModel,
    isGenerated: MutableState<Boolean>,
    otpValue: MutableState<String>,
    mobileNo: String,
    schoolName: String,
    id: Any,
    type: String
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Icon(
            painter = painterResource(id = R.drawable.ic_lock),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(10.dp)
                .size(50.dp),
            tint = MaterialTheme.colorScheme.primary
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = "OTP GENERATOR",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )

        Text(
            text = "Generate OTP for $name login",
            style = MaterialTheme.typography.bodySmall
        )

        // The context is captured during composition because the click lambdas below run outside
        // composition and cannot read LocalContext themselves.
        val context = LocalContext.current
        // collectAsState subscribes to the flow and re-runs this block on each new emission. Any
        // Resource state other than the three handled here draws nothing.
        when (val result = viewModel.otpResult.collectAsState().value) {
            is Resource.Failure -> {
                // Clearing the flag brings back the Generate OTP button, so the user can try again
                // after an error.
                isGenerated.value = false
                onAPIFailed(result.errorMsgBody)
            }
            is Resource.Loading -> Dialog(onDismissRequest = { }) {

            }
            is Resource.Success -> {
                // Setting this flag hides the Generate button further down and shows the Share and
                // Copy row instead.
                isGenerated.value = true
                val otp = result.result as OTP
                // The OTP arrives encrypted in the details field
                if (!otp.details.isNullOrEmpty()) {
                    // When details is null or empty, otpValue keeps whatever it held before, so
                    // Share and Copy keep using the earlier value.
                    otpValue.value = TripleDESAlgorithm
                        .decrypt((result.result as OTP).details)
                        .toString()
                }

                Spacer(modifier = Modifier.height(10.dp))
                HorizontalDivider()
                // The card is given the raw Success result through OtpResultContent, not the
                // decrypted otpValue.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp, vertical = 5.dp),
                    shape = RectangleShape,
                    colors = CardDefaults.cardColors(
                        containerColor = Color(0x0FF5F5F5)
                    ),
                    content = {
                        OtpResultContent(result = result)
                    }
                )

                Divider()
                Spacer(modifier = Modifier.height(10.dp))
            }
            else -> {}
        }

        // This flag is read after the when block, so a write made above in the same pass already
        // decides which branch appears. When the flag is false, a full-width Generate OTP button
        // calls generateOtp with id and type instead.
        if (isGenerated.value) {
            // Both inner rows use weight(1f), so they split equally the width left after the 10dp
            // spacer between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The Share click builds one message with the mobile number, school name and
                // current otpValue. It then picks a target depending on whether the app package
                // the code looks up is installed.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            MaterialTheme.colorScheme.primary,
                            CircleShape
                        )
                        .clickable(
                            onClick = {
                                val text =
                                    "Here is the LoginOtp for $mobileNo on $schoolName. use this code ${otpValue.value}\n"

                                val shareIntent = Intent(Intent.ACTION_SEND)

                                val whatsAppIntent = Intent(Intent.ACTION_SEND)
                                whatsAppIntent.type = "text/plain"
                                whatsAppIntent.putExtra(Intent.EXTRA_TEXT, text)

                                var isWhatsAppInstalled = false
                                try {
                                    // getPackageInfo throws NameNotFoundException when the package
                                    // is absent, so reaching the next line means it is installed.
                                    // The returned info itself is not used.
                                    context.packageManager.getPackageInfo(
                                        "com.whatsapp",
                                        PackageManager.GET_ACTIVITIES
                                    )
                                    isWhatsAppInstalled = true
                                } catch (e: PackageManager.NameNotFoundException) {
                                    isWhatsAppInstalled = false
                                }

                                if (isWhatsAppInstalled) {
                                    // When the package is found, the intent is bound to that
                                    // package and turned into ACTION_VIEW. Its data is a send URL
                                    // carrying the phone number and the message, and Uri.encode
                                    // turns spaces and the trailing newline into valid query
                                    // characters.
                                    whatsAppIntent.setPackage("com.whatsapp")
                                    whatsAppIntent.data = Uri.parse("https://api.whatsapp.com/send?phone=$mobileNo&text=${Uri.encode(text)}")
                                    whatsAppIntent.action = Intent.ACTION_VIEW
                                    // resolveActivity returns null when no activity in the named
                                    // package accepts this intent. The else branch then points the
                                    // same intent at a store listing URL.
                                    if (whatsAppIntent.resolveActivity(context.packageManager) != null) {
                                        context.startActivity(whatsAppIntent)
                                    }
                                    else {
                                        whatsAppIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                                        context.startActivity(whatsAppIntent)
                                    }
                                } else {
                                    // Without the package, a plain ACTION_SEND intent of type
                                    // text/plain is wrapped in a system chooser whose title is the
                                    // mobile number.
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                                    shareIntent.type = "text/plain"
                                    context.startActivity(
                                        Intent.createChooser(
                                            shareIntent,
                                            mobileNo
                                        )
                                    )
                                }
                            }
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The drawable is tinted white so it stands out on the primary-coloured pill
                    // background.
                    Image(
                        painter = painterResource(id = R.drawable.img_whatsapp),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .padding(vertical = 5.dp)
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    Text(
                        text = "Share",
                        modifier = Modifier.padding(
                            start = 5.dp,
                            end = 10.dp
                        ),
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.White
                    )
                }

                Spacer(modifier = Modifier.width(10.dp))
                // The clipboard manager is read in composition for the same reason as context: the
                // click handler cannot access composition locals.
                val clipBoardManager = LocalClipboardManager.current

                // The Copy click puts the current otpValue on the clipboard as an annotated string
                // and confirms with a short toast. It copies whatever otpValue holds at click
                // time, even a value left over from an earlier result.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            MaterialTheme.colorScheme.primary,
                            CircleShape
                        )
                        .clickable(
                            onClick = {
                                clipBoardManager.setText(
                                    buildAnnotatedString { append(otpValue.value) }
                                )
                                Toast.makeText(
                                    context,
                                    "Copied",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // scale(1.2f) draws the icon about 28.8dp wide instead of 24dp without
                    // changing its layout size, so the row height still matches the Share button.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_syllabus_dashboard),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .padding(vertical = 5.dp)
                            .size(24.dp)
                            .scale(1.2f),
                        tint = Color.White
                    )
                    // The end padding mirrors the start padding on the icon, so each pill has 10dp
                    // of inner space on both sides.
                    Text(
                        text = "Copy",
                        modifier = Modifier.padding(
                            start = 5.dp,
                            end = 10.dp
                        ),
                        style = MaterialTheme.typography.titleSmall,
                        color = Color.White
                    )
                }
            }
        } else Button(
            onClick = {
                viewModel.generateOtp(id, type)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            content = { Text(text = "Generate OTP") }
        )
    }
}
