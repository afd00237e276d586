/*
 * Maps a chosen blood group id back to its single matching Lookuptype entry and writes it into the
 * referenced selection state.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import kotlin.jvm.internal.Ref

private class BloodGroupSelector(
    private val selectedBloodGroup: Ref.ObjectRef<MutableState<Lookuptype?>>,
    private val bloodGroupList: List<Lookuptype>
) : (String) -> Unit {
    override fun invoke(bloodGrp: String) {
        // single throws unless exactly one entry's webappid equals the id.
        selectedBloodGroup.element.value =
            bloodGroupList.single { it.webappid == bloodGrp }
    }
}
