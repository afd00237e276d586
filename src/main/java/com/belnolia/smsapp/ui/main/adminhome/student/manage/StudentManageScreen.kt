/*
 * Renders the admin student-management screen from three flows on StudentManageViewModel:
 * analytics, the suspended list and the exited list. Analytics success draws a summary card and
 * two selectable cards. A remembered selection number decides which of the two lists is drawn
 * below. Card clicks pass the view model and the selection holder to handlers, which can change
 * the selection and so trigger recomposition. A null resource in any flow draws nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun studentAdminManagement(viewModel: StudentManageViewModel,navController: NavController) {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Starts at 1, so the first card is highlighted and the suspended list shows on first
            // display. The MutableState holder itself is passed to the click handlers and card
            // contents, so they can read and change it. Values 0 and 1 both show the suspended
            // list, but only 1 highlights the first card.
            var selection = remember {
                mutableStateOf(1)
            }

            // collectAsState subscribes to the analytics flow and recomposes this block on every
            // new value.
            when (val state = viewModel.studentAnalytics.collectAsState().value) {
                is Resource.Failure -> {
                    // A failure whose body contains "204" is shown as a non-error "No Data"
                    // message. Any other failure shows its raw body as an error.
                    if(state.errorMsgBody.contains("204")){
                        onAPIFailed("No Data", isError = false)
                    } else {
                        onAPIFailed(state.errorMsgBody)
                    }
                }
                Resource.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(top = 30.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                }
                is Resource.Success -> {
                    Spacer(modifier = Modifier.height(5.dp))
                    // Names are compared lowercased and the first match wins. If filterlist holds
                    // ("Suspended", 4) and no exited entry, this gives 4, exitedCount stays null,
                    // and the top card gets 4 and 0.
                    val suspendedCount = state.result.filterlist.firstOrNull {
                        it.name.lowercase() == "suspended"
                    }?.count
                    val exitedCount = state.result.filterlist.firstOrNull {
                        it.name.lowercase() == "exited"
                    }?.count

                    StudentManageTopCard(suspendedCount ?: 0, exitedCount ?: 0)

                    Spacer(modifier = Modifier.height(10.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The card weights of 0.45 each plus the 0.1 spacer split the row width.
                        // The card takes mainColor only while selection is exactly 1.
                        Card(
                            modifier = Modifier.weight(0.45f)
                                .clickable { studentManageFirstCardClick(viewModel,
                                    selection = selection
                                ) },
                            colors = CardDefaults.cardColors(
                                containerColor = if(selection.value == 1) mainColor  else Color.White
                            ),
                            elevation = CardDefaults.cardElevation(
                                defaultElevation = 30.dp
                            ),
                        ) {
                            studentManageFirstCardContent(selection = selection, state)
                        }

                        Spacer(modifier = Modifier.weight(0.1f))

                        // Highlighted only when selection is 2. Any value other than 0 or 1
                        // switches the list below to exited students.
                        Card(
                            modifier = Modifier.weight(0.45f)
                                .clickable { studentManageSecondCardClick(viewModel, selection) },
                            colors = CardDefaults.cardColors(
                                containerColor = if(selection.value == 2) mainColor  else Color.White
                            ),
                            elevation = CardDefaults.cardElevation(
                                defaultElevation = 30.dp
                            ),
                        ) {
                                studentManageSecondCardContent(selection = selection, state)
                        }
                    }

                }
                null -> {}
            }

            // Drawn after whichever analytics branch ran, so the lists keep their spacing below
            // loading or failure output too.
            Spacer(modifier = Modifier.height(5.dp))

            // Reading selection.value here ties this part of the screen to the state, so a click
            // handler changing it redraws the list area.
            val value = selection.value

            when (value) {
                0, 1 -> {
                    // The flow is collected only inside this branch. While the exited list is
                    // selected, the suspended flow is not collected here.
                    when (val state = viewModel.suspendedList.collectAsState().value) {
                        is Resource.Failure -> {
                            // Only the "204" case shows anything. Other failures in this list
                            // render nothing.
                            if (state.errorMsgBody.contains("204")) {
                                onAPIFailed("No Data", isError = false)
                            }
                        }
                        Resource.Loading -> {
                            FullScreenProgressbar()
                        }
                        is Resource.Success -> {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize()
                            ) {
                                // The list content is emitted through suspendedListItems inside
                                // the LazyColumn, with the view model and NavController passed
                                // along.
                                suspendedListItems(state, viewModel, navController)
                            }
                        }
                        null -> {}
                    }
                }

                else -> {
                    // Same handling as the suspended branch, with failure output limited to the
                    // "204" case.
                    when(val state = viewModel.exitedList.collectAsState().value){
                        is Resource.Failure -> {
                            if(state.errorMsgBody.contains("204")){
                                onAPIFailed("No Data", isError = false)
                            }
                        }
                        Resource.Loading -> {
                            FullScreenProgressbar()
                        }
                        is Resource.Success -> LazyColumn(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // Builds the exited rows inside the LazyColumn from the success state.
                            exitedListItems(state,viewModel,navController)
                        }
                        null -> {}
                    }
                }
            }
        }
    }
}
