/*
 * Shared singleton no-argument callback whose invocation does nothing at all.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

object NoOpCallback6 : () -> Unit {
        override fun invoke() {}
    }
