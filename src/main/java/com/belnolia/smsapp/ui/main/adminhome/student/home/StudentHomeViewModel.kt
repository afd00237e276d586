/*
 * Holds the student dashboard state for the home screen. Creating the view model launches a
 * coroutine in viewModelScope that sets the flow to Loading and then to whatever the repository's
 * dashBoardInfo returns. Collectors read dashBoardInfo, which stays null until the first value is
 * set.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.DashBoard
import com.belnolia.smsapp.data.repo.student.Student
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StudentHomeViewModel @Inject constructor(
    private val studentRepo: Student
): ViewModel() {


    private val _dashBoardInfo = MutableStateFlow<Resource<DashBoard>?>(null)
    val dashBoardInfo :   StateFlow<Resource<DashBoard>?> = _dashBoardInfo

    init {
        init()
    }


    private fun init(): Job = viewModelScope.launch {
        getDashBoardInfo()
    }

    private suspend fun getDashBoardInfo(){
        // Loading is published before the suspending call so collectors can show progress while
        // the repository works.
        _dashBoardInfo.value = Resource.Loading
        _dashBoardInfo.value = studentRepo.dashBoardInfo()
    }

}
