package com.belnolia.smsapp.ui.main.adminhome.assignment_old

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.data.repo.assignments.Assignments
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The list for [AssignmentScreen]: null until the first request starts, then Loading, then the
 * repository's result. The list is requested as soon as the view model is created.
 */
@HiltViewModel
class AssignmentViewModel @Inject constructor(
    private val assignmentsRepo: Assignments
) : ViewModel() {

    private val _assignmentsList = MutableStateFlow<Resource<ArrayList<AssignmentsItem>>?>(null)
    val assignmentsList: StateFlow<Resource<ArrayList<AssignmentsItem>>?> get() = _assignmentsList

    init {
        getAssignments()
    }

    fun getAssignments() = viewModelScope.launch {
        _assignmentsList.value = Resource.Loading
        _assignmentsList.value = assignmentsRepo.getAssignments()
    }
}
