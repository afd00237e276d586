/*
 * Keeps a state flow of fellow-student search results for the screen. Creating the view model
 * starts a load in its scope, which sets the flow to Loading and then to whatever the Student
 * repository's knowStudentsInfo returns for two null arguments.
 */
package com.belnolia.smsapp.ui.main.studenthome.knowurclass

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.data.repo.student.Student
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class KnowUrClassViewModel @Inject constructor(private val repositoryStudent: Student) : ViewModel() {

    /**
     * Null until the first load sets Loading, so collectors can briefly see null.
     */
    private var _searchResult = MutableStateFlow<Resource<ArrayList<StudentSearchInfoItem>>?>(null)
    val searchResult: StateFlow<Resource<ArrayList<StudentSearchInfoItem>>?> = _searchResult

    init {
        init()
    }

    /**
     * Each call launches a new coroutine that runs one full load, so calling it again reloads.
     */
    fun init(): Job = viewModelScope.launch {
        getFellowStudentsList()
    }

    suspend fun getFellowStudentsList() {
        // Set before the suspending call so the UI shows progress while the repository works.
        _searchResult.value = Resource.Loading
        _searchResult.value = repositoryStudent.knowStudentsInfo(null, null)
    }


}
