/*
 * Forwards the USERID entry of each received Preferences snapshot downstream, and emits null when
 * no user id is stored.
 */
package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class UserIdFlowCollector constructor(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {

        downstream.emit(value[UserPreferences.USERID])
    }

}
