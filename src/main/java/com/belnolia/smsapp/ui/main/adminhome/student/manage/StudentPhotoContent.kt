/*
 * Renders a student's photo as a composable lambda that takes a ColumnScope, loading the image
 * asynchronously with Coil.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.student.StudentInfo

internal class StudentPhotoContent(private val item: StudentInfo) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Only the first photograph's filepath is used, and a null or empty list gives a null
        // model. The image is 100.dp, clipped to a circle, and cropped to fill it, with the person
        // icon shown while loading and on error.
        AsyncImage(
            model = item.photograph?.firstOrNull()?.filepath,
            contentDescription = "",
            modifier =
                Modifier
                    .size(100.dp)
                    .clip(CircleShape),
            placeholder = painterResource(R.drawable.ic_person),
            error = painterResource(R.drawable.ic_person),
            contentScale = ContentScale.Crop,
        )
    }
}
