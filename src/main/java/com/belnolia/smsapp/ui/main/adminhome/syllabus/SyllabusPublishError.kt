/*
 * Composable callback that shows a failed publish result by passing its error body to onAPIFailed.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.onAPIFailed

internal class SyllabusPublishError(private val result: Resource<Boolean>) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Calling this with a non-failure Resource makes the cast throw.
        onAPIFailed((result as Resource.Failure).errorMsgBody)
    }
}
