/*
 * Shows a horizontal row of subtype chips and, once one is chosen, the subjects of every matching
 * subtype. Tapping a chip writes that subtype's id into the shared selectedTypeId state, which
 * recomposes the lower Column. The chip row gets the current id through a lambda.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.empdashboard.EmpDashboardInfo
import com.belnolia.smsapp.data.models.employee.Subtype
import com.belnolia.smsapp.ui.common.onAPIFailed

// Card content: a row of subtypes, then the subjects of the selected subtype
@Composable
internal fun ColumnScope.EmployeeDashboardSubjectsContent(
    subtypesList: MutableState<MutableList<Subtype>>,
    selectedTypeId: MutableState<Int>,
    empDashboardInfo: EmpDashboardInfo,
) {
    LazyRow(
        Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            subtypeChipsRow(
                subtypesList = subtypesList.value,
                selectedTypeId = { selectedTypeId.value },
                onSubtypeSelected = { value ->
                    selectedTypeId.value = value.id
                }
            )
        }
    )

    // An id of 0 means no subtype is chosen, so the subject list is skipped.
    if (selectedTypeId.value != 0) {
        Column(modifier = Modifier.padding(10.dp)) {
            val classmap = empDashboardInfo.employeeinfo.classmap
            // A null classmap renders nothing, and each type holding a subtype with the selected
            // id renders its own subjects.
            classmap?.forEach { type ->
                type.subtypes.filter { it.id == selectedTypeId.value }.forEach { subtype ->
                    if (!subtype.subjectlist.isNullOrEmpty()) {
                        subtype.subjectlist?.forEach {
                            // The label pairs type and subtype names, e.g. "Class 5 ( A ) ", shown
                            // with the subject name.
                            SubjectCommonItem(
                                type.typename + " ( " + subtype.subtypename + " ) ",
                                it.subjectname
                            )
                        }
                    } else {
                        // Called during composition for each matching subtype whose subject list
                        // is null or empty.
                        onAPIFailed("No Subject Assigned", false)
                    }
                }
            }
        }
    }
}
