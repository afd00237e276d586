/*
 * Builds an admin dashboard section for today: a header card showing today's date, then three
 * tappable summary cards for fee collections, birthdays and leaves. HighlightScreen takes each
 * count as a string and converts it to Int twice: once for the badge and once inside the card's
 * click handler. Each handler navigates to its detail route only when that count is above zero.
 * TabCardItem supplies the shared card layout, and TopCardViewTodayActivity draws the header.
 */
package com.belnolia.smsapp.ui.main.adminhome.todayhighlight

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Each count string must hold a decimal integer. toInt throws NumberFormatException during
 * composition or on tap otherwise, for example on "12a".
 */
@Composable
fun HighlightScreen(
    viewModel: HighLightViewModel,
    navController: NavController,
    feeCount:String
    ,dobCount:String,
    leaveCount:String
){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top){
        TopCardViewTodayActivity()
        Column(modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(10.dp))
            TabCardItem(icon = R.drawable.ic_rupee_blue,
                newCount = feeCount.toInt(),
                label = "Today's Fee Collection",
                newColor = Color(0xFFD2E3F3),
            ) {
                // A zero count leaves the card inert. With feeCount "0" the badge reads "0 New"
                // and a tap does nothing, while "3" navigates to the FeeCard route. The birthday
                // and leave cards below follow the same rule.
                if(feeCount.toInt() > 0){
                    navController.navigate(AdminAppScreen.TodayHiglight.FeeCard.route)
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            TabCardItem(icon = R.drawable.baseline_cake_24_blue,
                newCount = dobCount.toInt(),
                label = "Today's Birthday",
                newColor = Color(0xFFFED9D6),
            ) {
                if(dobCount.toInt() > 0){
                    navController.navigate(AdminAppScreen.TodayHiglight.BirthDayCard.route)
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            TabCardItem(icon = R.drawable.ic_leave_dashboard,
                newCount = leaveCount.toInt(),
                label = "Today's on Leave",
                newColor = Color(0xFFA8D7C3),
            ) {
     if(leaveCount.toInt() > 0) {
         navController.navigate(AdminAppScreen.TodayHiglight.LeaveCard.route)
     }
                
            }
            Spacer(modifier = Modifier.height(10.dp))

        }
    }
}

/**
 * Draws a card with a coloured "N New" badge above the label, and a circular icon on the right
 * tinted with newColor. The whole card is clickable, and onClick runs on every tap, so any guard
 * against empty data must live in the caller's lambda.
 */
@Composable
fun TabCardItem(@DrawableRes icon: Int,
                newCount: Int,
                label: String,
                newColor: Color,
                onClick:(()-> Unit)){
    // fillMaxWidth(0.95f) leaves a 5% gap. The parent column's CenterHorizontally alignment splits
    // that gap evenly on both sides.
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .clickable { onClick() },
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp),
        border = BorderStroke(0.5.dp, Color.Gray))
    {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(8.dp))
         Row(modifier = Modifier
             .fillMaxWidth()
             .align(Alignment.CenterHorizontally),
             verticalAlignment = Alignment.CenterVertically) {
             // This is the only weighted child in the row. The 60dp icon box and 20dp spacer are
             // measured first, and this column fills whatever width is left, so the 0.8 value does
             // not change the split.
             Column(modifier = Modifier
                 .padding(start = 10.dp)
                 .weight(0.8f),
                 verticalArrangement = Arrangement.Top,
                 horizontalAlignment = Alignment.Start) {

                 Row(modifier = Modifier
                     .padding()
                     .align(Alignment.Start),
                     verticalAlignment =Alignment.Top) {
                      // Modifier order matters here. The top padding sits outside the rounded
                      // background, giving space above the pill, while the horizontal padding sits
                      // inside it, widening the coloured pill around the text.
                      Box(modifier = Modifier
                          .padding(top = 5.dp)
                          .background(newColor, RoundedCornerShape(15.dp))
                          .padding(horizontal = 5.dp)){

                              Text(text = "$newCount New", style =MaterialTheme.typography.bodySmall)
                      }
                 }


                 Text(text = label,
                     style = MaterialTheme.typography.titleMedium)
             }
             // The 50dp icon sits on a background of the same colour inside this 60dp circle, so
             // the two read as one 60dp disc with a white glyph centred in it.
             Box(modifier = Modifier
                 .height(60.dp)
                 .width(60.dp)
                 .clip(CircleShape)
                 .background(newColor)
                ) {
                 Icon(painter = painterResource(icon),
                     contentDescription = "",
                     modifier = Modifier
                         .height(50.dp)
                         .width(50.dp)
                         .clip(CircleShape)
                         .background(newColor)
                         .align(Alignment.Center),
                     tint = Color.White)
                    
             }
             Spacer(modifier = Modifier.width(20.dp))
         }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Renders a Material 2 card with the "Today's Activity" title pinned to the start edge and today's
 * date pinned to the end edge. Both are inset by the theme's extraLarge spacing.
 */
@Composable
fun TopCardViewTodayActivity(){
    val spacing = MaterialTheme.spacing
    androidx.compose.material.Card (modifier = Modifier.fillMaxWidth()){
        ConstraintLayout(modifier = Modifier.background(Color(0xFFFDFDFD))) {
            
            val (todayActivity, todayDate,
            ) = createRefs()
            // Only horizontal constraints are set on the title and the date, so both texts sit at
            // the top of the ConstraintLayout.
            Text(text = "Today's Activity",
                style = MaterialTheme.typography.titleLarge,
              modifier = Modifier.constrainAs(todayActivity){
                  start.linkTo(parent.start, spacing.extraLarge)

              })
            // LocalDate.now() reads the system default time zone and is re-read on every
            // recomposition. The pattern gives a two-digit day, an abbreviated month name in the
            // default locale, a comma and a four-digit year.
            val currentDate = LocalDate.now()
            val formator = DateTimeFormatter.ofPattern("dd MMM, yyyy")
            val formatedDate = currentDate.format(formator)
            Text(text = formatedDate,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .constrainAs(todayDate){
                        end.linkTo(parent.end,spacing.extraLarge )
                    })
        }
    }
}
