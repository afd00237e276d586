/*
 * Sits between a Preferences flow and its consumer, forwarding only the REFRESH_TOKEN entry of
 * each snapshot.
 */
package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class RefreshTokenFlowCollector constructor(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.REFRESH_TOKEN])
    }
}
