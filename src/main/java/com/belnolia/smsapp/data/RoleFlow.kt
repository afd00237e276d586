/*
 * Maps each upstream Preferences snapshot to its ROLE value through RoleFlowCollector, so
 * collectors see a nullable role string.
 */
package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoleFlow (private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(RoleFlowCollector(collector))
    }
}
