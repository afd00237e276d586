/*
 * Builds a student attendance screen in Jetpack Compose. It shows a calendar tile fed with a fixed
 * list of attendance events, then four colored count cards in two rows, a heading, and three
 * summary rows. AttendanceScreen wraps AttendanceMainScreen in AppTheme, and AttendanceMainScreen
 * stacks each block under the previous one with ConstraintLayout top links. Every count, date and
 * color is a literal in the code. The callbacks handed to the calendar ignore their arguments.
 */
package com.belnolia.smsapp.ui.main.studenthome.attendance

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.common.CalendarTile
import com.belnolia.smsapp.ui.common.EventData
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing
import java.time.LocalDate

@Composable
fun AttendanceScreen(navController: NavController){
    AppTheme{
        AttendanceMainScreen()
    }
}
/**
 * Returns four events, one per attendance kind. The Present entry uses LocalDate.now(), so its day
 * follows the device clock, while the other three are fixed days in one month. Present, Absent and
 * Leave use the same colors as their count cards below. A new list is built on each call, which
 * happens whenever the calendar block recomposes.
 */
fun getAttendanceData(): List<EventData> {
    return mutableListOf(
        EventData("Present", "Attendance", LocalDate.now(),Color(0xFF8FDB46)),
        EventData("Leave", "Attendance", LocalDate.of(2023,2,12),Color(0xFFFFD75F)),
        EventData("Absent", "Attendance", LocalDate.of(2023,2,10),Color(0xFFEF8567)),
        EventData("Holiday", "Attendance", LocalDate.of(2023,2,18),Color(0xFF7457AA))
    )
}

@Composable
fun AttendanceMainScreen(){
    val spacing = MaterialTheme.spacing
    ConstraintLayout(
        modifier= Modifier.fillMaxSize()
    ) {
        // Each reference is linked top-to-bottom of the one before it, giving the vertical chain
        // calendar, first card row, second card row, heading, summary column. None of them gets a
        // start or end link.
        val (calendar,presentLeaveRef,absentHoliday,summaryTitle,eventsCardColumn) = createRefs()
        Box(
            modifier = Modifier
                .constrainAs(calendar) {
                    top.linkTo(parent.top)
                }
        ){
            // Both lambdas discard their two arguments, so choosing a day or changing month sends
            // nothing back to this screen and the event list stays the same.
            CalendarTile(
                eventList = getAttendanceData(),
                filterListOnSelection = { _, _ -> },
                onMonthChanged = { _, _ -> }
            )
        }
        Row(
            modifier = Modifier
                .constrainAs(presentLeaveRef){
                    top.linkTo(calendar.bottom)
                }
                .fillMaxWidth(0.95f)
                .padding(top = spacing.medium),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ){
            // Relies on every default, giving the Present card: 3 days, green, with the calendar
            // drawable.
            AttendanceCardSample()
            AttendanceCardSample(cardName = "Absent", daysCount = 4, cardColor = Color(0xFFEF8567))
        }
        Row(
            modifier = Modifier
                .constrainAs(absentHoliday){
                    top.linkTo(presentLeaveRef.bottom)
                }
                .fillMaxWidth(0.95f)
                .padding(top = spacing.medium),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ){
            AttendanceCardSample(cardName = "Leave", daysCount = 4, cardColor = Color(0xFFFFD75F))
            AttendanceCardSample(cardName = "Holiday", daysCount = 2, cardColor = Color(0xFF8977AC))
        }
        Text(
            text = "Your Attendance Summary",
            modifier = Modifier
                .constrainAs(summaryTitle) {
                    top.linkTo(absentHoliday.bottom)
                }
                .padding(start = spacing.medium, top = spacing.medium),
            fontWeight = FontWeight.Black
            )
        Column(
            modifier = Modifier
                .constrainAs(eventsCardColumn){
                    top.linkTo(summaryTitle.bottom)
                }
                .fillMaxWidth(0.95f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleSampleRow(titleText = "Total Attendance Days", titleColor = Color(0xFF03CF15), count = 36)
            TitleSampleRow(titleText = "Total No.Of Days Present", titleColor = Color(0xFFF26C0F), count = 28)
            TitleSampleRow(titleText = "Annual Percentage Till Current Date", titleColor = Color(0xFF7E25AF), count = 72)
        }
    }
}

@Composable
fun TitleSampleRow(titleText:String, titleColor:Color, count: Int){
    val spacing = MaterialTheme.spacing
    // The gray 8dp rounded border is drawn around the whole card. The white Box inside holds the
    // title at the start edge and the count bubble at the end edge, both centered vertically.
    Card(modifier = Modifier
        .fillMaxWidth()
        .border(1.dp, Color.Gray, RoundedCornerShape(8.dp))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            Text(
                text = titleText,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(spacing.medium),
                fontSize = 16.sp
            )
            // Padding comes before background in this chain, so the colored circle is drawn inside
            // an inset of spacing.medium. The inner text padding of half that value sets how far
            // the circle extends around the digits.
            Box(modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(spacing.medium)
                .background(titleColor, CircleShape)
            ) {
                Text(
                    text = count.toString(),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(spacing.medium / 2),
                    color = Color.White,
                    fontSize = 8.sp
                )
            }
        }
    }
    // Adds 5dp after every row, which separates consecutive summary cards stacked in the Column.
    Spacer(modifier = Modifier.height(5.dp))
}
@Composable
fun AttendanceCardSample(cardName:String = "Present",daysCount:Int = 3,cardColor:Color = Color(0xFF8FDB46),cardIcon:Int = R.drawable.ic_calender_dashboard){
    val spacing = MaterialTheme.spacing
    val configuration = LocalConfiguration.current
    // The width is half the screen width in dp minus 5. For example, on a 360dp screen it is 360 /
    // 2 - 5 = 175dp. The horizontal padding comes after the width, so it is taken from inside
    // those 175dp, leaving 165dp for content.
    Card(modifier = Modifier
        .width((configuration.screenWidthDp / 2 - 5).dp)
        .padding(horizontal = 5.dp)
    ) {
        // The rounded background on the inner layout supplies the card's visible color. Icon, name
        // and count are each linked below the previous one and to the parent's start edge, forming
        // a left-aligned column.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(cardColor, RoundedCornerShape(8.dp))
        ) {
            val (iconRef, nameRef, countRef) = createRefs()
            // contentDescription reuses cardName, so accessibility services announce the same
            // label that the card shows as text.
            Icon(
                painter = painterResource(id = cardIcon),
                contentDescription = cardName,
                modifier = Modifier
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(spacing.medium)
            )
            Text(
                text = cardName,
                modifier = Modifier
                    .constrainAs(nameRef) {
                        top.linkTo(iconRef.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(start = spacing.medium)
            )
            Text(
                text = daysCount.toString(),
                modifier = Modifier
                    .constrainAs(countRef) {
                        top.linkTo(nameRef.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(spacing.medium)
            )
        }
    }
}
