/*
 * Handles picking a section by its webappid. It stores the section object and id in shared state,
 * then gives the view model a new Section built from the matching name.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section

internal class SectionSelectHandler(
    private val selectedSection: MutableState<Section?>,
    private val viewModel: SendSMSViewModel,
    private val sectionListDTO: List<Section>,
    private val selecteSectionId: MutableState<String>
) : (String) -> Unit {
    override fun invoke(webappId: String) {
        selectedSection.value = viewModel.getSingleSection(webappId, sectionListDTO)
        selecteSectionId.value = webappId
        // single() throws when zero or several sections share this webappid.
        val sectionname = sectionListDTO.filter { it.webappid == webappId }.single().sectionname
        // Only the name and id come from the list; classid and capacity are fixed values.
        val sectionItem = Section(classid = "0", sectioncapacity = 0, sectionname = sectionname, webappid = webappId)
        viewModel.addSectionitem(sectionItem)
    }
}
