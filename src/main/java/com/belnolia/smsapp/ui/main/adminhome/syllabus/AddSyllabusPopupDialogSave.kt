/*
 * Save action of the syllabus dialog: it maps the selected web app class and section ids back to
 * numeric ids from the loaded class list, calls createSyllabus on the view model and then closes
 * the dialog. The lookups match on webappid, so the id states must already hold web app ids, as
 * AddSyllabusPopupDialogSyncIds and the change callbacks leave them.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem

internal class AddSyllabusPopupDialogSave(
    private val viewModel: SyllabusViewModel,
    private val item: SyllabusInfoItem?,
    private val resource: Resource<ArrayList<ClassInfoItem>>,
    private val onDismiss: () -> Unit,
    private val classIdState: MutableState<Any?>,
    private val sectionIdState: MutableState<Any?>,
    private val displayNameState: MutableState<String>,
    private val urlState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Without an item the id is 0; otherwise the edited item's own id is sent.
        val syllabusId = item?.id ?: 0
        // Expects the class list resource to be a Success.
        val classList = (resource as Resource.Success<ArrayList<ClassInfoItem>>).result
        val classItem = classList.firstOrNull { it.webappid == classIdState.value }
        val classId = classItem?.id!!
        val sectionList = classItem?.section!!
        // If no section matches the selected id, a null section id is sent.
        val sectionItem = sectionList.firstOrNull { it.webappid == sectionIdState.value }
        viewModel.createSyllabus(
            syllabusId,
            classId,
            sectionItem?.id,
            displayNameState.value,
            urlState.value,
        )
        // Closes the dialog only after the request has been issued.
        onDismiss()
    }
}
