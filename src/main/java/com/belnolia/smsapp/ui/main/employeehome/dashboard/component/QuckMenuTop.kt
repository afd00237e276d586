/*
 * Builds the employee dashboard's quick menu from a fixed list of five shortcut entries and a
 * composable that draws one entry as a tappable card. Each entry supplies a title, drawable,
 * route, accent color and, for two of them, an image modifier; EmployeeQuickNav reads these to
 * show an icon, a centered title and a colored strip, and navigates to the entry's route on tap.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.EmployeeAppScreen

/**
 * Titles use a newline so each label wraps onto two centered lines; the last three entries all
 * point at the dashboard route, so tapping them navigates there.
 */
val quickMenuList = listOf(
    QuickNavItem(
        title = "My\nAttendance",
        icon = R.drawable.img_my_attendence,
        route = EmployeeAppScreen.AttendanceScanner.route,
        color = Color(0xFF673AB7)
    ),
    QuickNavItem(
        title = "Create\nAssignment",
        icon = R.drawable.img_assignment,
        route = EmployeeAppScreen.Assignments.Home.route,
        color = Color(0xFF29B6F6)
    ),
    QuickNavItem(
        title = "Student\nAttendance",
        icon = R.drawable.img_attendence_emp,
        route = EmployeeAppScreen.Dashboard.route,
        color = Color(0xFF66BB6A)
    ),
    QuickNavItem(
        title = "Exam\nReport",
        icon = R.drawable.img_exam_report,
        route = EmployeeAppScreen.Dashboard.route,
        color = Color(0xFFAB47BC),
        imgModifier = Modifier.scale(1.4f)
    ),
    QuickNavItem(
        title = "PDF\nReport",
        icon = R.drawable.img_pdf_color,
        route = EmployeeAppScreen.Dashboard.route,
        color = Color(0xFFEC407A),
        imgModifier = Modifier.scale(1.0f)
    )
)

/**
 * Renders one quick-menu entry and hands its route to the NavController when the card is clicked.
 */
@Composable
fun EmployeeQuickNav(item: QuickNavItem, navController: NavController) {

    // Fixed 100dp width plus 5dp outer padding keeps every card the same size whatever the title
    // length.
    Card(
        onClick = {
            navController.navigate(item.route)
        },
        modifier = Modifier
            .padding(5.dp)
            .width(100.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White, // Card background color
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The item's modifier comes first and size is appended, so a scale of 1.4 draws the
            // 40dp icon at about 56dp while layout still reserves 40dp.
            Image(
                painter = painterResource(item.icon),
                contentDescription = "",
                modifier = item.imgModifier.size(40.dp),
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.height(5.dp))

            // The 15sp line height keeps the two-line titles compact under the icon.
            Text(
                text = item.title,
                textAlign = TextAlign.Center,
                lineHeight = 15.sp,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // Card content stacks vertically, so this strip sits below the column as a 5dp bar in the
        // entry's accent color.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(5.dp)
            .background(item.color))
    }
}
