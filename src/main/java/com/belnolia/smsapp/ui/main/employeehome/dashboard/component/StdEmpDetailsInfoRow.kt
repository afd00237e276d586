/*
 * Draws a "Details Info" heading and then a row of two half-screen menu cards, one for students
 * and one for the entire team. Tapping a card navigates the given NavController to that card's
 * route. The heading and the row are emitted as siblings with no wrapping column, so how they
 * stack depends on the caller's layout.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.dashboard.MenuCardHalfScreen

/**
 * The NavController must already know the StudentsDetails.Home and StaffInfo.Home routes for the
 * card taps to resolve.
 */
@Composable
fun StdEmpDetailsInfoRow(navController: NavController) {
    Text(
        text = "Details Info",
        modifier = Modifier
            .padding(start = 12.dp, top = 5.dp),
        fontWeight = FontWeight.ExtraBold,
        style = MaterialTheme.typography.titleSmall
    )
    // Both cards get weight 0.45f, so they share the width left after the 10 dp spacer equally.
    // The two padding calls stack, giving 8 dp at the sides and 10 dp at the top and bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .padding(vertical = 2.dp),
        Arrangement.Start,
        Alignment.Top
    ) {
        //Student Details
        MenuCardHalfScreen(
            modifier = Modifier
                .weight(0.45f),
            imgModifier = Modifier.scale(0.9f),
            label = "Student",
            statement = "Student Information List",
            icon = R.drawable.img_student_emp_dash,
            onClick = {
                navController.navigate(EmployeeAppScreen.StudentsDetails.Home.route)
            }
        )
        Spacer(modifier = Modifier.width(10.dp))
        //Employee Details
        MenuCardHalfScreen(
            modifier = Modifier
                .weight(0.45f),
            statement = "Entire Teams List",
            label = "Entire Teams",
            icon = R.drawable.img_employee,
            imgModifier = Modifier.scale(1.5f),
            onClick = {
                navController.navigate(EmployeeAppScreen.StaffInfo.Home.route)
            }
        )
    }
}
