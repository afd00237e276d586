/*
 * Starts one speech recognition session when the composable enters the composition and reports the
 * outcome through a single callback. The effect is keyed on Unit, so recomposition never creates a
 * second recognizer or restarts listening; only leaving and re-entering the composition does.
 */
package com.belnolia.smsapp.ui.common

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/**
 * Listens once through Android's SpeechRecognizer while it is in the composition and hands the
 * best match to [onResult]; no match or a recognition error hands on "". Leaving the composition
 * stops the recognizer.
 */
@Composable
fun SpeechToText(onResult: (String) -> Unit) {
    val context = LocalContext.current
    // The listener calls the latest onResult through this state, so a caller that passes a new
    // lambda is still reached without restarting the effect.
    val currentOnResult by rememberUpdatedState(onResult)
    DisposableEffect(Unit) {
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle?) {
                // A null bundle or an empty result list falls back the same way as no match.
                val resultList = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                currentOnResult(resultList?.firstOrNull() ?: "")
            }

            override fun onError(error: Int) {
                currentOnResult("")
            }

            // Readiness, volume, buffers, partial results and events are all ignored; only
            // onResults and onError reach the caller.
            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        // Only the free-form language model is requested; no language extra is set.
        val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechRecognizer.startListening(recognizerIntent)
        onDispose {
            speechRecognizer.destroy()
        }
    }
}
