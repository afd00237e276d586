/*
 * Picks placeholder drawables for Compose images: a gender-based default avatar for the profile
 * type and a camera icon for any other type, with both functions making the same choice.
 */
package com.belnolia.smsapp.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import com.belnolia.smsapp.R

@Composable
fun getLoadingPainter(type: String = "profile", gender: String = ""): Painter {
    if (type == "profile") {
        // Only a case-insensitive "male" selects the male drawable; any other value, empty
        // included, gets the female one.
        return painterResource(id = if (gender.lowercase() == "male") R.drawable.default_mail else R.drawable.deafult_female)
    } else {
        return painterResource(id = R.drawable.ic_camera)
    }
}

@Composable
fun getDefaultPainter(type: String = "profile", gender: String = ""): Painter {
    if (type == "profile") {
        return painterResource(id = if (gender.lowercase() == "male") R.drawable.default_mail else R.drawable.deafult_female)
    } else {
        return painterResource(id = R.drawable.ic_camera)
    }
}
