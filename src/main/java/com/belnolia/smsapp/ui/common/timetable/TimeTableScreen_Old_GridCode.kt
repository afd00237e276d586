/*
 * Shows a school timetable in either a Daily or a Weekly view, built from hard-coded lecture data.
 * TimeTableMainScreen holds two pieces of remembered state: the view type and the three-letter
 * selected day. The chip rows write them and the lists below read them. In Daily mode the selected
 * day goes to getDayWiseLectureData, which rebuilds the whole week from getWeekLectureListData and
 * picks out one day's lectures, each drawn as a card by SampleDayLectureItem. In Weekly mode each
 * day's short name goes to SampleDayLecturePager instead, and SampleLectureItem draws a narrower
 * 100dp tile from the same LectureData.
 */
package com.belnolia.smsapp.ui.common.timetable

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.main.studenthome.assignments.SampleFilterChip
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing
import java.text.DateFormatSymbols
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.compose.foundation.rememberScrollState

/**
 * Wraps the timetable in AppTheme, so the MaterialTheme values read by every composable below come
 * from inside that theme.
 */
@Composable
fun TimeTableScreen (navController: NavController) {
    AppTheme {
        TimeTableMainScreen()
    }
}

/**
 * Returns one day's lectures for a short day name: "Wed" gives index 2, the third WeekLectureData
 * ("W"), and its lecturesList comes back. Each call builds the full week first, so the start times
 * come from the clock at the moment of the call.
 */
fun getDayWiseLectureData(dayName:String) : List<LectureData>{

    // The week data runs Monday to Saturday and keys Tuesday and Thursday both "T", so the day's
    // three-letter English name gives its position instead; any other name throws.
    return getWeekLectureListData()[listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat").indexOf(dayName)].lecturesList
}
/**
 * Builds six days of sample lectures, Monday to Saturday in that order, with eight per day; the
 * order matters because getDayWiseLectureData picks a day by position. Every call makes new
 * objects and reads the clock again, so two calls give different start times. Only the first day
 * spreads its first four entries over now plus 0, 1, 2 and 3 hours; every other entry starts at
 * the current moment. Entries given no color or backColor take whatever LectureData uses when
 * those are left out.
 */
fun getWeekLectureListData() : MutableList<WeekLectureData>{
    return mutableListOf(
        WeekLectureData("M", listOf(
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now().plusHours(1), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF6231B2), backColor = Color(0xFFEEEBFE)),
            LectureData(startTime = LocalDateTime.now().plusHours(2), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF2DAC27), backColor = Color(0xFFE5F5EA)),
            LectureData(startTime = LocalDateTime.now().plusHours(3), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF8D4799), backColor = Color(0xFFF6EAFE)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF6231B2), backColor = Color(0xFFEEEBFE)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFFDCAF38), backColor = Color(0xFFFDF7E7)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio")

        )),
        WeekLectureData("T", listOf(
            LectureData(startTime = LocalDateTime.now(), subName = "Chemistry", teacherName = "John Alpha", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Biology", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF2DAC27), backColor = Color(0xFFE5F5EA)),
            LectureData(startTime = LocalDateTime.now(), subName = "Maths", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF8D4799), backColor = Color(0xFFF6EAFE)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF6231B2), backColor = Color(0xFFEEEBFE)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFFDCAF38), backColor = Color(0xFFFDF7E7)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio")

        )),
        WeekLectureData("W", listOf(
            LectureData(startTime = LocalDateTime.now(), subName = "Biology", teacherName = "Mira Holt", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "History", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF2DAC27), backColor = Color(0xFFE5F5EA)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio")
        )),
        WeekLectureData("T", listOf(
            LectureData(startTime = LocalDateTime.now(), subName = "History", teacherName = "Ravi Kendall", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Chemistry", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF2DAC27), backColor = Color(0xFFE5F5EA)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFFDFAD34), backColor = Color(0xFFFDF7E7)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF8D4799), backColor = Color(0xFFF6EAFE)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF6231B2), backColor = Color(0xFFEEEBFE)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio")

        )),
        WeekLectureData("F", listOf(
            LectureData(startTime = LocalDateTime.now(), subName = "Maths", teacherName = "Omar Lindqvist", hallName = "B-341"),
            LectureData(startTime = LocalDateTime.now(), subName = "Chemistry", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF2DAC27), backColor = Color(0xFFE5F5EA)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio")
        )),
        WeekLectureData("S", listOf(
            LectureData(startTime = LocalDateTime.now(), subName = "English", teacherName = "Nora Vale", hallName = "A-104"),
            LectureData(startTime = LocalDateTime.now(), subName = "Psychology", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF2DAC27), backColor = Color(0xFFE5F5EA)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio", color = Color(0xFF6231B2), backColor = Color(0xFFEEEBFE)),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio"),
            LectureData(startTime = LocalDateTime.now(), subName = "Physics", teacherName = "John doe", hallName = "Biblio")
        ))
    )
}

