/*
 * Builds the Compose pieces of an admin dashboard for employees, subjects, assignments and
 * attendance: a strip of four count tiles, several titled sections of menu cards that open other
 * admin screens, and a one-line subject summary. DashboardTopCard reads four counts from one
 * EmpSubjectcount and passes each, with its own drawable, border colour and image scale, to
 * EmpTopCardCommon, which draws the tile. The section cards share one layout: a bold title, a 10dp
 * gap, then Rows of menu cards whose click lambdas call navController.navigate with a route from
 * AdminAppScreen. Nothing here holds state, so the counts on screen follow whatever
 * EmpSubjectcount the caller passes on each recomposition.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.admindashboard.EmpSubjectcount
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.dashboard.MenuCardHalfScreen
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.finance.ReportSubComponentCard

/**
 * Lays out four count tiles side by side in one row, each showing a label and one Int field of
 * item.
 */
@Composable
fun DashboardTopCard(item:EmpSubjectcount,navController: NavController) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The four tiles all use weight 0.45, so they split the row evenly: 0.45 / 1.8 gives each
        // a quarter of the width left after padding, whatever their labels or images.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // Subject tile, showing item.subject, with no image scaling.
            EmpTopCardCommon(
                modifier = Modifier.weight(0.45f),
                label = "Subject", count = item.subject,
                icon = R.drawable.img_subject,
                color = Color(0xFFFFCDD2),
                colorList = listOf(Color(0xFFFCEFF0), Color(0xFFFAE5EC)),
                onClick = { }
            )
            // The subject-group drawable is scaled 1.7x; scale only changes drawing, not measured
            // size, so the tile keeps the same layout height as its neighbours.
            EmpTopCardCommon(
                imgModifier = Modifier
                    .padding(top = 0.dp)
                    .scale(1.7f),
                modifier = Modifier.weight(0.45f),
                label = "Subject Group", count = item.subjectgroup,
                icon = R.drawable.img_subject_group,
                color = Color(0xFFC8E6C9),
                colorList = listOf(Color(0xD8E5F1E5), Color(0xDCEDF5E5)),
                onClick = { }
            )
            // Shrinks the employee drawable to 0.9x while leaving its layout slot unchanged.
            EmpTopCardCommon(
                imgModifier = Modifier
                    .scale(0.9f),
                modifier = Modifier.weight(0.45f),
                label = "Employee", count = item.employee,
                icon = R.drawable.img_employee,
                color = Color(0xFFF0F4C3),
                colorList = listOf(Color(0xFFF2F3E6), Color(0xFFF6F7ED)),
                onClick = { }
            )
            EmpTopCardCommon(
                imgModifier = Modifier
                    .padding(top = 0.dp)
                    .scale(1.2f),
                modifier = Modifier.weight(0.45f),
                label = "Assignment", count = item.assignment,
                icon = R.drawable.img_assignment,
                color = Color(0xFFBBDEFB),
                colorList = listOf(Color(0xFFECF5FD), Color(0xE1ECF7FF)),
                onClick = { }
            )
        }

    }
}

/**
 * Draws one tile: a light image area on top and a coloured label strip below, both inside a
 * bordered white card; color sets both the border and the strip.
 */
@Composable
fun EmpTopCardCommon(
    modifier:Modifier = Modifier,
    imgModifier:Modifier = Modifier,
    label:String,
    count:Int,
    icon:Int,
    color:Color,
    colorList:List<Color>,
    onClick:()->Unit = {}
) {
    // The padding comes before clickable, so the 5dp margin around the card does not respond to
    // taps; the caller's modifier, such as a Row weight, goes first in the chain.
    Card(
        modifier = modifier.padding(5.dp).clickable { onClick.invoke() },
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        ),
        border = BorderStroke(2.dp, color)
    ) {
        // Card content stacks vertically, so this image area sits above the label Box that
        // follows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFAFAFA)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's imgModifier comes before the size chain, so a scale from the caller
            // enlarges the whole 70dp-high area, 40dp plus 15dp above and below. fillMaxWidth
            // fixes the width, so size(40.dp) only sets the height. The image is decorative, so it
            // has no content description.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = imgModifier.fillMaxWidth()
                    .padding(vertical = 15.dp)
                    .size(40.dp)
            )

        }
        // Label strip filled with the tile's colour, centring the text across the full card width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color),
            contentAlignment = Alignment.Center
        ) {
            // Renders, for example, label "Subject" and count 12 as "Subject" over "( 12 ) ".
            // minLines = 2 keeps every strip at least two lines tall, so tiles in a row stay
            // level.
            Text(
                text = "$label\n( $count ) ",
                modifier = Modifier.padding(5.dp),
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
                minLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
        }

    }

}

