/*
 * Builds a new timetable from the popup's current class, section and display name states, hands it
 * to the view model, then closes the popup. The class and section states hold web app ids, which
 * are matched against the loaded class list to find numeric ids.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem

internal class AddTimeTablePopupSubmit(
    private val resource: Resource<ArrayList<ClassInfoItem>>,
    private val viewModel: TimeTableViewModel,
    private val onDismiss: () -> Unit,
    private val classIdDelegate: MutableState<String>,
    private val sectionIdDelegate: MutableState<String>,
    private val displayNameDelegate: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Resolves the selected web app ids to the numeric class and section ids
        val classList = (resource as Resource.Success<ArrayList<ClassInfoItem>>).result
        val classId = classIdDelegate.value
        // The !! throws if no class has the selected web app id.
        val classIdInt = classList.firstOrNull { it.webappid == classId }?.id!!
        val sectionList = resource.result
            .firstOrNull { it.webappid == classIdDelegate.value }?.section!!
        // Unlike the class, a section with no match leaves sectionIdInt null instead of throwing,
        // so the timetable is sent without a section id.
        val sectionIdInt = sectionList.firstOrNull {
            it.webappid == sectionIdDelegate.value
        }?.id
        val data = TimeTableInfoItem(
            classid = classIdInt,
            sectionid = sectionIdInt,
            displayname = displayNameDelegate.value
        )
        viewModel.createTimeTable(data)
        // The popup is dismissed once createTimeTable returns, whatever that request's outcome.
        onDismiss()
    }
}
