/*
 * Shows student search results as one scrolling list. A legend card with total, male and female
 * counts comes first, then one card for each student in list order. The navController is passed
 * through to every card.
 */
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
 * studentList is read but never changed here, and the same list feeds both the legend counts and
 * the per-student cards.
 */
@Composable
fun StudentSearchCardGroup(
    studentList: ArrayList<StudentSearchInfoItem>,
    navController: NavController
) {

    LazyColumn(
        modifier = Modifier.padding(bottom = 48.dp)) {

        // The legend is the list's first item, so it scrolls away with the cards instead of
        // staying pinned.
        item {
            // Gender is upper-cased with Locale.ROOT, so "male" and "Male" both match; any other
            // value counts only toward the total. Example: "Male", "female", "Other" gives total
            // 3, male 1, female 1.
            val maleStudents = studentList.filter { it.gender.uppercase(Locale.ROOT) == "MALE" }
            val femaleParents = studentList.filter { it.gender.uppercase(Locale.ROOT) == "FEMALE" }
            StudentTopLegendCard(
                totalCount = studentList.size,
                maleCount = maleStudents.size,
                femaleCount = femaleParents.size,
            )
        }
        // No key is given, so list items are identified by position. The card's name shows
        // searchdata.
        items(studentList) { student ->

            StudentInfoCard(
                admissionType = student.admissiontypename,
                studentDBuid = student.webappid,
                classid = student.classid,
                classname = student.classname,
                sectionid = student.sectionid,
                sectionName = student.sectionname,
                name = student.searchdata,
                fathername = student.fathername,
                schoolAdmissionNo = student.admissionno,
                contactNo = student.mobile,
                gender = student.gender,
                imageURL = student.picurl,
                navController = navController,
                ews = student.ews,
                rte = student.rte,
                pwd = student.pwd,
                staffward = student.staffward,
                singlegirlchild = student.singlegirlchild,
                rollNo = student.studentrollno,
                feeAccountNo = student.offlinefeebookaccountno,
                secondchild = student.secondchild,
                thirdchild = student.thirdchild,
                transportopted = student.transportopted,
                nonattending = student.nonattending,
                // no action on card click in search results
                {},
                isNewAdmission = student.isnewadmission
            )
        }
    }
}
