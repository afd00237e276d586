/*
 * Counts recording time as a plain suspend function: while isStartRecording is true, recordTime
 * rises by one every 1000 ms and is logged.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.util.Log

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal suspend fun recordTimer(isStartRecording: MutableState<Boolean>, recordTime: MutableState<Int>) {
    while (isStartRecording.value) {
        recordTime.value = recordTime.value + 1
        Log.d("Record Time", recordTime.value.toString())
        delay(1000)
    }
}