/**
 * Lays out the chip rows at the top and, under them, the weekly LazyRow and the daily LazyColumn
 * in the same constrained area. Both lists are always composed; the view type decides which one
 * gets items, so the other stays empty.
 */
@Composable
fun TimeTableMainScreen() {
    ConstraintLayout(modifier = androidx.compose.ui.Modifier) {
        // pageLogo and lectureList are both placed between main's bottom and the parent's bottom,
        // so they overlap; only one is filled at a time.
        val ( main, pageLogo, lectureList ) = createRefs()
        val spaces = MaterialTheme.spacing
        // Starts in Weekly mode with Monday preselected. remember keeps both values across
        // recompositions only, so they go back to Weekly and Mon when this screen leaves the
        // composition and comes back.
        var selectedViewType by remember{mutableStateOf("Weekly")}
        // Holds a three-letter English name, so it matches the day chips' labels and the list that
        // getDayWiseLectureData searches.
        var selectedDay by remember{mutableStateOf("Mon")}
        // These labels double as state values, so they must match the "Daily" and "Weekly" string
        // checks made further down.
        val viewTypeListData : MutableList<String> = mutableListOf("Daily", "Weekly")
        // The weekday names are in English, like the week data. Index 0 is unused, and indices 1 to 7 run
        // from Sunday to Saturday.
        val listDays : MutableList<String?> = DateFormatSymbols.getInstance(Locale.ENGLISH).weekdays.toMutableList()
        // The weekday names start with an empty entry; keep Monday to Saturday only
        listDays.removeAll {
            it == "Sunday" || it == null || it.isEmpty()
        }

        // Holds the view-type chips and, under them, the day chips, padded only at the start and
        // top.
        Column(modifier = Modifier
            .constrainAs(main) {
                top.linkTo(parent.top)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            }
            .padding(start = spaces.medium, top = spaces.medium)) {

            Row(verticalAlignment = Alignment.Top) {

                // One chip per view type. Whatever string the chip reports is stored as
                // selectedViewType, which recomposes the screen and switches which list is filled.
                viewTypeListData.forEach {
                    SampleFilterChip(label = it, selected = (it == selectedViewType), onChipChange = {itTitle ->
                        selectedViewType = itTitle
                    })
                }
            }
            // Scrolls sideways so all six day chips can be reached on a narrow screen; in Weekly
            // mode it holds nothing.
            Row(modifier = androidx.compose.ui.Modifier.horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.Top) {
                if(selectedViewType == "Daily") {
                    listDays.forEach {
                        // Cuts each full name to its first three letters, so "Monday" becomes
                        // "Mon". Whatever the chip reports is stored as selectedDay, and it must
                        // be one of these short names for getDayWiseLectureData to find the day.
                        val shortDayTxt = it!!.substring(0,3)
                        SampleFilterChip(label = shortDayTxt, selected = (it.substring(0,3)== selectedDay), onChipChange = {itTitle ->
                            selectedDay = itTitle
                        })
                    }
                }
            }
        }

        // Weekly view: one item per day from Monday to Saturday, each given its three-letter name.
        // Items are centred, and the side padding is a quarter of the medium spacing.
        LazyRow( modifier = Modifier
            .constrainAs(pageLogo) {
                top.linkTo(main.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }
            .padding(horizontal = spaces.medium / 4)
            .fillMaxWidth(1f),horizontalArrangement = Arrangement.Center) {
            if(selectedViewType == "Weekly") {
                itemsIndexed(listDays) { index, item ->
                    SampleDayLecturePager(item!!.substring(0,3))
                }
            }
        }
            // Daily view: cards are centred horizontally, and the 120dp bottom padding shortens
            // the list's own area by that much at the bottom.
            LazyColumn( modifier = Modifier
                .constrainAs(lectureList) {
                top.linkTo(main.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }
                .padding(horizontal = spaces.medium / 4)
                .padding(bottom = 120.dp)
                .fillMaxWidth(1f), horizontalAlignment = Alignment.CenterHorizontally){
            if(selectedViewType == "Daily") {
                // Runs during composition, so every recomposition rebuilds the whole week with
                // fresh times; the lookup goes by the day's position, which matches the week data order.
                itemsIndexed(getDayWiseLectureData(selectedDay)) { index, item ->
                    SampleDayLectureItem(item)
                }
            }
        }



    }
}

/**
 * Draws a compact 100dp-wide tile filled with backColor. It has a 4dp stripe in the lecture color
 * at the left, centred between the top and bottom, and the start time next to the stripe at the
 * top. Subject, teacher and hall are stacked under the time and aligned to the right.
 */
@Composable
fun SampleLectureItem(data : LectureData){
    val spaces = MaterialTheme.spacing
    ConstraintLayout(
        modifier = Modifier
            .background(data.backColor)
            .width(100.dp)
    )
    {
        val(lineView, startTimeView, labelDesView) = createRefs()
        Row(modifier = androidx.compose.ui.Modifier
            .constrainAs(lineView) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            }
            .width(4.dp)
            .height(120.dp)
            .background(data.color)
        ) {

        }
            Row(modifier = androidx.compose.ui.Modifier
                .constrainAs(startTimeView) {
                    top.linkTo(lineView.top)
                    start.linkTo(lineView.end)
                }.padding(start = 1.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // HH is the 24-hour hour and a adds the AM/PM marker, so 14:05 prints as "14:05
                // PM". The marker text follows the device's default locale.
                Text(text = data.startTime.format(DateTimeFormatter.ofPattern("HH:mm a")),
                    fontSize = 9.sp,
                    style = MaterialTheme.typography.bodySmall
                )
            }

        // Starts under the time and stretches to the parent's end, so the right-aligned lines end
        // 3dp short of the tile's right edge.
        Column(modifier = androidx.compose.ui.Modifier
            .constrainAs(labelDesView) {
                top.linkTo(startTimeView.bottom)
                start.linkTo(startTimeView.start)
                end.linkTo(parent.end)
            }
            .fillMaxWidth()
            .padding(top = spaces.medium / 2, end = 3.dp), horizontalAlignment = Alignment.End){
            Text(text = data.subName,
                androidx.compose.ui.Modifier.padding(),
                fontSize = 10.sp,
                style = MaterialTheme.typography.bodySmall
            )

            Text(text = data.teacherName,
                androidx.compose.ui.Modifier.fillMaxWidth(),
                fontSize = 10.sp,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodySmall
            )

            // Puts the location icon, shrunk to 10dp square, on one line with the hall name.
            Row(verticalAlignment = Alignment.CenterVertically){
                Icon(imageVector = Icons.Default.LocationOn,
                    contentDescription = "",
                    modifier = androidx.compose.ui.Modifier
                        .height(10.dp)
                        .width(10.dp)
                )
                Text(text = data.hallName,
                    androidx.compose.ui.Modifier.padding(),
                    fontSize = 10.sp,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

    }

}

/**
 * Draws one Daily card with a full-height stripe in the lecture color on the left. The start time,
 * its AM/PM marker and the end time form one column beside the stripe, and the subject, teacher
 * and hall form a second column to the right. Every text is placed relative to startTimeView,
 * directly or through another view, so moving it shifts the rest of the card.
 */
@Composable
fun SampleDayLectureItem(data : LectureData){
    val spaces = MaterialTheme.spacing
    Card(modifier = Modifier
        .fillMaxWidth(0.95f)
        .padding(vertical = 3.dp)){
                ConstraintLayout(modifier = androidx.compose.ui.Modifier.fillMaxWidth().background(data.backColor)) {
                    val(mainLineView, startTimeView, labelView,
                        endTimeView, locationRowLabel, facultyLabel, hallNameLabel) = createRefs()
                    // The stripe is linked at the top and bottom. fillToConstraints together with
                    // fillMaxHeight stretches it to the height of the card content.
                    Box(modifier = androidx.compose.ui.Modifier
                        .fillMaxHeight()
                        .background(data.color)
                        .width(18.dp)
                        .constrainAs(mainLineView) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            height = Dimension.fillToConstraints
                        }
                    )

                    // Start time in 24-hour form, such as 09:30, placed one large spacing below
                    // the top of the card.
                    Text(text = data.startTime.format(DateTimeFormatter.ofPattern("HH:mm")),
                        modifier = androidx.compose.ui.Modifier
                            .padding(start = spaces.large)
                            .constrainAs(startTimeView) {
                                top.linkTo(parent.top, spaces.large)
                                start.linkTo(mainLineView.end)
                            }
                    )

                    // Shows only the AM/PM marker. The negative margin raises it 2dp above the top
                    // of the start time, so the smaller 10sp text sits a little higher than the
                    // hour beside it.
                    Text(text = data.startTime.format(DateTimeFormatter.ofPattern("a")),
                        modifier = androidx.compose.ui.Modifier
                            .padding(start = spaces.large)
                            .constrainAs(labelView) {
                                top.linkTo(startTimeView.top, -(2.dp))
                                start.linkTo(startTimeView.end)
                            },
                        fontSize = 10.sp
                    )

                    // Placed one large spacing under the start time and left-aligned with it.
                    Text(text = data.endTime.format(DateTimeFormatter.ofPattern("HH:mm")),
                        modifier = androidx.compose.ui.Modifier
                            .padding(start = spaces.large)
                            .constrainAs(endTimeView) {
                                top.linkTo(startTimeView.bottom, spaces.large)
                                start.linkTo(startTimeView.start)
                            }
                    )
                    // The subject, under the ref named facultyLabel, starts after the start time's
                    // end, plus extra-large padding, and rises by the extra-small spacing. A long
                    // subject is cut after two lines with an ellipsis.
                    Text(text = data.subName,
                        modifier = androidx.compose.ui.Modifier
                            .padding(start = spaces.extraLarge, end = spaces.medium)
                            .constrainAs(facultyLabel) {
                                top.linkTo(startTimeView.top, -spaces.extraSmall)
                                start.linkTo(startTimeView.end)
                            },
                        fontSize = 16.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelLarge
                    )
                    // Its bottom is linked to the end time's bottom, so the teacher line sits
                    // level with the end time. It starts where the subject starts.
                    Row(modifier = androidx.compose.ui.Modifier.constrainAs(locationRowLabel){
                        bottom.linkTo(endTimeView.bottom)
                        start.linkTo(facultyLabel.start)
                        end.linkTo(labelView.end)
                    }) {
                        Box(modifier = androidx.compose.ui.Modifier.padding(start = spaces.extraLarge)
                            .height(14.dp).width(14.dp)){

                            // Color.Unspecified turns off tinting, so the drawable keeps its own
                            // colors; the hall icon below does the same.
                            Icon( painter = painterResource(id = R.drawable.clock_icon),
                                contentDescription = "",
                                tint = Color.Unspecified
                            )
                        }
                        Text(text = data.teacherName,
                                modifier = androidx.compose.ui.Modifier.padding(start = spaces.medium),
                                style = MaterialTheme.typography.bodyMedium,
                                fontSize = 14.sp
                                )
                    }

                    // Sits one medium spacing under the teacher row, with the same start and end
                    // links. It is the lowest row of text, so its extra-large bottom padding sets
                    // the space at the bottom of the card.
                    Row(modifier = androidx.compose.ui.Modifier.constrainAs(hallNameLabel){
                        top.linkTo(locationRowLabel.bottom, spaces.medium)
                        start.linkTo(locationRowLabel.start)
                        end.linkTo(locationRowLabel.end)
                    }.padding(bottom = spaces.extraLarge)) {
                        // This icon box has only 0.5dp of start padding, against the clock's
                        // extra-large padding, and is 10dp wide instead of 14dp. So the hall icon
                        // and name start further left than the teacher row above.
                        Box(modifier = androidx.compose.ui.Modifier.padding(start = 0.5.dp)
                            .height(14.dp).width(10.dp)){

                            Icon( painter = painterResource(id = R.drawable.location_icon),
                                contentDescription = "",
                                tint = Color.Unspecified
                            )
                        }
                        Text(text = data.hallName,
                            modifier = androidx.compose.ui.Modifier.padding(start = spaces.medium),
                            style = MaterialTheme.typography.bodyMedium,
                            fontSize = 14.sp
                        )
                    }
                }
    }
}
