/*
 * Shows today's student birthdays on an admin screen. BirthdayCardScreen asks HighLightViewModel
 * to load the list once, then reads the Resource held in todaydobList and shows either an error
 * message, a full-screen progress bar or the list. DobStudentSearchCardGroup builds a lazy column
 * with a banner card, a count row and then one row per student, and it passes along the school
 * name collected from the same view model. BirthdayCardItem draws one greeting card: a background
 * image, a round photo loaded from a URL, the student's details and a clickable wish button that
 * hands the name, school, contact number and context to birthdayCardClick.
 */
package com.belnolia.smsapp.ui.main.adminhome.todayhighlight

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun BirthdayCardScreen(viewModel: HighLightViewModel,navController: NavController) {

    // collectAsState subscribes to todaydobList, so every new Resource emitted by the view model
    // recomposes this function and re-runs the when below.
    val todaydobData = viewModel.todaydobList.collectAsState()
    // The key is a constant string, so the load starts once when this composable enters
    // composition; state changes that recompose the screen do not start it again, but leaving and
    // re-entering composition does.
    LaunchedEffect(key1 = "oninitTodayDOBloaddareport", block = {
        viewModel.getTodayDOBStudentList()
    })
    // Resource.Failure and Resource.Success are matched by type and Loading as a single object;
    // any other Resource value draws nothing.
    when (todaydobData.value) {
        is Resource.Failure -> {
            // The check below is a substring test on the message body, so any body that contains
            // the characters 204 anywhere takes the no-birthday branch.
            val resultMsg = (todaydobData.value as Resource.Failure).errorMsgBody

            // A 204 response means there are no birthdays today
            if (resultMsg.contains("204")) {
                onAPIFailed("No Birthday Today", false)
            } else {
                // The title joins the description and the code, so a description "Server Error"
                // with code 500 produces "Birthday Report(Server Error-500)".
                onAPIFailed("Birthday Report(${(todaydobData.value as Resource.Failure).errorCodeDescription}-${(todaydobData.value as Resource.Failure).errorCode})")
            }

        }
        Resource.Loading -> {
            FullScreenProgressbar()
        }
        is Resource.Success -> {
            // The cast is unchecked because generics are erased, so an element of another type
            // would only fail when a row reads it, not here.
            val todaydobArraylist =
                (todaydobData.value as Resource.Success<ArrayList<StudentSearchInfoItem>>).result
            DobStudentSearchCardGroup(viewModel=viewModel,todaydobArraylist,navController)
        }
        else -> {}
    }
}

@Composable
fun DobStudentSearchCardGroup(
    viewModel: HighLightViewModel,
    studentList:ArrayList<StudentSearchInfoItem>,
    navController: NavController
)
{
    // Delegated with by, so a change in schoolName recomposes the list and reaches every card
    // through DobStudentItem.
    val schoolName by viewModel.schoolName.collectAsState()
    // The 48dp bottom padding leaves space below the last row.
    LazyColumn(
        modifier=Modifier
            .padding(bottom= 48.dp),

        ) {
        // The banner and the count are separate leading items, so an empty student list still
        // shows both of them, with no student rows after them.
        item {
            BirthdayTopCard()
        }

        item { DobStudentCount(studentList)}
        // No key is given, so rows are identified by position and a reordered list rebinds rows by
        // index.
        items(studentList) { student ->
            DobStudentItem(student,schoolName)
        }
    }
}
/**
 * Lays out a full-width column whose only content is two 5dp spacers in a centered inner column,
 * which gives 10dp of blank space.
 */
