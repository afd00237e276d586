/*
 * Converts an item's stored numeric class and section ids into the web app ids that the selectors
 * and the save action match on. Both ids are looked up in the loaded class list.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem

import kotlinx.coroutines.CoroutineScope

internal class AddSyllabusPopupDialogSyncIds(
    private val resource: Resource<ArrayList<ClassInfoItem>>,
    private val classIdState: MutableState<Any?>,
    private val sectionIdState: MutableState<Any?>,
) {
    // Replaces numeric class and section ids with their web app ids.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs only while the class state still holds an Int, so after conversion later calls
        // leave both states alone.
        if (classIdState.value is Int) {
            val classList = (resource as Resource.Success<ArrayList<ClassInfoItem>>).result
            var classItem = classList.firstOrNull { it.id == classIdState.value }
            // If no class has this id, the state becomes null.
            classIdState.value = classItem?.webappid
            // The section is searched only within the class just found. For example, class id 3
            // with section id 7 becomes class 3's web app id and the web app id of its section 7.
            if (sectionIdState.value is Int) {
                classItem = classList.firstOrNull { it.webappid == classIdState.value }
                val sectionList = classItem?.section
                val sectionItem = sectionList?.firstOrNull { it.id == sectionIdState.value }
                sectionIdState.value = sectionItem?.webappid
            }
        }
    }
}
