/*
 * Turns a stream of stored preferences into a stream of the refresh token, emitting null whenever
 * that key is unset.
 */
package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenFlow (private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call starts a new collection of upstream.
        upstream.collect(RefreshTokenFlowCollector(collector))
    }
}
