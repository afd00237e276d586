/*
 * Maps a chosen id to its Lookuptype entry in the caste list and stores it in the referenced
 * selection state.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import kotlin.jvm.internal.Ref

internal class SearchCasteSelector(
    private val selectedCaste: Ref.ObjectRef<MutableState<Lookuptype?>>,
    private val listofCategory: List<Lookuptype> ) : (String) -> Unit {
    override fun invoke(religion: String) {
        // Fails when the id matches no entry or several entries.
        selectedCaste.element.value =
            listofCategory.single { it.webappid == religion }
    }
}
