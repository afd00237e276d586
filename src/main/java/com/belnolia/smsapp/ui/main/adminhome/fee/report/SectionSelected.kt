/*
 * Handles a section pick by id. It finds the Section in the list held by sectionListDTO, reading
 * element at call time so a replaced list is seen, and stores the object, id and name in state.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import kotlin.jvm.internal.Ref

class SectionSelected(
    private val selectedSection: MutableState<Section?>,
    private val viewModel: FeeReportViewModel,
    private val sectionListDTO: Ref.ObjectRef<List<Section>>,
    private val selecteSectionIdDelegate: MutableState<String>,
    private val selecteSectionNameDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        selectedSection.value = viewModel.getSingleSection(it, sectionListDTO.element)
        selecteSectionIdDelegate.value = it
        // The !! throws when the lookup returns null.
        selecteSectionNameDelegate.value = selectedSection.value!!.sectionname
    }
}
