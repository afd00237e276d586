/*
 * Builds the employee section of the admin dashboard, which is a titled row pairing a male/female
 * enrollment chart card with a column of shortcut cards. AdminDashboardEmployeeEnrollment turns
 * the EmpSubjectcount counts into floats for EnrollmentCardItem and passes the same NavController
 * down to EmployeeEnrollmentOptionsCard. Each card there calls navigate with its own
 * AdminAppScreen route when tapped. The only remembered value is the color pair, and every
 * interaction in this file is a navigation call.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components.employee

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.admindashboard.EmpSubjectcount
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.finance.ReportSubComponentCard
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.student.EnrollmentCardItem
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.student.getPairColor

@Composable
fun AdminDashboardEmployeeEnrollment(
    empcount: EmpSubjectcount,
    navController: NavController,
) {
    // The chart card gets weight+.1f, which is 0.5, and the options card gets 0.4. The chart
    // therefore takes 0.5/0.9, about 56%, of the row width left after the 10.dp spacer, and the
    // options take about 44%.
    val weight: Float = .4f
    val bgPrimaryDashboard: Color = Color(0xffC5CFBB)
    // remember calls getPairColor only on the first composition of this call site. The chart
    // colors then stay the same across recompositions instead of being fetched again each time.
    val pairColor = remember { getPairColor() }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .padding(horizontal = 3.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Employees",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall,

        )
        Spacer(Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // dataList and the color list are in the same order, so the male count is drawn in
            // pairColor.first and the female count in pairColor.second. Tapping the chart opens
            // the employee filter screen.
            EnrollmentCardItem(
                Modifier.weight(weight+.1f), "Employees",
                listOf(pairColor.first, pairColor.second),
                dataList = listOf(empcount.male.toFloat(), empcount.female.toFloat()),
                onClick = {
                    navController.navigate(AdminAppScreen.EmployeeFilterByClass.Home.route)
                }
            )

            // The spacer has a fixed width and is measured before the weighted children, so the
            // 0.5 and 0.4 weights only divide what remains.
            Spacer(Modifier.width(10.dp))
            EmployeeEnrollmentOptionsCard(
                Modifier.weight(weight),
                navController = navController
            )
        }
    }
}

/**
 * Lays out an Add Employee card above two side-by-side shortcut cards for search and management.
 * The caller's modifier carries the Row weight that sizes this column.
 */
@Composable
fun EmployeeEnrollmentOptionsCard(
    modifier: Modifier = Modifier,
    navController: NavController
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        /*Add Employee*/
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clickable { navController.navigate(AdminAppScreen.EmployeeEnrollMent.Home.route) },
            colors = CardDefaults.cardColors(Color.White),
            elevation = CardDefaults.cardElevation(8.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(2.dp)
                    .padding(horizontal = 2.dp, vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start

            ) {

                // In a Row, children without a weight are measured first, so this column takes the
                // width left after the icon Box. With weight .9f as the only weight, it takes all
                // of that space.
                Column(
                    modifier = Modifier
                        .height(60.dp)
                        .weight(.9f)
                        .padding(start = 5.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = "Add Employee",
                        color = Color(0Xff25B1D8),
                        style = MaterialTheme.typography.titleSmall
                    )
                    // Setting lineHeight equal to the 11.sp font size keeps the subtitle compact
                    // if it wraps, so it fits inside the fixed 60.dp card height.
                    Text(
                        "Add/Enroll New Employee",
                        fontSize = 11.sp,
                        lineHeight = 11.sp,
                        softWrap = true,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The Box matches the card's 60.dp height and centers its content, which keeps the
                // icon vertically centered beside the two text lines.
                Box(modifier = Modifier.height(60.dp), contentAlignment = Alignment.Center) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_enrollment),
                        "",
                        modifier = modifier
                            .height(60.dp)
                            .size(35.dp)
                            .clip(CircleShape),
                        tint = com.belnolia.smsapp.ui.theme.mainColor
                    )
                }

            }

        }

        // This gap separates the Add Employee card from the row of shortcut cards below it.
        Spacer(Modifier.height(5.dp))

        /*Employee Search and Manage Employee*/
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top,
        ) {
            //Employee Search
            ReportSubComponentCard(
                Modifier.scale(1.3f),
                Modifier
                    .height(70.dp)
                    .weight(.45f),
                R.drawable.ic_person_search_blue_50,
                "Employee\nSearch",
                onClick = {
                    navController.navigate(AdminAppScreen.EmployeeAdmin.Home.route)
                }
            )
            // Both shortcut cards have weight .45f, so they split the width left after this 5.dp
            // spacer evenly. The "\n" in each label forces it onto two lines, and each onClick
            // navigates to its own route.
            Spacer(Modifier.width(5.dp))
            //Manage Employee
            ReportSubComponentCard(
                Modifier,
                Modifier
                    .height(70.dp)
                    .weight(.45f),
                R.drawable.ic_manage,
                "Manage\nEmployee",
                onClick = {navController.navigate(AdminAppScreen.EmployeeandManagement.Home.route)}
            )
        }

    }
}
