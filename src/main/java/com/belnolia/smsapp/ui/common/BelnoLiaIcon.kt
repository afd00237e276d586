package com.belnolia.smsapp.ui.common

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** The app's drawable [icon] as an icon, tinted with the surrounding content colour. */
@Composable
fun BelnoLiaIcon(icon: Int, contentDescription: String) {
    Icon(painter = painterResource(id = icon), contentDescription = contentDescription)
}
