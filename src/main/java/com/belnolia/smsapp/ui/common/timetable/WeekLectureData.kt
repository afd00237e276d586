/*
 * Pairs a day name with that day's list of LectureData entries.
 */
package com.belnolia.smsapp.ui.common.timetable

data class WeekLectureData(val dayName: String, val lecturesList: List<LectureData>)
