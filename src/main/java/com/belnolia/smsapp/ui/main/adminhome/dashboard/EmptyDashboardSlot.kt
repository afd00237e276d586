/*
 * Composable that emits nothing, for slots that need no content.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.compose.runtime.Composable

internal val emptyDashboardSlot:@Composable ()->Unit = {

}
