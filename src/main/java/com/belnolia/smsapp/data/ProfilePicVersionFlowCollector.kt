/*
 * Narrows each Preferences snapshot to its profile picture version string, passing null downstream
 * when that key is unset.
 */
package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class ProfilePicVersionFlowCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.PROFILE_PIC_VERSION])
    }
}
