/*
 * Provides one getter or setter per assignment-form field, each reading or writing the value of
 * the MutableState passed to it. The object keeps no state of its own, so the callers own every
 * field. Because each write goes through MutableState, Compose recomposes whatever reads that
 * state.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo

/**
 * Reads and writes the form states of the assignment create form for its action and chip helpers
 * (one getter and setter per state).
 */
internal object AssignmentCreateFormState {
    /**
     * The type, class and section ids have getters only, so this object never writes them.
     */
    fun getAsTypeId(asTypeId: MutableState<Int>): Int = asTypeId.value
    fun getSubjectId(subjectId: MutableState<Int>): Int = subjectId.value
    fun setSubjectId(subjectId: MutableState<Int>, value: Int) {
        subjectId.value = value
    }

    fun getSelClassId(selClassId: MutableState<Int>): Int = selClassId.value
    fun getSelSectionId(selSectionId: MutableState<Int>): Int = selSectionId.value
    fun getTitle(title: MutableState<String>): String = title.value
    fun setTitle(title: MutableState<String>, value: String) {
        title.value = value
    }

    fun getDesc(desc: MutableState<String>): String = desc.value
    fun setDesc(desc: MutableState<String>, value: String) {
        desc.value = value
    }

    fun getUrl(url: MutableState<String>): String = url.value
    fun setUrl(url: MutableState<String>, value: String) {
        url.value = value
    }

    fun getAsDueDate(asDueDate: MutableState<String>): String = asDueDate.value
    fun setAsDueDate(asDueDate: MutableState<String>, value: String) {
        asDueDate.value = value
    }

    fun getSelectedStudentList(
        selectedStudentList: MutableState<List<StudentShortInfo>>
    ): List<StudentShortInfo> = selectedStudentList.value

    /**
     * The whole selection is replaced in one write, so readers see either the old list or the new
     * one.
     */
    fun setSelectedStudentList(
        selectedStudentList: MutableState<List<StudentShortInfo>>,
        value: List<StudentShortInfo>
    ) {
        selectedStudentList.value = value
    }

    /**
     * The popup flag has a setter but no getter here.
     */
    fun setIsShowStudentPopup(isShowStudentPopup: MutableState<Boolean>, value: Boolean) {
        isShowStudentPopup.value = value
    }
}
