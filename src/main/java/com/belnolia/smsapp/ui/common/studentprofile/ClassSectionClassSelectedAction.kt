/*
 * Handles a class picked from the drop-down. It writes the class name and id into the view model's
 * student details, clears the section choice, looks up the matching class record in the shared
 * class list, and records the chosen id, which the save action later checks.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import kotlin.jvm.internal.Ref

class ClassSectionClassSelectedAction(
    private val viewModel: InfoScreenViewModel,
    private val selectedSection: MutableState<Section?>,
    private val selectedClass: MutableState<ClassInfoItem?>,
    private val classListDTO: Ref.ObjectRef<ArrayList<ClassInfoItem>>,
    private val selecteClassIdState: MutableState<String>,
) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        viewModel.studentAllInfo.value?.studentdetails?.classname = it.text
        viewModel.studentAllInfo.value?.studentdetails?.classid = it.id
        selectedSection.value = null
        selectedClass.value = viewModel.getSingleClass(it.id, classListDTO.element)
        selecteClassIdState.value = it.id
        // Only the section name is blanked here, and sectionid keeps its old value. The save check
        // therefore still sees the previous section id until a new section is picked.
        viewModel.studentAllInfo.value?.studentdetails?.section = ""
    }

}
