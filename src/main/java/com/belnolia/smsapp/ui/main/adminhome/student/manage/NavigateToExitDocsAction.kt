/*
 * Navigates to the exit-documents screen for one student when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.AdminAppScreen

internal class NavigateToExitDocsAction(
    private val navController: NavController,
    private val item: StudentInfo,
) : () -> Unit {
    override fun invoke() {
        // Appends "/" and the student's webappid to the ExitDocs base route, so the id travels as
        // a path segment.
        navController.navigate(AdminAppScreen.StudentsMangement.ExitDocs.route + "/" + item.webappid)
    }
}
