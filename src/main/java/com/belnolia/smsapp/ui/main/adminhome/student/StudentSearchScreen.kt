/*
 * Builds the admin student search screen in Compose: a top bar with a search card and a settings
 * area, and a body that shows results from the StudentSearchViewModel. studentSearch collects
 * three view-model flows as state and hands them, with a remembered switch flag, to the body
 * content. The top bar's switch callback writes that flag, so toggling it recomposes the body.
 * StudentInfoCardGroupOnSearchPage turns a result list into gender counts and a lazy list of
 * cards, and passes filter checkbox changes back through getFilterData.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Scaffold
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController

import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.studentscardview.StudentFilterRow
import com.belnolia.smsapp.ui.common.studentscardview.StudentTopLegendCard
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel
import com.belnolia.smsapp.ui.theme.spacing

import java.util.ArrayList

@Composable
fun studentSearch(
    searchViewModel: StudentSearchViewModel,
    navController: NavController
) {


    // Plain remember, so the switch flag survives recomposition but starts again at false after a
    // configuration change.
    val isAllTypesOfStudents = remember {
        mutableStateOf(false)
    }

    // collectAsState keeps collecting while this composable is in composition, and each new
    // emission recomposes whatever reads the value.
    val searchResult = searchViewModel.searchResult.collectAsState()

    val studentsDetails = searchViewModel.studentsDetails.collectAsState()

    val studentallpdfByteInfo = searchViewModel.studentallpdfByteInfo.collectAsState()


    Surface(color = MaterialTheme.colors.background) {

        // The content lambda gets the Scaffold's padding; StudentSearchBoxContent returns a
        // function, which is then called with that padding.
        Scaffold(topBar = {
            SearchAppBar(
                model = searchViewModel,
                onSwitchChange = { isAllTypesOfStudents.value = it }
            )
        }, content = {
            StudentSearchBoxContent(
                searchResult,
                studentsDetails,
                studentallpdfByteInfo,
                isAllTypesOfStudents = isAllTypesOfStudents,
                navController = navController, searchViewModel = searchViewModel
            )(it)
        })
    }
}

@Composable
fun StudentInfoCardGroupOnSearchPage(
    studentItemArray: ArrayList<StudentInfo>,
    navController: NavController,
    getFilterData: (Boolean, Boolean, Boolean, Boolean) -> Unit
) {

    val total = studentItemArray.size
    Column() {

        // Genders are uppercased before comparing, so "male" and "Male" both count. Values
        // matching neither word appear only in the total: "male", "Male", "female", "FEMALE" and
        // "other" give total 5, male 2, female 2.
        val maleCount =
            studentItemArray.count { studentInfo -> studentInfo.studentdetails.gender.uppercase() == "MALE" }
        val femaleCount =
            studentItemArray.count { studentInfo -> studentInfo.studentdetails.gender.uppercase() == "FEMALE" }

        // Checkbox changes go straight to the caller's getFilterData as four booleans; this
        // composable does no filtering itself.
        StudentFilterRow(onFilterCheckedChange = getFilterData)
        StudentTopLegendCard(
            total,
            maleCount,
            femaleCount
        )
        LazyColumn {
            // One lazy item per index; StudentInfoCardItem returns an item-scoped lambda, which is
            // called here with the LazyItemScope and the index.
            items(studentItemArray.size) { index ->
                StudentInfoCardItem(studentItemArray, navController)(this, index)
            }
            item {
            }
        }
    }

}


@Composable
internal fun SearchAppBar(
    model: StudentSearchViewModel,
    onSwitchChange: (Boolean) -> Unit
) {
    val spacing = androidx.compose.material3.MaterialTheme.spacing
    // rememberSaveable keeps the typed query and the clear-icon flag across configuration changes.
    val query = rememberSaveable { mutableStateOf("") }
    val showClearIcon = rememberSaveable { mutableStateOf(false) }

    // The flag is recomputed from the query on every recomposition, so it is true exactly when the
    // query is non-empty.
    if (query.value.isEmpty()) {
        showClearIcon.value = false
    } else if (query.value.isNotEmpty()) {
        showClearIcon.value = true
    }

    ConstraintLayout(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {

        // Two references: the search card is pinned to the parent's top, and the settings box is
        // linked to the card's bottom.
        val (searchBarRef, searchSetingRef) = createRefs()
        val spacing = androidx.compose.material3.MaterialTheme.spacing

        Box(
            modifier = Modifier
                .constrainAs(searchBarRef) {
                    top.linkTo(parent.top)
                }
                .wrapContentSize()
        ){
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(color = Color(0xFFD1E4F3))
                    .padding(
                        start = spacing.medium,
                        end = spacing.medium,
                        top = spacing.medium,
                        bottom = spacing.medium
                    )
            ) {
                // The same state holders are passed down, so edits made inside SearchCardContent
                // are what this composable reads back.
                SearchCardContent(query, model, showClearIcon)
            }

        }

        Box(modifier = Modifier
            .constrainAs(searchSetingRef) {
                top.linkTo(searchBarRef.bottom)
            }
            .wrapContentSize()
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // onSwitchChange is forwarded unchanged, so a switch toggle there ends up setting
                // isAllTypesOfStudents in studentSearch.
                SearchAppBarContent(model, onSwitchChange)
            }
        }

    }
}
