/*
 * Reacts to a class picked by id. It looks the class up through the view model in the list that
 * classListDTO currently holds, stores the class with its name and id in Compose state, and clears
 * any chosen section.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section

import kotlin.jvm.internal.Ref

class ClassSelectedHandler(
    private val selectedSection: MutableState<Section?>,
    private val selectedClass: MutableState<ClassInfoItem?>,
    private val viewModel: StudentSearchViewModel,
    private val classListDTO: Ref.ObjectRef<ArrayList<ClassInfoItem>>,
    private val selecteSectionId: MutableState<kotlin.String>,
    private val selecteSectionName: MutableState<kotlin.String>,
    private val selecteClassName: MutableState<kotlin.String>,
    private val selecteClassId: MutableState<kotlin.String>
): (String) ->Unit {
    override fun invoke(it: String) {
        // The section choice is reset first, so a section picked under the previous class is not
        // kept.
        selectedSection.value = null
        selecteSectionId.value=""
        selecteSectionName.value=""
        selectedClass.value = viewModel.getSingleClass(it, classListDTO.element)
        selecteClassName.value = selectedClass.value!!.classname
        selecteClassId.value = it
    }
}
