/*
 * Derives a nullable user-id stream from upstream Preferences; every collect call re-collects
 * upstream through a new UserIdFlowCollector.
 */
package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow (private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UserIdFlowCollector(collector))
    }

}
