/*
 * Draws the body of a yes/no confirmation dialog. The class implements the composable function
 * type itself, so a caller invokes it with its ColumnScope. It then renders four parts: a header
 * icon chosen by isDelete, a close icon, the title text and a No/Yes button row. Both the close
 * icon and No call onDismiss, and only Yes calls onConfirm. It holds no state, so whether the
 * dialog stays shown is left to whoever handles these callbacks.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * The title, isDelete and callbacks are fixed constructor fields, so one instance can be built
 * ahead of time and later invoked as plain composable content.
 */
internal class ManageStudentStatusConfirmationContent(
    private val title: String,
    private val isDelete: Boolean,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit
): @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            Column(
                modifier = Modifier.padding(0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Box overlays the header icon and the close icon in one full-width area,
                // whose height follows its tallest child, the 70dp header icon.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    if (isDelete) {
                        Icon(
                            imageVector = Icons.Filled.Warning,
                            contentDescription = "",
                            modifier = Modifier
                                .size(70.dp)
                                .align(Alignment.Center)
                                .padding(top = 15.dp),
                            tint = Color(0xFFF4CF1E)
                        )
                    } else {
                        // scale enlarges only the drawing, by half again about its centre, so the
                        // drawable looks about 105dp wide while still taking 70dp of layout.
                        Icon(
                            painter = painterResource(id = R.drawable.img_create_student_dashboard),
                            contentDescription = "",
                            modifier = Modifier
                                .size(70.dp)
                                .scale(1.5f)
                                .align(Alignment.Center)
                                .padding(top = 15.dp),
                            tint = mainColor
                        )
                    }
                    // This close icon is drawn after the header icon, so it sits above it at the
                    // top end, and it dismisses the same way as the No button.
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(
                                onClickLabel = null,
                                role = null,
                                onClick = { onDismiss() }
                            )
                            .align(Alignment.TopEnd)
                            .padding(10.dp)
                    )
                }
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons have equal weight, so they evenly split the width left after
                    // the 10dp spacer: in a 300dp row, minus 20dp of padding and the spacer, each
                    // button is 135dp wide.
                    Button(
                        onClick = { onDismiss() },
                        modifier = Modifier
                            .weight(0.45f)
                    ) {
                        Text(
                            text = "No",
                            textAlign = TextAlign.Center
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    Button(
                        onClick = { onConfirm() },
                        modifier = Modifier
                            .weight(0.45f)
                    ) {
                        Text(
                            text = "Yes",
                            textAlign = TextAlign.Center
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }

}
