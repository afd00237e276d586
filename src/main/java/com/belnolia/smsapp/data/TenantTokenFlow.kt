/*
 * Exposes upstream Preferences as a flow of nullable strings by wrapping each downstream collector
 * in a TenantTokenFlowCollector.
 */
package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TenantTokenFlow (private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(TenantTokenFlowCollector(collector))
    }
}
