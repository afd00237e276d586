package com.belnolia.smsapp.ui.common.studentscardview

import androidx.navigation.NavController

/**
 * Opens the read-only profile of the student [studentDBuid] that staff outside the admin section
 * see: the route is studentindinfoemp followed by the uid as one path segment.
 */
fun viewProfileClick(navController: NavController, studentDBuid: String) {
    navController.navigate("studentindinfoemp/$studentDBuid")
}
