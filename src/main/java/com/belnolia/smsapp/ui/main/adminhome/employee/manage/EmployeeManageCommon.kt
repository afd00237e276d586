/*
 * Shows one employee as a Compose card for the admin manage screen: a type header with an optional
 * enrollment badge, a stripe coloured by gender, name, gender and mobile beside a photo, and the
 * id. When enrollmenttypeid is 3 the card adds Enroll and Mark Exit buttons. These buttons only
 * set two remembered flags, and each flag shows a confirmation dialog. Confirming calls
 * viewModel.changeStatus with the employee id and 2 for Enroll or 4 for Mark Exit.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.manage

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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.main.adminhome.employee.PersonalDetailsRow
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.getGenderColor

@Composable
fun EmployeeInfoCardManage(
    emp: EmployeeInfoItem,
    viewModel: EmployeeManageViewModel
) {

    // Null.toString() yields the text "null", so an employee with no gender passes "null" rather
    // than an empty string to getGenderColor.
    val genderColor: Color = getGenderColor(emp.gender?.name?.lowercase().toString())
    // Each card keeps its own flags across recompositions. They reset to false when the card
    // leaves composition, for example when it scrolls out of a lazy list.
    var isEnrollConfirm by remember{
        mutableStateOf(false)
    }
    var isExitConfirm by remember{
        mutableStateOf(false)
    }
    Card(
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 30.dp
        ),
        border = BorderStroke(1.dp,Color.LightGray)
    ) {

        Column(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing emptype or name shows as empty text.
                Text(
                    text = emp.emptype?.name ?: "",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // The badge depends on status being set, yet its text comes from
                // enrollmenttypename with !!. Any employee with a status must also carry that
                // name, or composition throws.
                if(emp.status != null){
                    Text(
                        text = emp.enrollmenttypename!!,
                        modifier = Modifier
                            .background(
                                if (emp.enrollmenttypeid == null || emp.enrollmenttypeid != 3) Color.Gray else Color.Red,
                                CircleShape
                            )
                            .padding(horizontal = 10.dp)
                            .padding(top = 1.dp),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
            // Padding comes before height, so the row takes 15dp in total (5dp above, the 5dp bar,
            // 5dp below), and the colour fills only the middle 5dp.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp)
                .height(5.dp)
                .background(genderColor, RoundedCornerShape(5.dp)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This is the only weighted child in the Row. The unweighted photo column is
                // measured first, and this column takes all remaining width whatever the 0.6 value
                // is.
                Column(
                    modifier = Modifier.weight(0.6f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Parts are joined with single spaces even when empty. A null middle name
                    // gives "Ann  Lee" with two spaces, and all three null gives two spaces alone.
                    PersonalDetailsRow(
                        label = "Name",
                        value = "${emp.firstname.orEmpty()} ${emp.middlename.orEmpty()} ${emp.lastname.orEmpty()}"
                    )

                    // Mobile must be non-null here, or composition throws. A missing gender
                    // shows as empty text.
                    PersonalDetailsRow(
                        label = "Gender",
                        value = emp.gender?.name
                    )
                    PersonalDetailsRow(
                        label = "Mobile",
                        value = emp.mobile!!
                    )
                }
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Spacer(modifier = Modifier.height(5.dp))
                    // CircleShape rounds each corner by half the shorter side. On the 90x110 image
                    // that is a 45dp radius, so the photo shows as a vertical capsule rather than
                    // a circle.
                    Box(modifier = Modifier.clip(CircleShape), contentAlignment = Alignment.TopStart) {

                        // Crop scales the image to cover the whole 90x110 area and cuts off
                        // whatever overflows. A null model leaves the area empty.
                        AsyncImage(
                            model =  emp.empprofileimage,
                            contentDescription = "",
                            modifier = Modifier
                                .width(90.dp)
                                .height(110.dp),
                            contentScale = ContentScale.Crop
                        )

                    }
                    // The whole string is uppercased, so id 12 shows as "ID - 12", and a null id
                    // shows as "ID - NULL".
                    Text(
                        text = "id - ${emp.id}".uppercase(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }

            // This test matches the one that turns the badge red, so the action buttons appear
            // only on red-badged cards.
            if(emp.enrollmenttypeid == 3 ){

                Spacer(modifier = Modifier.height(5.dp))
                Divider()
                Spacer(modifier = Modifier.height(10.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {


                    // The background is drawn before the padding, so the pill covers the 15dp side
                    // insets around the label.
                    Text(
                        text = "Enroll",
                        modifier = Modifier
                            .background(mainColor, CircleShape)
                            .padding(horizontal = 15.dp)
                            .padding(top = 1.dp)
                            .clickable {
                                // Tapping only opens the dialog. Nothing reaches the view model
                                // until the user confirms.
                                isEnrollConfirm = true
                            },
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    Text(
                        text = "Mark Exit",
                        modifier = Modifier
                            .background(mainColor, CircleShape)
                            .padding(horizontal = 10.dp)
                            .padding(top = 1.dp)
                            .clickable {
                               isExitConfirm = true
                            },
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
            if(isEnrollConfirm)
                // Both dialogs use the onConfirm callback, and only onDismiss clears the flag here.
                // The id must be non-null when the user confirms.
                ManageStudentStatusConfirmationDialog(message = "Are you sure want to Enroll ?", isDelete =  true, onDismiss = { isEnrollConfirm = false }, onConfirm = { viewModel.changeStatus(emp.id!!, 2) })
            // This dialog has the same setup as the enroll dialog but sends status 4. Both flags
            // are independent, so each dialog is driven only by its own button.
            if(isExitConfirm)
                ManageStudentStatusConfirmationDialog(message = "Are you sure want to Mark Exit ?", isDelete =  true, onDismiss = { isExitConfirm = false }, onConfirm = { viewModel.changeStatus(emp.id!!, 4) })


        }

    }
}
