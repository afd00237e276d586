/*
 * Builds the admin dashboard's student section in Jetpack Compose. It shows a card with a donut
 * chart splitting a Studentcount into male and female, next to shortcut cards that open the
 * enroll, search and manage student screens. AdminDashboardStudentsEnrollmentItem picks a color
 * pair, turns the two counts into floats and hands both lists to EnrollmentCardItem. It places
 * EnrollmentOptionsCard beside that card, and each tap target calls navigate on the shared
 * NavController. GenderIndicatorCard draws the legend swatches, and getPairColor supplies the
 * palette.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components.student

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.belnolia.smsapp.data.models.admindashboard.Studentcount
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.dashboard.DonutChart
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.finance.ReportSubComponentCard
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Top-level student block: a heading, then one row holding the chart card and the options column,
 * both fed from the same NavController.
 */
@Composable
fun AdminDashboardStudentsEnrollmentItem(
    studentcount: Studentcount,
    navController: NavController
){
    // Wrapped in remember, so the pair stays the same across recompositions of this item and
    // the donut and its legend keep their colors.
    val pairColor = remember { getPairColor() }
    val cardColor = Color(0xFFC5CFBB)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .padding(horizontal = 3.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Students",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {

            // The weights 0.5 and 0.4 split the row width left after the 10dp spacer in a 5:4
            // ratio, so a 360dp row gives about 194dp and 156dp. Male is passed first and female
            // second in both lists, and EnrollmentCardItem's legend relies on that order by index.
            EnrollmentCardItem(
                modifier = Modifier.weight(0.5f),
                "Students",
                listOf(pairColor.first, pairColor.second),
                listOf(studentcount.male.toFloat(), studentcount.female.toFloat()),
                onClick = { navController.navigate( AdminAppScreen.StudentsDetails.Home.route) }
            )
            Spacer(modifier = Modifier.width(10.dp))
            EnrollmentOptionsCard(
                modifier = Modifier.weight(0.4f),
                navController
            )
        }
    }

}

/**
 * Column of shortcuts: one wide enroll card above two equal smaller cards. Each one navigates to a
 * fixed route from AdminAppScreen when tapped.
 */
@Composable
fun EnrollmentOptionsCard(
    modifier: Modifier = Modifier,
    navController: NavController
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole 60dp card is the tap target for the enroll route, not just its text or icon.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clickable(onClick = {
                    navController.navigate(
                        AdminAppScreen.Students.EnrollNew.route
                    )
                }),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 8.dp
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(2.dp)
                    .padding(horizontal = 2.dp, vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // This is the only weighted child in the row, so it takes all the width the icon
                // box leaves, whatever the 0.5 value is.
                Column(
                    modifier = Modifier
                        .height(60.dp)
                        .weight(0.5f)
                        .padding(start = 5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Add Student",
                        color = Color(0xFF25B1D8),
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = "Add/Enroll New Students", fontSize = 11.sp,
                        softWrap = true,
                        lineHeight = 11.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Box(
                    modifier = Modifier.height(60.dp),
                    contentAlignment = Alignment.Center
                ) {



                    // scale(1.5f) enlarges only the drawn icon, so it can look larger than its
                    // measured size without pushing the text column aside.
                    Icon(
                        painter = painterResource(id = R.drawable.img_create_student_dashboard),
                        contentDescription = "",
                        modifier = modifier
                            .height(60.dp)
                            .scale(1.5f)
                            .size(40.dp)
                            .clip(shape = CircleShape),
                        tint = mainColor
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
        // Both cards get weight .45 and so take equal halves of the width left after the 5dp
        // spacer. The "\n" in each label forces a two-line caption.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround,

        ) {
            ReportSubComponentCard(
                imgModifier = Modifier.scale(1.3f),
                modifier = Modifier
                    .height(70.dp)
                    .weight(.45f),
                icon = R.drawable.img_student_search_dashboard,
                label = "Student\nSearch",
                onClick = { navController.navigate(AdminAppScreen.StudentsSearch.Home.route) }
            )
            Spacer(modifier = Modifier.width(5.dp))

            ReportSubComponentCard(
                imgModifier = Modifier.scale(1.2f),
                modifier = Modifier
                    .height(70.dp)
                    .weight(.45f),
                icon = R.drawable.img_student_setting_dashboard,
                label = "Manage\nStudent",
                onClick = { navController.navigate(AdminAppScreen.StudentsMangement.Home.route) }
            )
        }


    }
}

/**
 * Clickable card with a title, a donut chart and a two-entry legend. colorsList and dataList are
 * parallel lists: entry i of one pairs with entry i of the other.
 */
@Composable
fun EnrollmentCardItem(
    modifier: Modifier = Modifier,
    label: String,
    colorsList: List<Color>,
    dataList: List<Float>,
    onClick: () -> Unit

) {
    // The height is fixed at 135dp, and the inner column centers the 85dp chart, 5dp spacer and
    // legend within it vertically.
    Card(
        modifier = modifier
            .height(135.dp)
            .clickable(onClick = { onClick() }),

        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                modifier = Modifier
                    .padding(start = 0.dp)
                    .align(Alignment.CenterHorizontally),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // Both lists are passed through unchanged, so the chart's slices and the legend below
            // use the same colors for the same values.
            DonutChart(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(85.dp)
                    .padding(5.dp),
                colorsList = colorsList,
                dataList = dataList,
                bgColor = Color.Black,
                donutWidth = 17.dp,
                centerText = "Total",
            )
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween

            ) {
                // The legend reads indices 0 and 1 directly, so lists with fewer than two entries
                // throw IndexOutOfBoundsException, and any extra entries are left out of the
                // legend. toInt() drops any fraction, so 12.0f shows as "Male (12)".
                GenderIndicatorCard(
                    color = colorsList[0],
                    label = "Male (${dataList[0].toInt()})"
                )
                GenderIndicatorCard(
                    color = colorsList[1],
                    label = "Female (${dataList[1].toInt()})"
                )
            }
        }
    }
}

/**
 * One legend entry: a 15dp rounded color square followed by a small text label, black unless
 * labelColor is given.
 */
@Composable
fun GenderIndicatorCard(
    color: Color,
    label: String,
    labelColor: Color = Color.Black
) {
    Row (
        modifier = Modifier.padding(start = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        // Clipping and the background use the same 5dp rounded shape, so the colored fill keeps
        // the rounded corners.
        Box(
            modifier = Modifier
                .size(15.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(
                    color = color,
                    shape = RoundedCornerShape(5.dp)
                )
        )
        Spacer(modifier = Modifier.width(2.dp))
        // copy keeps the rest of labelSmall's style and only sets the font size to 10sp.
        Text(
            text = label,
            modifier = Modifier.padding(top=2.dp),
            color = labelColor,
        style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
    )
}

}

// colors
fun getPairColor():Pair<Color,Color>{
    // Four fixed pairs. The first color of a pair fills the male slice and swatch, and the second
    // fills the female ones.
    val pairsList = listOf(
    Pair(Color(0XFFA8ACFE), Color(0XFFF5D68A)),

        Pair(Color(0XFF0CCDBC), Color(0XFFFEC403)),
        Pair(Color(0XFF00133E), Color(0XFFFD5401)),

        Pair(Color(0XFFD81B60), Color(0XFFFFB300)),
    )
    // random() picks uniformly from the non-empty list on each call. The caller uses remember, not
    // rememberSaveable, so a new pair can be drawn whenever the item leaves composition and comes
    // back, for example after navigating away and returning.
    return pairsList.random()
}
