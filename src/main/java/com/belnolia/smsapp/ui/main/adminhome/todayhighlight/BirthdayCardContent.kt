package com.belnolia.smsapp.ui.main.adminhome.todayhighlight

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.ui.common.whatsapp.SendWhatsAppMSG
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.getLongToDate

/**
 * The line above the birthday cards: how many students have their birthday today.
 */
@Composable
fun DobStudentCount(studentList: ArrayList<StudentSearchInfoItem>) {
    Text(
        text = "Students having birthday today : ${studentList.size}",
        modifier = Modifier.padding(start = 16.dp, top = 10.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * One student's birthday card, with the class shown as "class-section".
 */
@Composable
fun DobStudentItem(student: StudentSearchInfoItem, schoolName: String) {
    BirthdayCardItem(
        picurl = student.picurl,
        name = student.searchdata,
        classSection = "${student.classname}-${student.sectionname}",
        fatherName = student.fathername,
        contactNo = student.mobile,
        schoolName = schoolName
    )
}

/**
 * Sends the school's birthday wish to the student's contact number on WhatsApp.
 */
fun birthdayCardClick(name: String, schoolName: String, contactNo: String, context: Context) {
    val wish = "Dear $name,\nWishing you a very Happy Birthday!\n\n$schoolName"
    SendWhatsAppMSG(contactNo, wish, context)
}

/**
 * Header of the birthday list: the title and today's date beside the birthday picture.
 */
@Composable
fun ConstraintLayoutScope.birthdayTopLayout(spacing: Spacing, colorBg: Color) {
    val (title, date, image) = createRefs()
    Text(
        text = "Today's Birthday",
        style = MaterialTheme.typography.titleLarge,
        color = mainColor,
        modifier = Modifier.constrainAs(title) {
            start.linkTo(parent.start, spacing.medium)
            top.linkTo(parent.top, spacing.medium)
        }
    )
    Text(
        text = getLongToDate("dd MMM yyyy"),
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.constrainAs(date) {
            start.linkTo(title.start)
            top.linkTo(title.bottom, spacing.small)
        }
    )
    Image(
        painter = painterResource(id = R.drawable.header_birthday_top_image),
        contentDescription = "",
        modifier = Modifier
            .size(100.dp)
            .background(colorBg)
            .constrainAs(image) {
                end.linkTo(parent.end, spacing.small)
                top.linkTo(parent.top, spacing.small)
                bottom.linkTo(parent.bottom, spacing.small)
            }
    )
}
