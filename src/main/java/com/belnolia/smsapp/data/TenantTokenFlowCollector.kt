package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TenantTokenFlowCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Maps each snapshot to the stored tenant token, null when it is unset.
        downstream.emit(value[UserPreferences.TENANT_TOKEN])
    }
}
