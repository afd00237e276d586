/*
 * Fills its parent with the coloured map drawable, inset 20 dp on every side.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.R

/**
 * The map picture inside the round card that sits over the registration card.
 */
@Composable
fun DeviceRegistrationIcon() {
    // ContentScale.Fit keeps the whole picture visible within the padded area, whatever size the
    // card gives it.
    Image(
        painter = painterResource(id = R.drawable.img_maps_color),
        contentDescription = "",
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        contentScale = ContentScale.Fit
    )
}
