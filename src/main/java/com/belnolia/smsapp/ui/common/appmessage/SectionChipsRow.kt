/*
 * Adds one chip to a lazy list for each section of the class whose id matches selClassId, marking
 * the chip whose id equals selSectionId as selected. Each chip gets a click handler built by
 * sectionChipClick from the shared selection states, the view model and the popup flag.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel

// Lists the sections of the currently selected class as chips.
private class SectionChipsRow(
    private val classList: ArrayList<ClassInfoItem>,
    private val selClassId: MutableState<Int>,
    private val selSectionId: MutableState<Int>,
    private val viewModel: CommonViewModel,
    private val selectedStudentClassList: MutableState<List<StudentInfo>>,
    private val isShowStudentPopup: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // If no class has the selected id, the section list is empty and no chips appear; if
        // several classes share that id, the first one is used.
        val sectionList = classList.firstOrNull { it.id == selClassId.value }?.section.orEmpty()
        scope.items(
            count = sectionList.size,
            contentType = { null },
            itemContent = {
                val section = sectionList[it]
                section.apply {
                    // A chip is shown as selected only when its section id equals selSectionId.
                    ChipAssignment(
                        selSectionId.value == id,
                        id,
                        "Section - $sectionname",
                        sectionChipClick(
                            viewModel,
                            selSectionId,
                            selectedStudentClassList,
                            selClassId,
                            isShowStudentPopup
                        )
                    )
                }
            }
        )
    }
}
