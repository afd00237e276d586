/*
 * Loads timetables from the TimeTable repository inside viewModelScope and publishes each result
 * through one state flow, which holds null until the first request.
 */
package com.belnolia.smsapp.ui.common.timetable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.data.repo.timetable.TimeTable
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TimeTableViewModel @Inject constructor(
    private val timeTable: TimeTable,
    val downloader: Downloader
) :
    ViewModel() {
    private val _timeTableList =
        MutableStateFlow<Resource<ArrayList<TimeTableInfoItem>>?>(null)
    val timeTableList get() = _timeTableList

    /**
     * Sets Loading first so observers can show progress, then replaces it with the Resource the
     * repository returns for this timetable id.
     */
    fun getTimeTableStudents(timetableId: Int) = viewModelScope.launch {
        _timeTableList.value = Resource.Loading
        _timeTableList.value = timeTable.getTimeTableStudent(timetableId)
    }

    /**
     * Writes to the same flow as getTimeTableStudents, so if both run, whichever request finishes
     * last sets the list.
     */
    fun getTimeTableAllPublished() =
        viewModelScope.launch {
            _timeTableList.value = Resource.Loading
            _timeTableList.value = timeTable.getTimeTable(ispublished = true)
        }

}
