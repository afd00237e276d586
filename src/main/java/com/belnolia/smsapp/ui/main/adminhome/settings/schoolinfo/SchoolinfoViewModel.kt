/*
 * Loads school details once, when the view model is created, and exposes the result as a state
 * flow for the screen to collect. The value starts as null, becomes Loading, then holds the
 * Resource the repository returns.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.schoolinfo.SchoolDetails
import com.belnolia.smsapp.data.repo.adminsettings.Schoolinfo

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SchoolinfoViewModel @Inject constructor(
    private val repository: Schoolinfo
) : ViewModel() {

    private val _schoolInfo : MutableStateFlow<Resource<SchoolDetails>?> = MutableStateFlow(null)
    val schoolInfo: StateFlow<Resource<SchoolDetails>?> = _schoolInfo

    init {
        init()
    }

    private fun init(): Job = viewModelScope.launch {
        getSchoolInfo()
    }

    private suspend fun getSchoolInfo() {
        // Loading is set before the suspending call so observers show progress while it runs;
        // viewModelScope cancels the work when the view model is cleared.
        _schoolInfo.value = Resource.Loading
        _schoolInfo.value = repository.getSchoolInfo()
    }
}
