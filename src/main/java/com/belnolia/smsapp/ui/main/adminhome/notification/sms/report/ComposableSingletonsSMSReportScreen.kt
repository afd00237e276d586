package com.belnolia.smsapp.ui.main.adminhome.notification.sms.report

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Header item of the SMS report list.
internal val smsReportHeaderItem: @Composable LazyItemScope.() -> Unit = {
    TopCardSMSReport()
}
