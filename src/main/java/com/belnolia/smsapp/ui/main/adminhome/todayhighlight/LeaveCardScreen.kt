/*
 * Renders a leave-request summary as a header card followed by four fixed request cards.
 * LeaveCardScreen hands off straight to LeaveMainScreen, which stacks LeaveTopCard and the
 * LeaveCardItem calls in a centered column, with 5dp spacers between them. Each LeaveCardItem
 * takes its label suffix, type text, status text and colors from its two boolean flags. No state
 * is shared between the composables, and every item's data comes from the literal arguments in
 * LeaveMainScreen.
 */
package com.belnolia.smsapp.ui.main.adminhome.todayhighlight

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card as Card3
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Entry point for this screen; everything it draws comes from LeaveMainScreen, which is called
 * with no arguments.
 */
@Composable
fun LeaveCardScreen(
    viewModel:HighLightViewModel,
    navController: NavController,
){
    LeaveMainScreen()
}

@Composable
fun LeaveMainScreen(){
   Column(
       modifier = Modifier.fillMaxWidth(),
       verticalArrangement = Arrangement.Top,
       horizontalAlignment = Alignment.CenterHorizontally
   ) {
      LeaveTopCard()
      Spacer(modifier = Modifier.height(5.dp))
      // The first boolean picks student or teacher wording and the third picks approved or
      // pending, so these four calls show all four combinations of the two flags.
      LeaveCardItem(true,"Alex Carter",true)
      Spacer(modifier = Modifier.height(5.dp))
      LeaveCardItem(false,"Sam Porter",false)
      Spacer(modifier = Modifier.height(5.dp))
      LeaveCardItem(true,"Jordan Ellis",false)
      Spacer(modifier = Modifier.height(5.dp))
      LeaveCardItem(false,"Casey Brooks",true)
   }
}

/**
 * Draws one request as a name line, then a row with a text column and a 60dp circular icon badge,
 * then a calendar row, all inside a bordered, elevated Material 3 card.
 */
@Composable
fun LeaveCardItem(
    isStudent:Boolean,
    name:String,
    isApproved:Boolean
){
  Card3(
      modifier = Modifier.fillMaxWidth(0.95f),
      border = BorderStroke(0.5.dp,Color.Gray),
      elevation = CardDefaults.cardElevation(30.dp),
  ) {
     Column(
         modifier = Modifier
             .fillMaxWidth()
             .background(Color.White),
         verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.CenterHorizontally
     ) {
        Spacer(modifier = Modifier.height(5.dp))
        // Only students get the fixed suffix appended, so isStudent=true with name "N" shows "N
        // (9-B)", while a teacher shows just "N".
        Text(
            text = if(isStudent)"$name (9-B)" else name,
            modifier = Modifier.fillMaxWidth(0.95f),
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
        Row(
            modifier = Modifier.fillMaxWidth(0.95f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
           // This is the only weighted child in the row, so it takes all the width left over after
           // the fixed 60dp badge and the 15dp spacer, whatever the weight value.
           Column(
               modifier = Modifier.weight(0.7f),
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start
           ) {
              Text(
                  text = "Type : ${if(isStudent)"Student" else "Teacher"}",
                  fontWeight = FontWeight.Black,
                  style = MaterialTheme.typography.bodySmall
              )
              Row(
                  horizontalArrangement = Arrangement.Start,
                  verticalAlignment = Alignment.Top
              ) {
                 Text(
                     text = "Status : ",
                     fontWeight = FontWeight.Black,
                     style = MaterialTheme.typography.bodySmall
                 )
                 // Both this text color and the badge background below switch on isApproved, so a
                 // change to the status rule should update both places.
                 Text(
                     text = if(isApproved)"Approved" else "Pending",
                     color = if(isApproved) Color(0xFF60B38F) else Color.Red,
                     fontWeight = FontWeight.Black,
                     style = MaterialTheme.typography.bodySmall
                 )
              }
           }
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .background(if(isApproved)Color(0xFFA6D9C2) else Color(0xFFFED7D8)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_leave_dashboard),
                    contentDescription = "",
                    modifier = Modifier.size(50.dp),
                    tint = Color.White
                )
            }
           // Keeps the badge 15dp away from the right edge of the row.
           Spacer(modifier = Modifier.width(15.dp))
        }
         Spacer(modifier = Modifier.height(5.dp))
         // At 0.97f this row is a little wider than the 0.95f rows above, and the parent column
         // centers it, so the calendar icon starts slightly further left than the name text.
         Row(
             modifier = Modifier.fillMaxWidth(0.97f),
             horizontalArrangement = Arrangement.Start,
             verticalAlignment = Alignment.CenterVertically
         ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_calender_dashboard),
                contentDescription = "",
                tint = mainColor
            )
            Spacer(modifier = Modifier.width(5.dp))
             // The 3dp top padding shifts the text down relative to the vertically centered icon
             // beside it.
             Text(
                 text = "22-May-2023 9:10 AM",
                 style = MaterialTheme.typography.bodySmall,
                 modifier = Modifier.padding(top = 3.dp)
             )
         }
         Spacer(modifier = Modifier.height(5.dp))
     }
  }
}

/**
 * Uses the Material 2 Card, while the material3 Card is imported as Card3 so both can appear in
 * this file; the card's content is built by leaveCardScreenConstraintContent inside a
 * ConstraintLayout.
 */
@Composable
fun LeaveTopCard(){
   val splitSpace = MaterialTheme.spacing
   // The same color value is set as the layout background and passed to the content builder, so
   // both read a single value.
   val colorBg = Color(0xFFFEFEFE)
   Card(
       modifier = Modifier.fillMaxWidth()
   ) {
      ConstraintLayout(
          modifier = Modifier.background(colorBg)
      ) {
         leaveCardScreenConstraintContent(6,splitSpace,colorBg)
      }
   }
}
