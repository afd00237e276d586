package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo

/** The student's profile picture inside the round avatar card of [StudentShortInfoCard]. */
@Composable
fun ColumnScope.StudentAvatar(info: StudentShortInfo) {
    with(StudentShortInfoCardImage(info)) { Content() }
}
