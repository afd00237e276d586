/*
 * Counts recording seconds: while isStartRecording stays true, each pass adds one to recordTime,
 * logs the new value and waits 1000 ms.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RecordTimer(
    private val isStartRecording: MutableState<Boolean>,
    private val recordTime: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is checked after each delay, so clearing it stops counting within a second
        // without a further increment.
        while (isStartRecording.value) {
            recordTime.value++
            Log.d("Record Time", recordTime.value.toString())
            delay(1000)
        }
    }
}
