/*
 * Handles picking a class by its webappid. It clears the section selection, stores the chosen
 * class object and id in shared state, and then passes a minimal class record to the view model.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section

internal class ClassSelectHandler(
    private val selectedSection: MutableState<Section?>,
    private val selectedClass: MutableState<ClassInfoItem?>,
    private val viewModel: SendSMSViewModel,
    private val classListDTO: ArrayList<ClassInfoItem>,
    private val selecteSectionId: MutableState<String>,
    private val selecteClassId: MutableState<String>
) : (String) -> Unit {
    override fun invoke(webappId: String) {
        // A new class clears any previously chosen section
        selecteSectionId.value = ""
        selectedSection.value = null
        selectedClass.value = viewModel.getSingleClass(webappId, classListDTO)
        selecteClassId.value = webappId
        // single() throws if no class, or more than one class, in classListDTO has this webappid.
        val classname = classListDTO.filter { it.webappid == webappId }.single().classname
        // Only the name and id are carried into the new record.
        val classInfoItem = ClassInfoItem(classname = classname, webappid = webappId)
        viewModel.addClassitem(classInfoItem)
    }
}
