package com.belnolia.smsapp.ui.common.timetable

import androidx.compose.ui.graphics.Color
import com.belnolia.smsapp.ui.theme.lightMainColor
import com.belnolia.smsapp.ui.theme.mainColor
import java.time.LocalDateTime

/**
 * Colors default to the theme's main color, with its lighter variant for the background. A lecture
 * lasts an hour unless endTime is given.
 */
data class LectureData(
    val startTime: LocalDateTime,
    val endTime: LocalDateTime = startTime.plusHours(1),
    val subName: String,
    val teacherName: String,
    val hallName: String,
    val color: Color = mainColor,
    val backColor: Color = lightMainColor
)
