/*
 * Writes each Boolean it receives into the shared MutableState, so composables that read
 * isTotalCollection are notified of the change.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.runtime.MutableState

class IsTotalCollectionSetter(private val isTotalCollection: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        isTotalCollection.value = value
    }

}
