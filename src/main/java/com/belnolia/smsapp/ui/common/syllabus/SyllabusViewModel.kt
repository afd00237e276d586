/*
 * Loads syllabus lists through the injected Syllabus repository and publishes them in one state
 * flow for the UI. Null means nothing has been requested yet. Each loader sets Loading and then
 * the repository's result, so overlapping calls share the flow and the last assignment wins.
 */
package com.belnolia.smsapp.ui.common.syllabus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.data.repo.syllabus.Syllabus
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SyllabusViewModel @Inject constructor(
    private val syllabus: Syllabus,
    val downloader: Downloader
) : ViewModel() {

    private val _syllabusList = MutableStateFlow<Resource<ArrayList<SyllabusInfoItem>>?>(null)
    val syllabusList = _syllabusList


    /**
     * The syllabusID goes straight to the student lookup, with no filtering here.
     */
    fun getSyllabusForStudent(syllabusID: Int): Job = viewModelScope.launch {
        _syllabusList.value = Resource.Loading
        // Loading stays visible until the repository returns its Resource.
        _syllabusList.value = syllabus.getSyllabusStudent(syllabusID)
    }

    // Only the published flag is set; the other filters keep their defaults.
    fun getSyllabusAllPublished(): Job = viewModelScope.launch {
        _syllabusList.value = Resource.Loading
        _syllabusList.value = syllabus.getSyllabus(isPublished = true)
    }


}
