/*
 * Receives Preferences snapshots and emits only the ROLE entry downstream; a snapshot without that
 * key yields null.
 */
package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class RoleFlowCollector constructor(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
       downstream.emit(value[UserPreferences.ROLE])
    }
}
