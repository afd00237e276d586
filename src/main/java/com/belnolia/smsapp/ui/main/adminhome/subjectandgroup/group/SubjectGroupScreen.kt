/*
 * Shows the admin list of subject groups. On entering composition it asks the view model to load
 * subject mappings, passing three null arguments. It then draws the view model's subjectGroupList
 * state as a spinner, a scrolling list of cards, or an error message. A floating add button sits
 * over the list.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.group

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.SubjectGroupViewModel
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun SubjectGroupScreen(viewModel: SubjectGroupViewModel, navController: NavController) {
    // Only the add button sets this to true, and remember keeps the value across recompositions.
    var isUpdateSubject by remember { mutableStateOf(false) }

    AppTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
            ) {
                Row(
                    modifier = Modifier.padding(top = 10.dp, start = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Your All Subject Groups",
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold,
                        fontSize = 19.sp,
                        modifier = Modifier
                            .padding(top = 4.dp, start = 5.dp),
                    )
                }

                // The key is a constant string, so the load runs once when the screen enters
                // composition. Later recompositions do not repeat it.
                LaunchedEffect(key1 = "subjectGroupCall") {
                    viewModel.getSubjectMappingList(null, null, null)
                }

                // collectAsState subscribes to the flow, so each new value recomposes this Column.
                // While the value is null, nothing is drawn below the title.
                var isSubjectList = viewModel.subjectGroupList.collectAsState().value

                isSubjectList?.apply {
                    when (this) {
                        is Resource.Success -> {
                            val data = result
                            // An empty success list draws nothing, leaving just the title on
                            // screen.
                            if (data.isNotEmpty()) {
                                LazyColumn(modifier = Modifier.fillMaxSize()) {
                                    items(data) { item ->
                                        SubjectGroupCardItem(item)
                                    }
                                }
                            }
                        }
                        is Resource.Failure -> {
                            // A "204" in the error body means the request succeeded with no content
                            if (errorMsgBody.contains("204"))
                                // Only a failure whose error body contains "204" shows the no-data
                                // text. Every other failure shows its description and code, for
                                // example "Error Info (Not Found-404)".
                                onAPIFailed("No data for Subjects Group ", false)
                            else
                                onAPIFailed("Error Info ($errorCodeDescription-$errorCode)")
                        }
                        is Resource.Loading -> {
                            // Shown for as long as the latest emitted value is Loading.
                            FullScreenProgressbar()
                        }
                        else -> {}
                    }


                }
            }

            // This button is declared after the Column inside the Box, so it is drawn on top of
            // the list, pinned to the bottom-end corner.
            FloatingActionButton(
                onClick = { isUpdateSubject = true },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp)
            )
            {
                // A null contentDescription gives the icon no accessibility label.
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    }

}
