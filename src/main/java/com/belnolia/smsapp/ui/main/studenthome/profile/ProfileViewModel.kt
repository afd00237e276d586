/*
 * Holds the student's own profile as a state flow and fills it from the repository when the view
 * model is created. The value moves from null to Loading and then to whatever Resource the
 * repository returns.
 */
package com.belnolia.smsapp.ui.main.studenthome.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.repo.student.Student
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor (private val repositoryStudent: Student) : ViewModel() {

    /**
     * Null means no request has started yet, which is separate from Loading.
     */
    private val _studentsDetails = MutableStateFlow<Resource<StudentInfo>?>(null)
    val studentsDetails:StateFlow<Resource<StudentInfo>?> = _studentsDetails

    init {
        init()
    }

    private fun init() {
        viewModelScope.launch {
            getMyInfo()
        }
    }
        /**
         * Each call emits Loading first, so the screen shows the progress bar until the repository
         * returns.
         */
        suspend fun getMyInfo() {
            _studentsDetails.value = Resource.Loading
            _studentsDetails.value = repositoryStudent.getMyDetails()

        }

}
