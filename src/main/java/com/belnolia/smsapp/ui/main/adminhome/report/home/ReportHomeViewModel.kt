/*
 * Holds the report home screen's data as StateFlows of Resource values. Each value is loaded by a
 * coroutine in viewModelScope from the report or class repository. Each loader first sets Loading
 * and then replaces it with the repository's result, so collectors see null before any request,
 * then Loading, then the outcome. Construction loads the report filters and the report history for
 * status 0. Classes and report file bytes load only when their methods are called.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.reportfilter.ReportFilterItem
import com.belnolia.smsapp.data.models.reportfilter.ReportHistoryItem
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.report.Report
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReportHomeViewModel @Inject constructor(
    private val reportRepo: Report,
    private val classRepo: ClassSection
) : ViewModel() {

    private val _reportFilterList = MutableStateFlow<Resource<ArrayList<ReportFilterItem>>?>(null)
    val reportFilterList: StateFlow<Resource<ArrayList<ReportFilterItem>>?> = _reportFilterList

    private val _fileByteInfo = MutableStateFlow<Resource<ByteArray>?>(null)
    val fileByteInfo: StateFlow<Resource<ByteArray>?> = _fileByteInfo

    private val _classList = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    /**
     * Exposes the mutable flow itself, so callers can write to it as well as read it.
     */
    val classList = _classList

    private val _reportHistoryList =
        MutableStateFlow<Resource<ArrayList<ReportHistoryItem>>?>(null)
    val reportHistoryList get() = _reportHistoryList

    /**
     * The flows these loaders write are declared above, so they are already initialized when this
     * runs.
     */
    init {
        init()
    }

    /**
     * This is the same flow object as classList, so sections and classes always hold the same
     * value.
     */
    val sectionList = classList

    fun init() {
        getReporFiltertList()
        getReportHistoryList(0)
    }

    fun getReporFiltertList() = viewModelScope.launch {
        _reportFilterList.value = Resource.Loading
        _reportFilterList.value = reportRepo.getReportFilter()
    }

    fun downloadReportFile() = viewModelScope.launch {
        _fileByteInfo.value = Resource.Loading
        _fileByteInfo.value = reportRepo.downloadReportFile()
    }

    fun getClassList(param: String) = viewModelScope.launch {
        // Writes through classList, which also updates sectionList because both refer to the same
        // flow.
        classList.value = Resource.Loading
        classList.value =
            classRepo.getClasswithSection(null, true, true)
    }

    /**
     * status goes to the repository unchanged, and init passes 0.
     */
    private fun getReportHistoryList(status: Int) = viewModelScope.launch {
        _reportHistoryList.value = Resource.Loading
        _reportHistoryList.value = reportRepo.getReportHistoryList(status)
    }

}
