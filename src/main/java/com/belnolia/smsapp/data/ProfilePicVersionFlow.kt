package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the stored profile picture version.
class ProfilePicVersionFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {

    /**
     * Nothing is read until collected. Every collect wraps the caller in a new collector.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ProfilePicVersionFlowCollector(collector))
    }
}