/**
 * Section with cards that open the subject list, the subject groups and the assignments home
 * screen.
 */
@Composable
fun SubjectDashboardCard(item:EmpSubjectcount,navController: NavController) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Subject Mapping & Assignments",
            modifier = Modifier.padding(start = 5.dp, top = 5.dp, bottom = 0.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The two weights of 0.45 share the width left after the 10dp spacer equally between the
        // two cards.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.45f),
                imgModifier = Modifier.scale(1f),

                label = "Subject",
                statement = "Add and manage Subject information",
                icon = R.drawable.img_subject,
                onClick = { navController.navigate(AdminAppScreen.Subject.SubjectList.route) }
            )
            Spacer(modifier = Modifier.width(10.dp))
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.45f),
                imgModifier = Modifier.scale(1.8f),

                label = "Subject Group",
                statement = "Organize common subject with class",
                icon = R.drawable.img_subject_group,
                onClick = { navController.navigate(AdminAppScreen.Subject.SubjectGroup.route) }
            )

        }
        Spacer(modifier = Modifier.height(10.dp))
        // A Row gives a lone weighted child all the remaining space, so the single Assignment card
        // spans the full width and SpaceAround has no effect.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.45f),
                label = "Assignment",
                statement = "Create and manage assignments info",
                icon = R.drawable.img_assignment,
                onClick = { navController.navigate(AdminAppScreen.Assignments.Home.route) }
            )
        }

    }

}

/**
 * Employee section: one large employee card beside a pair of compact Filter and Manage shortcuts,
 * then a row for class and subject teacher assignment.
 */
@Composable
fun EmployeeDashboardCard(item:EmpSubjectcount,navController: NavController) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Employee & Management",
            modifier = Modifier.padding(start = 5.dp, top = 5.dp, bottom = 0.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Weights 0.55 and 0.35 sum to 0.9, so after the 5dp spacer the employee card gets about
        // 61% of the width and the shortcut pair about 39%.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // No navigation options are passed, so each tap pushes a new employee admin home entry
            // onto the back stack.
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.55f),
                imgModifier = Modifier.scale(1.3f),

                label = "Employee",
                statement = "Add New and Modify existing employee",
                icon = R.drawable.img_employee,
                onClick = { navController.navigate(AdminAppScreen.EmployeeAdmin.Home.route) }
            )
            Spacer(modifier = Modifier.width(5.dp))
            // Nested Row, so the weights passed to the two shortcuts below resolve against this
            // inner Row, not the outer one.
            Row(
                modifier = Modifier.weight(0.35f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // This shortcut has no weight, so the Row measures it first at its own size.
                // scale(1.2f) then draws it 20% larger without taking more layout space.
                ReportSubComponentCard(
                    modifier = Modifier.scale(1.2f),
                    imgModifier = Modifier.weight(0.5f),
                    icon = R.drawable.ic_person_search_blue_50,
                    label = "Filter",
                    onClick = { navController.navigate(AdminAppScreen.EmployeeFilterByClass.Home.route) }
                )
                Spacer(modifier = Modifier.width(5.dp))
                // The weighted Manage shortcut takes whatever width is left in the inner Row after
                // the Filter shortcut and the 5dp spacer.
                ReportSubComponentCard(
                    modifier = Modifier.weight(0.45f),
                    imgModifier = Modifier.weight(0.5f),
                    icon = R.drawable.ic_manage,
                    label = "Manage",
                    onClick ={ navController.navigate(AdminAppScreen.EmployeeandManagement.Home.route)}
                )

            }

        }
        Spacer(modifier = Modifier.height(10.dp))
        // Same two teacher cards and routes as in TeacherListDashboardCard, laid out as two equal
        // halves split by a 10dp spacer.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.45f),
                imgModifier = Modifier.scale(1f),

                label = "Class Teacher",
                statement = "Assign and view class teacher info",
                icon = R.drawable.img_teacher,
                onClick = { navController.navigate(AdminAppScreen.EmployeeAdmin.ClassTeacher.route) }
            )
            Spacer(modifier = Modifier.width(10.dp))
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.45f),
                imgModifier = Modifier.scale(1f),

                label = "Subject Teacher",
                statement = "Assign and view subject teacher info",
                icon = R.drawable.img_subject_teacher,
                onClick = { navController.navigate(AdminAppScreen.EmployeeAdmin.SubjectTeacher.route) }
            )

        }

    }

}

