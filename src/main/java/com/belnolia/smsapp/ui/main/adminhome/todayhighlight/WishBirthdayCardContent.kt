package com.belnolia.smsapp.ui.main.adminhome.todayhighlight

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Content of the "Wish Happy Birthday" card.
internal val wishBirthdayCardContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Wish Happy Birthday",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        color = Color(red = 255, green = 255, blue = 255, alpha = 255),
        fontSize = 11.sp,
        textAlign = TextAlign.Center,
        lineHeight = 13.sp,
        style = MaterialTheme.typography.titleSmall
    )
}
