/*
 * Adds the employee management screen's body to a lazy list as two items: a header showing
 * suspended and exited employee counts from the view model's dashboard flow, and below it a list
 * of employee cards. Tapping one of the header's two cards asks the view model to load the
 * matching list and writes 3 or 4 into the shared selectedFilter state. The second item reads that
 * same state to choose which list flow to collect, so header and list are linked only through
 * selectedFilter. In both items a failure goes to onAPIFailed and loading shows
 * FullScreenProgressbar.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.manage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.admindashboard.EmpSubjectcount
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.student.manage.StudentManageTopCard
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.poppins

// Filter values: 3 = suspended employees, 4 = exited employees.
internal fun LazyListScope.EmployeeManageLazyContent(
    viewModel: EmployeeManageViewModel, selectedFilter: MutableState<Int>
) {

    // The whole header is one lazy item, so it is composed and scrolled as a unit; it recomposes
    // whenever empDash emits or selectedFilter changes, because both are read inside it.
    item {

        // collectAsState subscribes while this item stays composed and returns the latest
        // dashboard value; reading .value here ties recomposition to each new emission.
        val empDash = viewModel.empDash.collectAsState().value

        when (empDash) {
            is Resource.Failure -> empDash.apply {
                // errorMsgBody is reached through apply on the Failure, so the raw error text is
                // passed on with no fallback message.
                onAPIFailed(errorMsgBody)
            }

            Resource.Loading -> FullScreenProgressbar()
            is Resource.Success -> {
                Spacer(modifier = Modifier.height(5.dp))
                // Receives the two counts from the dashboard result, suspend first and exit
                // second; the tappable cards below show these same numbers from the same emission.
                StudentManageTopCard(
                    empDash.result.suspend, empDash.result.exit
                )

                Spacer(modifier = Modifier.height(10.dp))
                // The weights below take the whole row, 0.45 + 0.1 + 0.45 = 1.0, so each card gets
                // 45% of the width left after the 10 dp side padding, and the spacer keeps a 10%
                // gap between them.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // Background and text colours key off selectedFilter, so the tapped card turns
                    // mainColor with white text and the other stays white with dark text; with any
                    // value other than 3 or 4, neither card is highlighted.
                    Card(
                        Modifier
                            .weight(0.45f)
                            .clickable {
                                // The fetch starts before the filter changes; once selectedFilter
                                // becomes 3, the list item collects suspendedEmployeeListFlow and
                                // shows whatever it holds at that moment. Tapping a card that is
                                // already selected fetches again.
                                viewModel.getSuspendedEmployeeList()
                                selectedFilter.value = 3
                            },
                        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp),
                        colors = CardDefaults.cardColors(containerColor = if (selectedFilter.value == 3) mainColor else Color.White)
                    ) {

                        Column(
                            Modifier
                                .padding(horizontal = 15.dp, vertical = 10.dp)
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = "Suspended Employees",
                                color = if (selectedFilter.value == 3) Color.White else Color.Black,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = poppins,
                                fontSize = 16.sp,
                                lineHeight = 16.sp,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            when (empDash) {
                                is Resource.Failure -> empDash.apply {
                                    Text(
                                        text = "No Data",
                                        color = if (selectedFilter.value == 3) Color.White else Color.LightGray,
                                        fontFamily = poppins,
                                        fontSize = 28.sp,
                                        lineHeight = 25.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }

                                Resource.Loading -> {
                                    Text(
                                        text = "-- --",
                                        color = if (selectedFilter.value == 3) Color.White else mainColor,
                                        fontFamily = poppins,
                                        fontSize = 28.sp,
                                        lineHeight = 25.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }

                                is Resource.Success -> {
                                    Text(
                                        text = "${empDash.result.suspend}",
                                        color = if (selectedFilter.value == 3) Color.White else mainColor,
                                        fontFamily = poppins,
                                        fontSize = 28.sp,
                                        lineHeight = 25.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.weight(0.1f))

                    // This mirrors the suspended card with filter 4. Any change to one card's
                    // codes or styling must be matched here.
                    Card(
                        Modifier
                            .weight(0.45f)
                            .clickable {
                                viewModel.getExitedEmployeeList()
                                // The list item treats 4 as exited, but its else branch also
                                // treats every other value except 3 the same way.
                                selectedFilter.value = 4
                            },
                        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp),
                        colors = CardDefaults.cardColors(containerColor = if (selectedFilter.value == 4) mainColor else Color.White)
                    ) {

                        Column(
                            Modifier
                                .padding(horizontal = 15.dp, vertical = 10.dp)
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = "Exited Employees",
                                color = if (selectedFilter.value == 4) Color.White else Color.Black,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = poppins,
                                fontSize = 16.sp,
                                lineHeight = 16.sp,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            when (empDash) {
                                is Resource.Failure -> empDash.apply {
                                    Text(
                                        text = "No Data",
                                        color = if (selectedFilter.value == 4) Color.White else Color.LightGray,
                                        fontFamily = poppins,
                                        fontSize = 28.sp,
                                        lineHeight = 25.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }

                                Resource.Loading -> {
                                    Text(
                                        text = "-- --",
                                        color = if (selectedFilter.value == 4) Color.White else mainColor,
                                        fontFamily = poppins,
                                        fontSize = 28.sp,
                                        lineHeight = 25.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }

                                is Resource.Success -> {
                                    Text(
                                        text = "${empDash.result.exit}",
                                        color = if (selectedFilter.value == 4) Color.White else mainColor,
                                        fontFamily = poppins,
                                        fontSize = 28.sp,
                                        lineHeight = 25.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    // A second lazy item holding the whole selected list; every EmployeeInfoCardManage is composed
    // inside this one item together, not lazily row by row.
    item {

        // Only 3 selects the suspended list; 4 and any other value, including whatever
        // selectedFilter starts with, fall through to the exited list.
        when (selectedFilter.value) {
            3 -> {
                // collectAsState sits inside the branch, so only the selected flow is collected;
                // switching the filter drops this subscription and shows the other flow's current
                // value straight away.
                val employeeBySuspList =
                    viewModel.suspendedEmployeeListFlow.collectAsState().value
                when (employeeBySuspList) {
                    is Resource.Failure -> employeeBySuspList.apply {
                        // 204 means the list is empty
                        if (errorMsgBody.contains("204")) {
                            // contains matches a substring, so any error body holding the
                            // characters 204 anywhere, e.g. one reading "code 204", is shown as
                            // "No Employee Found" instead of the raw error; only this path passes
                            // false to onAPIFailed.
                            onAPIFailed("No Employee Found", false)
                        } else onAPIFailed(errorMsgBody)
                    }

                    Resource.Loading ->  FullScreenProgressbar()

                    is Resource.Success -> employeeBySuspList.apply {
                        // Cards appear in the order of result; an empty result draws nothing at
                        // all, because the empty-list message comes only from the 204 failure path
                        // above.
                        for (employeeInfoItem in result) {
                            EmployeeInfoCardManage(emp = employeeInfoItem, viewModel)
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Mirrors the suspended branch using exitedEmployeeListFlow; a change to the 204
                // handling or card rendering in one branch has to be repeated in the other.
                val employeeByExitList =
                    viewModel.exitedEmployeeListFlow.collectAsState().value
                when (employeeByExitList) {
                    is Resource.Failure -> employeeByExitList.apply {
                        // 204 means the list is empty
                        if (errorMsgBody.contains("204")) {
                            onAPIFailed("No Employee Found", false)
                        } else onAPIFailed(errorMsgBody)
                    }

                    Resource.Loading ->  FullScreenProgressbar()

                    is Resource.Success -> employeeByExitList.apply {
                        for (employeeInfoItem in result) {
                            // Each card is handed the same view model that supplies these list
                            // flows.
                            EmployeeInfoCardManage(emp = employeeInfoItem, viewModel)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
