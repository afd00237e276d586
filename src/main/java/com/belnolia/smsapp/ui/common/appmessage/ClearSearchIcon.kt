/*
 * Draws a clear icon in the main color that, when tapped, empties the search text and shows the
 * full unfiltered student list again.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
private fun ClearSearchIcon(
    searchText: MutableState<String>,
    baseList: MutableState<List<StudentInfo>>,
    selectedStudentClassList: MutableState<List<StudentInfo>>,
) {
    Icon(
        imageVector = Icons.Filled.Clear,
        contentDescription = "",
        modifier = Modifier.clickable {
            searchText.value = ""
            // Restores the list kept in baseList, undoing any name filter; after this both states
            // hold the same list object.
            selectedStudentClassList.value = baseList.value
        },
        tint = mainColor
    )
}
