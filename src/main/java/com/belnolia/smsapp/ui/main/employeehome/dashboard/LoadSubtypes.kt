package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.empdashboard.EmpDashboardInfo
import com.belnolia.smsapp.data.models.employee.Subtype

internal suspend fun loadSubtypes(
    empDashboardInfo: EmpDashboardInfo,
    subtypesList: MutableState<MutableList<Subtype>>
) {
    // A null classmap adds nothing; existing entries are kept and new ones appended, in a new
    // list set on the state so that what reads it recomposes.
    empDashboardInfo.employeeinfo.classmap?.forEach { classMap ->
        subtypesList.value = (subtypesList.value + classMap.subtypes.map {
            // Each subtype takes the typename of the class map it came from.
            it.copy(
                typename = classMap.typename
            )
        }).toMutableList()
    }
}
