/*
 * Handles a class pick by id: it clears the chosen section, looks the class up through the view
 * model in the list held by classListDTO, and stores the class object, name and id in state.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import kotlin.jvm.internal.Ref

class ClassSelected(private val selectedSection: MutableState<Section?>, private val selectedClass: MutableState<ClassInfoItem?>, private val viewModel: FeeReportViewModel, private val classListDTO: Ref.ObjectRef<ArrayList<ClassInfoItem>>, private val selecteSectionIdDelegate: MutableState<String>, private val selecteSectionNameDelegate: MutableState<String>, private val selecteClassNameDelegate: MutableState<String>, private val selecteClassIdDelegate: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Section state is emptied on each class change and stays empty until a new section is
        // picked.
        selectedSection.value = null
        selecteSectionIdDelegate.value = ""
        selecteSectionNameDelegate.value = ""
        selectedClass.value = viewModel.getSingleClass(it, classListDTO.element)
        // The !! throws when the lookup returns null for this id.
        selecteClassNameDelegate.value = selectedClass.value!!.classname
        selecteClassIdDelegate.value = it
    }
}
