/*
 * Holds the state for a screen that lists students by class, section and admission filters.
 * Creating the view model starts a coroutine that loads classes with their sections into
 * classList, publishing Loading first. Callers pick one class or section from that list, then call
 * a filter method, which builds a SearchReqPayload and publishes Loading and then the repository
 * result in studentsDetails. getStudentFilterData then re-sorts that result, and it changes
 * nothing unless the last load succeeded.
 */
package com.belnolia.smsapp.ui.common.studentdetailsbyfilter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.student.Student

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StudentDetailsViewModel @Inject constructor(
    private val repositoryClass: ClassSection,
    private val repositoryStudent: Student,
) : ViewModel() {

    /**
     * Null until the init coroutine sets Loading, then holds whatever the repository returns for
     * classes with sections.
     */
    private val _classList = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val classList: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _classList


    private val _singleClass = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val singleClass: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _singleClass


    /**
     * Written by both filter methods and by the sorter, so the last write wins and a new search
     * replaces a sorted list.
     */
    private val _studentsDetails = MutableStateFlow<Resource<ArrayList<StudentInfo>>?>(null)
    val studentsDetails: StateFlow<Resource<ArrayList<StudentInfo>>?> = _studentsDetails

    init {
        init()
    }

    /**
     * Runs on viewModelScope, so the load is cancelled if the view model is cleared first.
     */
    private fun init() = viewModelScope.launch {
        getClassDetails()
    }

    private suspend fun getClassDetails() {
        _classList.value = Resource.Loading
        _classList.value = repositoryClass.getClasswithSection(null, true, true)
    }

    /**
     * single() throws if no item, or more than one, has webappid equal to classId; for ids a, b, a
     * a lookup of a throws, so pass an id taken from classarray.
     */
    fun getSingleClass(classId: String, classarray: ArrayList<ClassInfoItem>): ClassInfoItem {
        return classarray.filter { it ->
            it.webappid==classId
        }.single()
    }

    /**
     * Same rule as getSingleClass: exactly one section must match sectionID, or single() throws.
     */
    fun getSingleSection(sectionID: String, sectionList: List<Section>): Section {
        return sectionList.filter { it ->
            it.webappid==sectionID
        }.single()
    }

    fun getStudentDetailsByFilter(
        admissionId: String?,
        classId: String?,
        sectionID: String?,
        requirelatestParam: String?,
        admissionType: String?

        ) = viewModelScope.launch{

        // toString() on a null String? gives the text null, so a missing filter is sent as that
        // word rather than as an absent value.
        val studentFilterData = SearchReqPayload(
            admissionId = admissionId.toString(),
            classId = classId.toString(),
            sectionID = sectionID.toString(),
            requirelatestParam = requirelatestParam.toString(),
            admissionType = admissionType.toString()
        )

        _studentsDetails.value = Resource.Loading
        _studentsDetails.value = repositoryStudent.getStudentsDetailsByFilter(studentFilterData)
    }
    /**
     * Sends admissionNo as well, and runs in the caller's coroutine, so it returns only after
     * studentsDetails holds the result.
     */
    suspend fun getStudentByFilter(
        admissionId: String?,
        admissionNo: String?,
        classId: String?,
        sectionID: String?,
        requirelatestParam: String?,
        admissionType: String?

    ) {

        val studentFilterData = SearchReqPayload(
            admissionId = admissionId.toString(),
            admissionNo = admissionNo.toString(),
            classId = classId.toString(),
            sectionID = sectionID.toString(),
            requirelatestParam = requirelatestParam.toString(),
            admissionType = admissionType.toString()
        )

        _studentsDetails.value = Resource.Loading
        _studentsDetails.value = repositoryStudent.getStudentsDetailsByFilter(studentFilterData)
    }
    fun getStudentFilterData(
        isName:Boolean,
        isRoll:Boolean,
        isAdm:Boolean,
        isAc:Boolean
    )
    {
        // Only the first true flag applies, checked in this order: name, roll number, admission
        // number, fee ledger number.
        if (isName){
            if(_studentsDetails.value is Resource.Success)
                // sortedBy is stable, so students with equal first names keep the order they were
                // fetched in; the copy goes into a new Success.
                _studentsDetails.value= Resource.Success((_studentsDetails.value as Resource.Success<ArrayList<StudentInfo>>).result.sortedBy { it.studentdetails.firstname }.let {
                    ArrayList(it)
                })
        }
        else if(isRoll){
            if(_studentsDetails.value is Resource.Success)
                _studentsDetails.value= Resource.Success((_studentsDetails.value as Resource.Success<ArrayList<StudentInfo>>).result.sortedBy { it.studentdetails.rollno }.let {
                    ArrayList(it)
                })
        }
        else if(isAdm){
            if(_studentsDetails.value is Resource.Success)
                _studentsDetails.value= Resource.Success((_studentsDetails.value as Resource.Success<ArrayList<StudentInfo>>).result.sortedBy { it.studentdetails.admissionno }.let {
                    ArrayList(it)
                })
        }
        else if(isAc){
            if(_studentsDetails.value is Resource.Success)
                // If no flag is true or the current value is not Success, studentsDetails is left
                // unchanged.
                _studentsDetails.value= Resource.Success((_studentsDetails.value as Resource.Success<ArrayList<StudentInfo>>).result.sortedBy { it.studentdetails.feeledgreno }.let {
                    ArrayList(it)
                })
        }

    }

}
