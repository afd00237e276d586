/*
 * Lets an employee narrow assignments by class, section and subject, and lists the matching
 * assignments page by page. Class chips come from the view model's classList flow. Picking a class
 * shows that class's sections from the same data, picking a section asks the view model for the
 * subject group, and picking a subject refreshes the paged assignment list. The three choices live
 * in the view model as classId, sectionId and subjectId, where 0 means nothing is chosen, and each
 * higher choice clears the ones below it and resets the pager. Tapping a card opens its details
 * route, and the floating button opens the create route.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.subjectmapping.SubjectMappingItem
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.appmessage.ChipAssignment
import com.belnolia.smsapp.ui.common.appmessage.CreateHeaderRow
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun AssignmentEmpHomeScreen(
    viewModel: AssignmentEmpViewModel, navController: NavController
) {
    AppTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Read once per recomposition of this Box and shared by the card rows, the empty
            // message, the spinner and the error row below, so all of them judge the same snapshot
            // of items, isLoading, endReached and error.
            val empAssignmentsState = viewModel.empAssignmentsState
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Your All Assignments List",
                    modifier = Modifier.padding(start = 12.dp, top = 10.dp, bottom = 10.dp),
                    style = MaterialTheme.typography.titleMedium,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold

                )

                // Filters, cards and status rows are all items of one LazyColumn, so they scroll
                // together under the fixed title.
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {

                    item {
                        // collectAsState with no initial value is the StateFlow form, and because
                        // it is collected inside this item, a new class list recomposes this item.
                        val classlistResponse = viewModel.classList.collectAsState()
                        // A failed class fetch and a null value both draw nothing here, so the
                        // filter area stays empty rather than showing an error.
                        when (classlistResponse.value) {
                            is Resource.Failure -> {
                            }

                            is Resource.Loading -> {
                                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                    CircularProgressIndicator()
                                }
                            }

                            is Resource.Success -> {
                                CreateHeaderRow("Select Class")
                                val classlist =
                                    (classlistResponse.value as Resource.Success<List<ClassInfoItem>>).result
                                LazyRow(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                ) {
                                    // Picking a class sets classId to the value the chip reports,
                                    // zeroes section and subject, clears the loaded subject group
                                    // and resets the pager, so no subjects or assignments from the
                                    // previous class stay on screen. No fetch is made for
                                    // sections, because their chips come from the class list
                                    // already held.
                                    items(classlist) { classListItmem ->
                                        ChipAssignment(
                                            isSelected = classListItmem.id == viewModel.classId.value,
                                            id = classListItmem.id,
                                            name = "Class - ${classListItmem.classname}",
                                            onChipSelected = {
                                                viewModel.classId.value = it

                                                viewModel.sectionId.value = 0  //Section Should be Default Zero as This is newly Selected Class

                                                viewModel.subjectId.value =
                                                    0 //Subject Should be Default Zero as This is newly Selected Class

                                                // Perform Reset of Data from Current List
                                                viewModel.resetSubjectGroup()

                                                //Call to Reset List of Datas ...
                                                viewModel.resetEmpPager()
                                            }
                                        )
                                    }
                                }

                                // Section Model Group
                                if (viewModel.classId.value != 0) {
                                    CreateHeaderRow("Select Section")
                                    LazyRow(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // The chosen class is looked up again in the same success
                                        // result. For example, classId 3 in a list holding ids 1,
                                        // 2 and 3 yields class 3's sections, while an id no longer
                                        // in the list gives an empty row.
                                        val filteredClassItem =
                                            (classlistResponse.value as Resource.Success<List<ClassInfoItem>>).result.find { it.id == viewModel.classId.value }
                                        val sections =
                                            filteredClassItem?.section ?: emptyList()
                                        // On a section pick the subject group is cleared first.
                                        // sectionId is then set before getSubjectGroup reads it,
                                        // so the request carries the new section rather than the
                                        // old one. After that, subject goes back to 0 and the
                                        // pager is reset.
                                        items(sections) { section ->
                                            ChipAssignment(
                                                isSelected = (viewModel.sectionId.value == section.id),
                                                id = section.id,
                                                name = "Section - ${section.sectionname}",
                                                onChipSelected = {
                                                    // Perform Reset of Data from Current List
                                                    viewModel.resetSubjectGroup()

                                                    viewModel.sectionId.value = it
                                                    viewModel.getSubjectGroup(
                                                        viewModel.classId.value,
                                                        viewModel.sectionId.value
                                                    )
                                                    viewModel.subjectId.value =
                                                        0  // Again Initiate The Subject Model with Default Zero
                                                    //Call to Reset List of Datas ...
                                                    viewModel.resetEmpPager()
                                                }
                                            )
                                        }
                                    }
                                }
                            }

                            null -> {}
                        }
                    }


                    item {
                        // Collected in its own item like the class list, and its null branch draws
                        // nothing.
                        val subjectDetail = viewModel.subjectGroup.collectAsState()
                        when (subjectDetail.value ) {
                            is Resource.Failure -> {
                                // A failed subject fetch shows "No Subject Available" where the
                                // subject row would be.
                                onAPIFailed("No Subject Available", false)
                            }

                            is Resource.Loading -> {
                                // Unlike the class spinner, this one is not wrapped in a centred
                                // full-width box, so it sits at the row's start.
                                CircularProgressIndicator()
                            }

                            is Resource.Success -> {

                                CreateHeaderRow("Select Subject")
                                // Only the first mapping's subjectlist is shown. Any further
                                // SubjectMappingItem entries in the result are ignored. Read here,
                                // not in the row's item lambda, which also runs after the group is
                                // reset (null or Loading) before this branch is left.
                                val Subjectlist =
                                    (subjectDetail.value as Resource.Success<List<SubjectMappingItem>>).result.first().subjectlist
                                LazyRow(
                                    modifier = Modifier
                                        .fillMaxWidth(),

                                ) {
                                    // A subject pick only sets subjectId and refreshes the pager.
                                    // Class and section stay as they are, so switching subjects
                                    // keeps the chosen section.
                                    items(Subjectlist) { subject ->
                                        ChipAssignment(
                                            isSelected = (viewModel.subjectId.value == subject.id),
                                            id =subject.id,
                                           name = subject.subjectname,
                                            onChipSelected = {
                                                viewModel.subjectId.value = it
                                                viewModel.refreshEmpPage()
                                            }
                                        )
                                    }
                                }
                            }

                            null -> {}
                        }
                    }




                    // Rows are built by index over the state's items, and each item is cast to
                    // AssignmentsItem for its card.
                    items(empAssignmentsState.items.size) { index ->
                        val item = empAssignmentsState.items[index] as AssignmentsItem
                        // Composing the last row asks for the next page unless the end has been
                        // reached or a load is running. With 20 items, index 19 gives 19 >= 19 and
                        // triggers the call. The isLoading check keeps repeated compositions of
                        // that row from starting a second request.
                        if (index >= empAssignmentsState.items.size - 1 &&
                            !empAssignmentsState.endReached &&
                            !empAssignmentsState.isLoading
                        ) {
                            viewModel.getNextEmpPageItems()
                        }
                        // The card's click appends the item's id to the details route, so id 42
                        // navigates to that route followed by "/42".
                        AssignmentEmpCard(item, onClick = {
                            navController.navigate(
                                route = EmployeeAppScreen.Assignments.Details.route + "/${item.id}"
                            )
                        })
                    }
                    item {


                        // The empty message needs all three filters chosen and no load running, so
                        // it stays hidden while the user is still picking or a page is loading.
                        if (empAssignmentsState.items.isEmpty() &&!empAssignmentsState.isLoading &&
                            viewModel.classId.value != 0 && viewModel.sectionId.value != 0 &&
                            viewModel.subjectId.value != 0 ) {
                            onAPIFailed("No Data available at this time", false)
                        }

                    }




                    item {
                        // While a page loads, a 200 dp gap and then the progress bar are added
                        // after the card rows, below any cards already shown.
                        if (empAssignmentsState.isLoading) {
                            Spacer(modifier = Modifier.height(200.dp))
                            FullScreenProgressbar()
                        }
                    }
                    item {
                        // Any error whose text contains "204" is skipped, and every other error
                        // shows "Try Again Later...". For example, an error reading "404" shows
                        // the message, but one containing "204" shows nothing.
                        if (empAssignmentsState.error !=null)
                            if (!empAssignmentsState.error!!.contains("204"))
                                onAPIFailed("Try Again Later...")
                    }

                }
            }

            // - Add Floating Action Button
            FloatingActionButton(
                onClick = {
                    navController.navigate(EmployeeAppScreen.Assignments.Create.route)
                }, modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp), content = {
                    Icon(imageVector = Icons.Default.Add, contentDescription = "")
                }
            )
        }
    }
}
