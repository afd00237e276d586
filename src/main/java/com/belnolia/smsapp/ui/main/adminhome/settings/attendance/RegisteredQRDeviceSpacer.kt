/*
 * Supplies a fixed 50 dp vertical gap to place inside a lazy list.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.attendance

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets this be called only from lazy list item content.
 */
@Composable
fun LazyItemScope.RegisteredQRDeviceSpacer() = Spacer(modifier = Modifier.height(50.dp))
