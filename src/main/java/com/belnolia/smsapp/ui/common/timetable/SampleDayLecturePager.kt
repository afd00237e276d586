package com.belnolia.smsapp.ui.common.timetable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * One day's column of the weekly view: the short day name over that day's lectures. The day is
 * looked up by its position, which matches the week data order.
 */
@Composable
fun SampleDayLecturePager(dayName: String) {
    Column(
        modifier = Modifier.padding(horizontal = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = dayName,
            color = mainColor,
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(vertical = 5.dp)
        )
        getDayWiseLectureData(dayName).forEach { lecture ->
            SampleLectureItem(lecture)
            Spacer(modifier = Modifier.height(2.dp))
        }
    }
}
