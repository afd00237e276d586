/*
 * Looks up a picked section id through the view model in the list sectionListDTO currently holds,
 * then stores the section, its id and its name.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section

import kotlin.jvm.internal.Ref

class SectionSelectedHandler(
    private val selectedSection: MutableState<Section?>,
    private val viewModel: StudentSearchViewModel,
    private val sectionListDTO: Ref.ObjectRef<List<Section>>,
    private val selecteSectionId: MutableState<kotlin.String>,
    private val selecteSectionName: MutableState<kotlin.String>
): (String) ->Unit {
    override fun invoke(it: String) {
        selectedSection.value = viewModel.getSingleSection(it,sectionListDTO.element)
        selecteSectionId.value = it
        // getSingleSection must find the id, or the !! throws.
        selecteSectionName.value = selectedSection.value!!.sectionname
    }
}
