/*
 * Singleton no-op callback; each call returns Unit without any effect.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

private object AudioNoticeNoOp8 : Function0<Unit> {
    override fun invoke() = Unit
}
