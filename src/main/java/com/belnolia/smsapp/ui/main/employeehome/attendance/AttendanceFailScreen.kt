/*
 * Shows the result of a failed attendance attempt: on entry it plays a try-again sound once, then
 * shows a failure image, the view model's error message, a red heading and two buttons. Cancel
 * sends the user to the dashboard and clears the navigation history, while Try Again returns to
 * the previous destination.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun AttendanceFailScreen(vm: AttendanceViewModel, navController: NavController){

    // Always uses the light theme, whatever the system setting.
    AppTheme(darkTheme = false) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val context = LocalContext.current
            // The key is a constant, so the sound plays once when this screen enters composition,
            // not on every recomposition. It plays again only if the screen leaves composition and
            // comes back.
            LaunchedEffect(true){
                playAudio(context, "mp3_try_again.mp3")
            }
            // The two padding calls stack: 40dp horizontal plus 40dp on all sides gives an 80dp
            // inset left and right and a 40dp inset above and below.
            Image(
                painter = painterResource(id = R.drawable.img_attendance_failed),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .padding(40.dp),
                contentScale = ContentScale.FillWidth,
            )

            // Shows whatever message the view model holds when this screen is composed.
            Text(
                text = vm.eMessage.value,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "Issue Occurred",
                style = MaterialTheme.typography.titleLarge,
                color = Color(0xFFF30000),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 4.sp,
                textAlign = TextAlign.Center,
                lineHeight = 46.sp
            )

            Spacer(modifier = Modifier.height(30.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                Button(
                    onClick = {
                        navController.navigate(EmployeeAppScreen.Dashboard.route){
                            // Popping up to the graph's own id with inclusive removes every entry
                            // in the graph, so pressing back on the dashboard cannot return to
                            // this failure screen.
                            popUpTo(navController.graph.id){inclusive = true}
                        }
                    },
                    Modifier.weight(1f),
                    shape = RoundedCornerShape(5.dp)
                )
                { Text(text = "Cancel") }

                Spacer(modifier = Modifier.width(30.dp))

                Button(
                    onClick = {  
                        navController.popBackStack()
                    },
                    Modifier.weight(1f),
                    shape = RoundedCornerShape(5.dp)
                )
                { Text(text = "Try Again") }
            }
            // This spacer is one of the column's evenly spaced children, so it pushes the other
            // content upward.
            Spacer(modifier = Modifier.height(100.dp))

        }
    }
}
