/*
 * Draws a header with a 128 dp launcher-foreground icon above the app name, set in the theme's
 * headline style and centred in a column that wraps its content. Two previews draw it inside
 * AppTheme, and an empty composable sits next to them.
 */
package com.belnolia.smsapp.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun dummy() {
    // Empty placeholder composable
}

@Composable
fun AuthHeader() {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Get the painter for drawable resource
        val painter = painterResource(R.mipmap.ic_launcher_foreground)
        // Get the painterly content description from @string
        val contentDescription = stringResource(R.string.app_name)
        // The image and the text both read R.string.app_name, so the image's accessibility label
        // always matches the visible title.
        Image(
            painter = painter, contentDescription = contentDescription,
            modifier = Modifier.size(128.dp)
        )
        // fillMaxWidth combined with TextAlign.Center centres the title over the full width it is
        // given. The top padding of spacing.medium sets the gap below the icon.
        Text(
            text = stringResource(id = R.string.app_name),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = MaterialTheme.spacing.medium),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}

/**
 * The previews wrap the header in AppTheme so that it draws with the theme's colours, typography
 * and spacing.
 */
@Preview(name = "LightMode")
@Composable
fun AppHeaderLight() {
    AppTheme {
        AuthHeader()
    }
}

@Preview(name = "DarkMode")
@Composable
fun AppHeaderDark() {
    AppTheme {
        AuthHeader()
    }
}
