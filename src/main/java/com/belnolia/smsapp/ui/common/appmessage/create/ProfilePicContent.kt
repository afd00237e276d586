/*
 * Keeps one student's short info and draws that student's profile picture as an image loaded
 * asynchronously from the profilepic field. The image fills the available space and fits inside it
 * without cropping.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo

internal class ProfilePicContent(private val info: StudentShortInfo) {
    @Composable
    fun ColumnScope.ProfilePic() {
        AsyncImage(
            model = info.profilepic,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}
