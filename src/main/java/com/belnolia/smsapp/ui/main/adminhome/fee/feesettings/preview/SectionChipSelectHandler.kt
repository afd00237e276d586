/*
 * Serves as the click callback of a section chip. From a section id it finds the matching Section
 * in its list and writes that section, its id and its name into the shared Compose states. It then
 * asks the view model for the fee preview.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs when a section is picked. It stores the section and loads the fee preview for the chosen
 * class and that section.
 */
class SectionChipSelectHandler(
    private val selectedFeePreviewSection: MutableState<Section?>,
    private val feePreviewViewModel: FeePreviewViewModel,
    private val sectionListDTO: List<Section>,
    private val coroutineScope: CoroutineScope,
    private val selecteSectionIdDelegate: MutableState<String>,
    private val selecteSectionNameDelegate: MutableState<String>,
    private val selecteClassIdDelegate: MutableState<String>
) : (String) -> Unit {

    override fun invoke(sectionId: String) {
        selectedFeePreviewSection.value = feePreviewViewModel.getSingleSection(sectionId, sectionListDTO)
        selecteSectionIdDelegate.value = sectionId
        selecteSectionNameDelegate.value = selectedFeePreviewSection.value!!.sectionname
        // The load runs in the launched coroutine, so invoke returns at once. The request uses the
        // class id held in selecteClassIdDelegate at the moment the coroutine reads it, together
        // with the section id just stored.
        coroutineScope.launch {
            feePreviewViewModel.getFeePreview(selecteClassIdDelegate.value, selecteSectionIdDelegate.value)
        }
    }
}