@Composable
fun BirthdayMainScreen() {
    Column(modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start )
    {

        Column(modifier=Modifier.fillMaxWidth(),verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {

            Spacer(modifier = Modifier.height(5.dp))
            Spacer(modifier = Modifier.height(5.dp))
        }

    }
}
/**
 * Every value arrives as a plain String and is printed without a null or empty check, so an empty
 * fatherName still renders "Father Name - ".
 */
@Composable
fun BirthdayCardItem(picurl:String,name:String,classSection:String,fatherName:String,contactNo:String,schoolName:String)
{
    // The context is read during composition and captured by the click lambda further down.
    val applicationContext= LocalContext.current
    val spacing=MaterialTheme.spacing
    Card(modifier=Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(
            start = spacing.medium,
            top = spacing.medium,
            end = spacing.medium
        ),
        border = BorderStroke(0.5.dp, Color.Gray),
    ) {

        // A Box with a fixed 150dp height stacks its children, so the background image is drawn
        // first and the column of details is drawn over it.
        Box (modifier=Modifier
            .fillMaxWidth()
            .height(150.dp))
        {
            // FillBounds stretches the image to the full width without keeping its aspect ratio.
            Image(painter = painterResource(id = R.drawable.birthday_bg ), contentDescription = "",
                modifier=Modifier
                    .fillMaxWidth()
                    , contentScale = ContentScale.FillBounds)


            Column(modifier= Modifier
                .fillMaxWidth()
                .padding(top = 25.dp)
                .background(Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                Row(
                    modifier= Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically)
                {
                    Spacer(modifier = Modifier.width(5.dp))
                    // The 80dp box is clipped to a circle, and the image inside is clipped again
                    // with the same shape.
                    Box(modifier=Modifier
                        .clip(CircleShape)
                        .width(80.dp)
                        .height(80.dp))
                    {
                        // Coil's painter loads picurl in the background and is remembered across
                        // recompositions of this card.
                        Image(painter = rememberAsyncImagePainter(picurl), contentDescription = "",
                            modifier=Modifier
                                .height(80.dp)
                                .width(80.dp)
                                .clip(CircleShape)



                            , contentScale = ContentScale.FillBounds)
                    }

                    Spacer(modifier = Modifier.width(5.dp))
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The class section goes in parentheses after the name, so name "A" with
                        // classSection "5-B" shows "A (5-B)".
                        Text(
                            text = name+" ("+classSection+")",
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text(
                            text = "Father Name - " + fatherName,
                            fontSize = 12.sp,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Text(
                            text = "Contact No  - " + contactNo,
                            fontSize = 12.sp,
                            style = MaterialTheme.typography.bodySmall
                        )

                        Spacer(modifier = Modifier.height(5.dp))
                        // clip comes before clickable, so the rounded 10dp shape also bounds the
                        // click ripple.
                        Card(modifier=Modifier
                            .wrapContentSize()
                            .clip(RoundedCornerShape(10.dp))
                            .clickable {
                                // Only name, schoolName and contactNo are passed on; picurl,
                                // classSection and fatherName are shown on the card but not sent.
                                birthdayCardClick(name, schoolName, contactNo, applicationContext)

                            },
                            colors = CardDefaults.cardColors(containerColor = mainColor),
                        ) {
                            wishBirthdayCardContent()
                        }
                    }
                }
            }
        }
    }
}
/**
 * Draws a similar card but takes no school name and has no wish button; the background is 125dp
 * tall, the top padding is spacing.small and the title is bold instead of titleMedium.
 */
@Composable
fun BirthdayCardItem_Old(picurl:String,name:String,classSection:String,fatherName:String,contactNo:String)
{
    val spacing=MaterialTheme.spacing
    Card(modifier=Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(
            start = spacing.medium,
            top = spacing.small,
            end = spacing.medium
        ),
        border = BorderStroke(0.5.dp, Color.Gray),
    ) {

        Box {
            Image(painter = painterResource(id = R.drawable.birthday_bg ), contentDescription = "",
                modifier=Modifier
                    .height(125.dp)
                    .fillMaxWidth()
                , contentScale = ContentScale.FillBounds)


            Column(modifier= Modifier
                .fillMaxWidth()
                .padding(top = 25.dp)
                .background(Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                Row(
                    modifier= Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically)
                {
                    Spacer(modifier = Modifier.width(5.dp))
                    Box(modifier=Modifier
                        .clip(CircleShape)
                        .height(80.dp)
                        .height(80.dp))
                    {
                        Image(painter = rememberAsyncImagePainter(picurl), contentDescription = "",
                            modifier=Modifier
                                .height(80.dp)
                                .width(80.dp)
                                .clip(CircleShape)



                            , contentScale = ContentScale.FillBounds)
                    }

                    Spacer(modifier = Modifier.width(5.dp))
                    Column(modifier=Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = name+" ("+classSection+")", fontWeight = FontWeight.Bold)
                        Text(text ="Father Name - "+fatherName,fontSize = 12.sp)
                        Text(text ="Contact No  - "+contactNo,fontSize = 12.sp)
                    }
                }
            }
        }
    }
}

/**
 * Wraps the birthday banner in a full-width card whose ConstraintLayout content comes from
 * birthdayTopLayout.
 */
@Composable
fun BirthdayTopCard()
{
    val spacing=MaterialTheme.spacing
    // The same near-white colour fills the layout background and is passed to birthdayTopLayout,
    // so both draw with one value.
    val colorBg=Color(0xFFFEFEFE)
    // Named in full because Card by itself refers to the imported Material 3 Card; this is the
    // Material 2 Card.
    androidx.compose.material.Card(
        modifier=Modifier.fillMaxWidth(),

        ) {
        ConstraintLayout(modifier=Modifier
            .background(colorBg)
        ) {
            birthdayTopLayout(spacing,colorBg)

        }
    }
}
