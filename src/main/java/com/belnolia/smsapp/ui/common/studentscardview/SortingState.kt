/*
 * Closed set of sorting choices held as singleton objects, so a when over them can be exhaustive.
 */
package com.belnolia.smsapp.ui.common.studentscardview

sealed class SortingState {

    object DefaultAPIResponse: SortingState()

    object NameAscending: SortingState()

    object AdmissionNoAscending: SortingState()

    object FeeAccountNoAscending: SortingState()

    object RollAscending: SortingState()


}
