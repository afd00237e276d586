/*
 * Button label that reads "Unpublish" for a published syllabus and "Publish" otherwise.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem

@Composable
fun RowScope.PublishButtonLabel(sys: SyllabusInfoItem) {
    // A null ispublished throws here, due to the non-null assertion.
    Text(text = if (sys.ispublished!!) "Unpublish" else "Publish")
}
