/*
 * Draws the admin list of class teachers from the StateFlows of EmployeeHomeViewModel. A row of
 * class chips filters the list, and each teacher card navigates to that employee's info screen. A
 * floating edit button opens UpdateClassTeacherPopup, whose update result is also watched here. A
 * success response whose JSON status is not false closes the popup, requests a fresh teacher list
 * and resets the result. For each flow, Loading, Success and Failure decide what is drawn, and
 * null draws nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.teacher

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeInfoCard
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Composable
fun EmployeeClassTeacherScreen(viewModel: EmployeeHomeViewModel, navController: NavController) {

    // Set by the edit button and cleared by the popup's dismiss or a successful update; while
    // true, UpdateClassTeacherPopup stays in composition.
    var isEditClassTeacher by remember { mutableStateOf(false) }

    AppTheme {
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier
                            .padding(start = 5.dp, top = 4.dp),
                        text = "Your All Class Teachers List",
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }


                val context = LocalContext.current
                val updateTeacherResult by viewModel.updateClassTeacherResult.collectAsState()
                // Reacts to the popup's save call: Loading blocks the screen with a dialog that
                // cannot be cancelled, and null, before any save, draws nothing.
                when (updateTeacherResult) {
                    is Resource.Loading -> ProgressDialogNonCancelable()
                    is Resource.Success -> {
                        // Because the key is a constant, the effect runs once each time the
                        // Success branch enters composition, not on every recomposition; it runs
                        // again only after the result leaves Success and comes back.
                        LaunchedEffect(key1 = true) {
                            val response = updateTeacherResult as Resource.Success
                            // For a body such as {"status":false,"info":"Class busy"}, the toast
                            // reads Class busy, because the replace strips the quotes that a
                            // string element prints with.
                            val json =
                                Json.parseToJsonElement(response.result) as JsonObject
                            // Turning the JsonElement into a string gives its JSON text. A boolean
                            // false prints as false and leads to the toast. A quoted "false", any
                            // other value, or a missing key (which prints as null) takes the
                            // success path. The cast above throws if the body is not a JSON
                            // object.
                            when ("${json["status"]}") {
                                "false" ->
                                    Toast.makeText(context, "${json["info"]}".replace("\"", ""), Toast.LENGTH_SHORT).show()
                                else -> {
                                    // Only a status that is not false closes the popup and
                                    // refreshes. After a false status the popup stays open and the
                                    // result is left unchanged.
                                    isEditClassTeacher = false
                                    viewModel.getClassTeacherList()
                                    viewModel.resetUpdateEmployeeResult()
                                }
                            }
                        }
                    }

                    is Resource.Failure -> {
                        val error = (updateTeacherResult as Resource.Failure)
                        // A body that mentions 204 is treated as an empty result and shown as
                        // information, not as an error. Other failures show the description and
                        // the code, so Not Found with 404 reads Teacher's Info (Not Found-404).
                        if (error.errorMsgBody.contains("204")) {
                            onAPIFailed("No data for teacher's", isError = false)
                        } else {
                            onAPIFailed(
                                "Teacher's Info (${error.errorCodeDescription}-${error.errorCode})"
                            )
                        }
                    }
                    else -> {}
                }

                // The teacher list drives the main content: Failure follows the same 204 rule as
                // the update result, and Loading fills the screen with a progress bar.
                val teacherResult by viewModel.classTeacherList.collectAsState()
                when (teacherResult) {
                    is Resource.Failure -> {
                        val error = (teacherResult as Resource.Failure)
                        if (error.errorMsgBody.contains("204")) {
                            onAPIFailed("No data for teacher's", isError = false)
                        } else {
                            onAPIFailed(
                                "Teacher's Info (${error.errorCodeDescription}-${error.errorCode})"
                            )
                        }

                    }
                    is Resource.Loading -> {
                        FullScreenProgressbar()
                    }
                    is Resource.Success -> {

                        val resource = teacherResult as Resource.Success
                        // Remembered inside the Success branch, so the chosen class is lost and
                        // returns to 0 whenever the list result leaves Success, for example if a
                        // reload passes through Loading.
                        var selectedClassId by remember { mutableStateOf(0) }
                        // 0 shows every teacher; otherwise keep those mapped to the selected class
                        val filteredList = if (selectedClassId == 0)
                            resource.result
                        else
                            resource.result.filter {
                                it.classmap?.filter { map ->
                                    map.typeid == selectedClassId
                                }?.any() ?: false
                            }


                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            item {
                                // The class chips are the first list item, so they scroll with the
                                // teachers. The class list has its own Loading and Failure
                                // display, and a failure shows the raw error body.
                                val classState = viewModel.classList.collectAsState().value
                                when (classState) {
                                    is Resource.Failure -> onAPIFailed(classState.errorMsgBody)
                                    is Resource.Loading -> {
                                        Box(
                                            modifier = Modifier.fillMaxWidth(),
                                            contentAlignment = Alignment.Center
                                        ) { CircularProgressIndicator() }
                                    }
                                    is Resource.Success -> {
                                        LazyRow(modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(10.dp)) {
                                            items(classState.result) { item ->
                                                Card(
                                                    modifier = Modifier
                                                        .padding(horizontal = 5.dp)
                                                        .clickable {
                                                            // Tapping the selected chip clears the filter: with
                                                            // 3 selected, tapping 3 gives 0 and tapping 7 gives
                                                            // 7.
                                                            selectedClassId =
                                                                if (selectedClassId == item.id) 0 else item.id
                                                        }, colors = CardDefaults.cardColors(
                                                        containerColor =
                                                        if (item.id == selectedClassId)
                                                            mainColor
                                                        else
                                                            Color.White
                                                    ),
                                                    border = BorderStroke(1.dp, mainColor)
                                                ) {
                                                    // A selected chip swaps its colours: mainColor fill
                                                    // with white text, instead of white fill with
                                                    // mainColor text.
                                                    Text(
                                                        text = item.classname,
                                                        color = if (item.id == selectedClassId) Color.White else mainColor,
                                                        modifier = Modifier
                                                            .padding(horizontal = 15.dp)
                                                            .padding(top = 2.dp)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    else -> Unit
                                }
                            }
                            item {
                                // When the filtered list is empty, because the server sent no
                                // teachers or none matches the chosen class, an informational
                                // message appears instead of cards.
                                if (filteredList.isEmpty())
                                    onAPIFailed("No Class Teacher Found", isError = false)
                            }
                            items(filteredList) { item ->
                                EmployeeInfoCard(screen = "classteacher", info = item) {
                                    // The teacher id is added as a path segment, so id 12 opens
                                    // the Info route followed by /12.
                                    navController.navigate(AdminAppScreen.EmployeeAdmin.Info.route + "/" + item.id)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }

            // Declared after the Column inside the Box, the button is drawn above the list in the
            // bottom-end corner.
            FloatingActionButton(
                onClick = { isEditClassTeacher = true },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp)
            ) {
                Icon(Icons.Default.Edit, null)
            }

            if (isEditClassTeacher) {
                // The popup's dismiss callback clears the flag, and a successful update clears it
                // too from the effect above.
                UpdateClassTeacherPopup(viewModel = viewModel) {
                    isEditClassTeacher = false
                }
            }
        }

    }
}
