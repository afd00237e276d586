package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import kotlinx.coroutines.CoroutineScope

// No-op coroutine launched after an audience is selected.
internal val emptySuspendEffect: suspend CoroutineScope.() -> Unit = {}
