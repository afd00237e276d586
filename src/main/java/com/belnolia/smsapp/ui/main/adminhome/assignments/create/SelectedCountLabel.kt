/*
 * Shows how many students are currently chosen, as a small title in mainColor.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * The label updates when selectedStudentList.value is replaced. Changing the same list in place
 * does not write the state. With three students it reads "Selected ( 3 )".
 */
@Composable
internal fun ColumnScope.SelectedCountLabel(
    selectedStudentList: MutableState<MutableList<StudentShortInfo>>
) {
    Text(
        text = "Selected ( ${selectedStudentList.value.size} )",
        modifier = Modifier.padding(
            horizontal = 8.dp,
            vertical = 3.dp
        ),
        color = mainColor,
        style = MaterialTheme.typography.titleSmall
    )
}
