/*
 * Composable callback that hands the errorMsgBody of a failed Boolean resource to onAPIFailed. Any
 * variant other than Resource.Failure makes the cast throw.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.onAPIFailed

internal class TimeTableScreenDeleteTimeTableFailure(
    private val resource: Resource<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        onAPIFailed((resource as Resource.Failure).errorMsgBody)
    }
}
