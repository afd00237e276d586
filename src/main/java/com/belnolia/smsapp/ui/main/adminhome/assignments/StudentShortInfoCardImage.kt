/*
 * Renders a student's profilepic through Coil's AsyncImage, filling all available space and
 * scaling with ContentScale.Fit so the whole image stays visible; Content is a ColumnScope
 * extension, so callers invoke it inside a Column.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImage

import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo

class StudentShortInfoCardImage(private val info: StudentShortInfo) {

    @Composable
    fun ColumnScope.Content() {
        // The image has an empty content description.
        AsyncImage(
            model = info.profilepic,
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}
