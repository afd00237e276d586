/*
 * Suspending timetable operations: a filtered lookup, a student lookup by timetable id and a
 * create call, each wrapping its outcome in a Resource.
 */
package com.belnolia.smsapp.data.repo.timetable

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem

interface TimeTable {
    /**
     * Every filter defaults to null, so callers can name only the ones they need.
     */
    suspend fun getTimeTable(timetableid: Int? = null,
                             classid:Int? = null,
                             sectionid:Int? = null,
                             ispublished:Boolean? = null
                              ):Resource<ArrayList<TimeTableInfoItem>>

    suspend fun getTimeTableStudent(timetableid: Int? = null
    ):Resource<ArrayList<TimeTableInfoItem>>

    suspend fun createTimeTable(item: TimeTableInfoItem?
    ):Resource<Boolean>
}
