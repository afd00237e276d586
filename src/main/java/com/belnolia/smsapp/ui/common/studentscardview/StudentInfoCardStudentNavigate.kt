/*
 * Click handler that opens the individual student info route, with the student's database id as
 * its only path segment.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.navigation.NavController

internal class StudentInfoCardStudentNavigate(
    private val navController: NavController,
    private val studentDBuid: String,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("studentindinfo/$studentDBuid")
    }
}
