/*
 * Cancels the page-rendering job when the disposable effect leaves composition or its keys change.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

internal class ImageLoadDisposable(private val job: Job) : DisposableEffectResult {

    override fun dispose() {
        job.cancel()
    }
}
