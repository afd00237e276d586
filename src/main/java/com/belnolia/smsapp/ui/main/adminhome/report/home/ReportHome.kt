package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.mainColor

val lambda1 = @Composable {
    Icon(
    imageVector = Icons.Default.Share,
    contentDescription = "",
    tint = Color.White
)}


/**
 * The RowScope receiver matches slots laid out as a Row, such as a button's content.
 */
val lambda2: @Composable RowScope.() -> Unit = {
    Text(text = "Apply Filter")

}
// Uses the Material (not Material3) Text
val lambda3 = @Composable { androidx.compose.material.Text("Date", color = mainColor) }
/**
 * Tinted with mainColor to match the Date label in lambda3.
 */
val lambda4 = @Composable { Icon(painterResource(R.drawable.ic_calender_dashboard), "", tint = mainColor) }
