/*
 * Handles a class pick as a (String) -> Unit callback. It clears the chosen section, finds the
 * class in the list, and stores the class name and id in shared Compose state. It then launches a
 * fee-preview fetch on the given scope.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClassSelectHandler(
    private val selectedSection: MutableState<Section?>,
    private val selectedClass: MutableState<ClassInfoItem?>,
    private val viewModel: FeePreviewViewModel,
    private val classListDTO: ArrayList<ClassInfoItem>,
    private val coroutineScope: CoroutineScope,
    private val selecteSectionId: MutableState<String>,
    private val selecteSectionName: MutableState<String>,
    private val selecteClassName: MutableState<String>,
    private val selecteClassId: MutableState<String>
) : (String) -> Unit {

    /**
     * The section fields are cleared before the class changes, so an old section is never kept
     * with a new class. The !! below requires getSingleClass to find classId in classListDTO.
     */
    override fun invoke(classId: String) {
        selectedSection.value = null
        selecteSectionId.value = ""
        selecteSectionName.value = ""
        selectedClass.value = viewModel.getSingleClass(classId, classListDTO)
        selecteClassName.value = selectedClass.value!!.classname
        selecteClassId.value = classId
        // The fetch reads selecteClassId, so it must be launched after that state is set.
        coroutineScope.launch {
            viewModel.getFeePreview(selecteClassId.value,"3343434")
        }
    }
}
