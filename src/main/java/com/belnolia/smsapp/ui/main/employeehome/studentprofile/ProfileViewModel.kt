/*
 * Holds the profile load as a state flow that starts null, becomes Loading when getMyInfo begins,
 * then takes the repository's result.
 */
package com.belnolia.smsapp.ui.main.employeehome.studentprofile

import androidx.lifecycle.ViewModel

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.repo.student.Student

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProfileViewModel @Inject constructor(
    private val repositoryStudent: Student
) : ViewModel() {

    private val _studentsDetails: MutableStateFlow<Resource<StudentInfo>?> =
        MutableStateFlow(null)
    val studentsDetails: StateFlow<Resource<StudentInfo>?> = _studentsDetails

    suspend fun getMyInfo(admissionId: String) {
        // Loading is published before the suspending call so collectors show the spinner while
        // waiting.
        _studentsDetails.value = Resource.Loading
        _studentsDetails.value = repositoryStudent.getStudentDetailsByID(admissionId)
    }
}
