/*
 * Builds the admin dashboard search screen: a rounded search field above a results area driven by
 * the view model's search state. The query text lives in one saveable state object that is shared
 * with three small action objects: one stores each edit, one clears the text, and one starts a
 * search from the keyboard. Results arrive through viewModel.searchResult as a Resource. While
 * loading, a full-screen spinner is shown. On success, only students whose admission type is final
 * are listed. A failure is reported as having no data only when its error body contains "204".
 */
package com.belnolia.smsapp.ui.main.adminhome.globalsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchCardGroup
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * The view model both supplies results and runs searches; the nav controller is passed on to the
 * result cards.
 */
@Composable
fun DashboardSearchScreen(viewModel: StudentSearchViewModel, navController: NavController) {
    AppTheme {
        // rememberSaveable keeps the query across configuration changes, and this same
        // MutableState instance is what every action object reads or writes.
        val searchQuery = rememberSaveable { mutableStateOf("") }
        val showClearIcon = rememberSaveable { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        val coroutineScope = rememberCoroutineScope()

        // This is recomputed on each recomposition from the query, so the flag always follows the
        // text: typing "a" sets it true, and clearing back to "" sets it false.
        if (searchQuery.value.isEmpty()) showClearIcon.value = false
        else if (searchQuery.value.isNotEmpty()) showClearIcon.value = true


        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Spacer(modifier = Modifier.height(5.dp))
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp)
                    .padding(horizontal = 10.dp),
                shape = RoundedCornerShape(25.dp),
                colors = CardDefaults.cardColors(Color.Transparent),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 4.dp
                )
            ) {
                // The field is controlled: onValueChange only writes searchQuery, and the field
                // shows the new text when recomposition reads it back.
                TextField(
                    value = searchQuery.value,
                    onValueChange = SearchQueryUpdater(searchQuery),
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    trailingIcon = {
                        if (showClearIcon.value) {
                            // Clearing sets the query to "", and the flag check above then hides
                            // this button on the next recomposition.
                            IconButton(onClick = ClearSearchQueryAction(searchQuery)) {
                                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                            }
                        }
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = SearchKeyboardAction(searchQuery, viewModel)),
                )
            }
        }

        // The results column is padded 65dp from the top to leave room for the search card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 65.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // collectAsState subscribes to the view model's result flow, so each new emission
            // recomposes this block and picks a branch.
            when(val response = viewModel.searchResult.collectAsState().value) {
                is Resource.Failure -> {
                    val rawError = response.errorMsgBody
                    // Only failures whose raw error body contains "204" produce a message; any
                    // other failure draws nothing here.
                    if (rawError.contains("204")) {
                        onAPIFailed(callingfrom = "No data for search result", false)
                    }
                }
                Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    val rawResult = response.result
                    // A fresh list is built on every recomposition of the success branch.
                    val filteredResult = arrayListOf<StudentSearchInfoItem>()

                    // Only students with a final admission are listed
                    rawResult.forEach {
                        // Lowercasing makes the match case-insensitive, so "Final" and "FINAL"
                        // both pass, while any other type name is dropped.
                        val admissionTypeName = it.admissiontypename.lowercase()
                        if (admissionTypeName == "final") {
                            filteredResult.add(it)
                        }
                    }

                    // The shown list can be empty even when the search returned rows, if none of
                    // them are final admissions.
                    StudentSearchCardGroup(studentList = filteredResult, navController = navController)
                }

                // A null value and any other Resource state render nothing.
                null -> {}
                else -> {}
            }
        }
    }
}
