/*
 * Shows the login code from a successful OTP request as a small caption above the code, which is
 * drawn large and widely spaced. The parameter only accepts Resource.Success, so loading and
 * failure have to be handled before this is called. The decrypt call has no remember around it, so
 * it runs again on every recomposition of this composable.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.OTP
import com.belnolia.smsapp.ui.utils.TripleDESAlgorithm

/**
 * The generated login OTP. The server sends it encrypted in details; it is shown decrypted.
 */
@Composable
fun OtpResultContent(result: Resource.Success<OTP>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Login OTP", style = MaterialTheme.typography.bodySmall)
        // toString() turns whatever decrypt returns into the displayed text. The 4sp letterSpacing
        // spreads the characters apart.
        Text(
            text = TripleDESAlgorithm.decrypt(result.result.details).toString(),
            fontWeight = FontWeight.Bold,
            letterSpacing = 4.sp,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}
