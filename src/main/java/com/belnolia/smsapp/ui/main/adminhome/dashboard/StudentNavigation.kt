/*
 * Draws a white, square-cornered card with one row of four menu icons for the admin's student
 * module, each opening a screen through the given NavController. The first three clicks come from
 * builders (EnrollNewStudentNavigation, StudentsSearchNavigation, StudentsDetailsNavigation) that
 * take the controller. The fourth navigates inline to the student management home route.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.dashboard.GroupMenuIcon

/**
 * The student module's menu: admission, search, the class-wise details list and student
 * management.
 */
@Composable
fun AdminDashboardStudentNavigation(navController: NavController) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Every icon takes weight 0.25f, so the four share the row width equally. The \n in
            // each label splits it over two lines.
            GroupMenuIcon(
                modifier = Modifier.weight(0.25f),
                icon = R.drawable.img_create_student_dashboard,
                label = "New\nAdmission",
                onClick = EnrollNewStudentNavigation(navController)
            )
            GroupMenuIcon(
                modifier = Modifier.weight(0.25f),
                icon = R.drawable.img_student_search_dashboard,
                label = "Student\nSearch",
                onClick = StudentsSearchNavigation(navController)
            )
            GroupMenuIcon(
                modifier = Modifier.weight(0.25f),
                icon = R.drawable.ic_classes,
                label = "Student\nDetails",
                onClick = StudentsDetailsNavigation(navController)
            )
            // This icon passes its click as a trailing lambda instead of a named builder; the
            // route string comes from AdminAppScreen, like the others.
            GroupMenuIcon(
                modifier = Modifier.weight(0.25f),
                icon = R.drawable.img_student_setting_dashboard,
                label = "Manage\nStudent"
            ) {
                navController.navigate(AdminAppScreen.StudentsMangement.Home.route)
            }
        }
    }
}
