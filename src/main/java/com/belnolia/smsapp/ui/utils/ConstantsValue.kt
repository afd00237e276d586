/*
 * Fixed string keys for content kinds, OTP user kinds and employee info sections, used in place of
 * repeated literals.
 */
package com.belnolia.smsapp.ui.utils

object ConstantsValue {
    const val GALLERY = "GALLERY"
    const val SYLLABUS = "SYLLABUS"
    const val TIME_TABLE = "TIMETABLE"
    /**
     * Holds the same string as SIMPLE_NOTICE, so a comparison against either constant matches both
     * kinds.
     */
    const val PUBLISH_NOTICE = "NOTICE"
    const val CALENDAR_EVENT = "CALENDAR"
    const val SIMPLE_NOTICE = "NOTICE"
    const val AUDIO_NOTICE = "AUDIO_NOTICE"
    const val STD_OTP = "STUDENT"
    const val EMP_OTP = "EMPLOYEE"
    const val EMP_INFO_BASIC = "basic"
    const val EMP_INFO_DESIGNATION = "designation"
    const val EMP_INFO_SUBJECT_MAP = "subjectlist"
    const val EMP_INFO_CLASS_MAP = "class"
}