/**
 * Section with only the class teacher and subject teacher cards, each opening its EmployeeAdmin
 * route.
 */
@Composable
fun TeacherListDashboardCard(item:EmpSubjectcount,navController: NavController) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Teacher List",
            modifier = Modifier.padding(start = 5.dp, top = 5.dp, bottom = 0.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Equal 0.45 weights split the width left after the 10dp spacer evenly between the two
        // cards.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {

            MenuCardHalfScreen(
                modifier = Modifier.weight(0.45f),
                imgModifier = Modifier.scale(1f),

                label = "Class Teacher",
                statement = "Assign and view class teacher info",
                icon = R.drawable.img_teacher,
                onClick = { navController.navigate(AdminAppScreen.EmployeeAdmin.ClassTeacher.route) }
            )
            Spacer(modifier = Modifier.width(10.dp))
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.45f),
                imgModifier = Modifier.scale(1f),

                label = "Subject Teacher",
                statement = "Assign and view subject teacher info",
                icon = R.drawable.img_subject_teacher,
                onClick = { navController.navigate(AdminAppScreen.EmployeeAdmin.SubjectTeacher.route) }
            )

        }

    }

}

/**
 * Section holding a single assignments card that opens the assignments home screen.
 */
@Composable
fun AssignmentsDashboardCard(item:EmpSubjectcount,navController: NavController) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Assignment",
            modifier = Modifier.padding(start = 5.dp, top = 5.dp, bottom = 0.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(modifier = Modifier.height(10.dp))
        // As the only weighted child, the card fills the whole row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.45f),
                label = "Assignment",
                statement = "Create and manage assignments info",
                icon = R.drawable.img_assignment,
                onClick = { navController.navigate(AdminAppScreen.Assignments.Home.route) }
            )
        }
    }

}

/**
 * Shows the subject and subject-group counts as one line of text in a horizontally scrolling row.
 */
@Composable
fun SubjectHighlights(item:EmpSubjectcount) {
    // The width comes from the current configuration, so a rotation or any other change to screen
    // width recomposes this with the new value.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Subject Highlights",
            modifier = Modifier.padding(start = 15.dp, top = 10.dp, bottom = 5.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        // Inset 10dp on each side, so the viewport is 20dp narrower than the screen-wide entry,
        // and the row can scroll by that much.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
        ) {
            // The item call resolves to LazyListScope.item, while item.subject inside it still
            // refers to the EmpSubjectcount parameter. Renaming either one changes which one the
            // name points to.
            item {
                // One highlight entry sized to the screen width
                Text(
                    text = "Subject ( ${item.subject} )  Subject Group ( ${item.subjectgroup} )",
                    modifier = Modifier.width(screenWidthDp.dp),
                    style = MaterialTheme.typography.bodySmall,
                )
            }

        }
    }

}

/**
 * Attendance section; it takes no counts and only gives access to the employee attendance report.
 */
@Composable
fun AttendanceReportCard(navController: NavController) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Attendance Report",
            modifier = Modifier.padding(start = 5.dp, top = 5.dp, bottom = 0.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(modifier = Modifier.height(10.dp))
        // A single card with weight 0.45 still fills the whole row, because it is the only
        // weighted child.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Tapping pushes the attendance report route onto the back stack through
            // navController.
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.45f),
                label = "Attendance Report",
                statement = "Employee date wise Attendance",
                icon = R.drawable.img_my_attendence,
                onClick = { navController.navigate(AdminAppScreen.AttendanceReport.AttendanceReportAP.route) }
            )

        }
    }

}
