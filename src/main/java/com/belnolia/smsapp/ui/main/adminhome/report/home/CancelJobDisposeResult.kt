/*
 * Compose effect disposal that cancels the given coroutine Job once the effect leaves composition.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

class CancelJobDisposeResult(private val job: Job) : DisposableEffectResult {

    override fun dispose() {
        job.cancel()
    }
}
