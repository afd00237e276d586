package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.ui.common.studentscardview.StudentInfoCard
import com.belnolia.smsapp.ui.common.studentscardview.StudentTopLegendCard

import java.util.Locale

/**
 * Shows a summary legend followed by one card per student. An empty list still shows the legend,
 * with every count at zero.
 */
@Composable
fun StudentSearchCardGroup(
    studentList: ArrayList<StudentSearchInfoItem>,
    navController: NavController
) {

    LazyColumn(
        modifier = Modifier.padding(bottom = 48.dp)) {

        // The legend is the first lazy item, so it scrolls away with the cards.
        item {
            // Gender is upper-cased with Locale.ROOT so the match does not depend on the device
            // locale. Entries that are neither MALE nor FEMALE count only toward the total, so
            // male plus female can be less than the total.
            val maleStudents = studentList.filter { it.gender.uppercase(Locale.ROOT) == "MALE" }
            val femaleParents = studentList.filter { it.gender.uppercase(Locale.ROOT) == "FEMALE" }
            StudentTopLegendCard(
                totalTxt = studentList.size,
                maleTxt = maleStudents.size,
                femaleTxt = femaleParents.size,
            )
        }
        items(studentList) { student ->

            StudentInfoCard(
                admissionTypeTxt = student.admissiontypename,
                webAppIDTxt = student.webappid,
                classTxtId = student.classid,
                classTxt = student.classname,
                sectionTxtId = student.sectionid,
                sectionTxt = student.sectionname,
                studentNameTxt = student.searchdata,
                fatherNameTxt = student.fathername,
                admissionNoTxt = student.admissionno,
                mobileNoTxt = student.mobile,
                gender = student.gender,
                studentPicURL = student.picurl,
                navController = navController,
                ews = student.ews,
                rte = student.rte,
                pwd = student.pwd,
                staffWardTxt = student.staffward,
                singleGrilChildTxt = student.singlegirlchild,
                studentRollNo = student.studentrollno,
                offlineFeeBookAccountNo = student.offlinefeebookaccountno,
                secondChild = student.secondchild,
                thirdChild = student.thirdchild,
                transportOpted = student.transportopted,
                nonAttending = student.nonattending,
                // no action on card click in search results
                {},
                isNewAdmissionTxt = student.isnewadmission
            )
        }
    }
}
