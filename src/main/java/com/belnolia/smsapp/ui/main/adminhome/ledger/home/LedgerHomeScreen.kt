/*
 * Builds the ledger dashboard from two view-model flows: ledgerDashBoard fills the cards and
 * ledgerHeadList feeds the filter popup. Local states record whether the popup is open, whether a
 * filter is in force, which of the income and expense sections show, and the filter title. Data is
 * requested once when the screen enters composition. Applying or clearing a filter goes through
 * handlers built from the view model and these states, and the new results come back through the
 * same flows.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.ledger.LedgerGraph
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerDashboardFilterPopup
import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel
import com.belnolia.smsapp.ui.theme.MainColor

/**
 * Ledger dashboard: totals, income against expense, the income mode and the head-wise amounts,
 * as on today or as on the date picked in the filter. Links to records, heads and the filtered
 * details.
 */
@Composable
fun LedgerHomeScreen(
    viewModel: LedgerViewModel,
    navController: NavController
) {
    // isFilterClicked controls the popup, isFilterCloseEnabled shows the clear icon, and
    // isFilterDataSelected is shared by the apply and reset handlers.
    val isFilterClicked = remember { mutableStateOf(false) }
    val isFilterCloseEnabled = remember { mutableStateOf(false) }
    val isFilterDataSelected = remember { mutableStateOf(false) }
    // Both sections start shown; the popup's confirm handler receives these states, and the list
    // below reads them to hide the income or expense cards.
    val isIncome = remember { mutableStateOf(true) }
    val isExpense = remember { mutableStateOf(true) }
    // Title of the filter row; the reset and apply handlers are given it too.
    val filterMsg = remember { mutableStateOf("As on Date") }

    // Keyed on Unit, so the load runs once per entry into composition and not on each
    // recomposition; LedgerDashboardLoad(viewModel) returns a function, and that function is
    // called here.
    LaunchedEffect(Unit) {
        LedgerDashboardLoad(viewModel)()
    }

    val headListResult = viewModel.ledgerHeadList.collectAsState().value
    // Anything but Success (loading, failure or no value yet) gives an empty list, so the popup
    // can open before the heads arrive and then shows none.
    val headList = when (headListResult) {
        is Resource.Success -> headListResult.result
        else -> ArrayList<LedgerHeadItem>()
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(5.dp))
            // The clear icon shows only while isFilterCloseEnabled is true; its handler gets the
            // view model, the selection and close flags and the title state.
            if (isFilterCloseEnabled.value) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = "",
                    modifier = Modifier.clickable(
                        onClick = LedgerFilterReset(viewModel, isFilterDataSelected, isFilterCloseEnabled, filterMsg)
                    ),
                    tint = MainColor
                )
                Spacer(modifier = Modifier.width(5.dp))
            }
            FilterRowCard(filterMsg.value, FilterClickedSetTrue(isFilterClicked))
        }

        // Three cards of equal weight, each navigating to its own ledger route.
        Row(
            modifier = Modifier.fillMaxWidth(0.95f),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            LedgerMenuCard(Modifier.weight(1f), R.drawable.ic_rupee_blue, "Records") {
                navController.navigate(AdminAppScreen.LedgerManage.Records.route)
            }
            Spacer(modifier = Modifier.width(5.dp))
            LedgerMenuCard(Modifier.weight(1f), R.drawable.ic_ledger_head, "Accounts") {
                navController.navigate(AdminAppScreen.LedgerManage.Heads.route)
            }
            Spacer(modifier = Modifier.width(5.dp))
            LedgerMenuCard(Modifier.weight(1f), R.drawable.ic_filter_blue_30, "Details") {
                navController.navigate(AdminAppScreen.LedgerManage.DetailsInfoByFilter.route)
            }
        }
        Spacer(modifier = Modifier.height(5.dp))

        // While loading, a full-screen progress bar takes the place of the list; a null state
        // draws nothing below the menu row.
        when (val response = viewModel.ledgerDashBoard.collectAsState().value) {
            is Resource.Loading -> FullScreenProgressbar()
            is Resource.Success -> {
                val result = response.result
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        Spacer(modifier = Modifier.height(10.dp))
                        // Income fills collection and expense fills expense; the opening balance
                        // goes to budget and the closing balance to outStanding. inFiltered is
                        // false on this screen.
                        LedgerTopCard(
                            collection = result.totalincomeamount,
                            expense = result.totalexpenseamount,
                            budget = result.openningbalamount,
                            outStanding = result.closingbalamount,
                            inFiltered = false
                        )
                    }
                    item {
                        Spacer(modifier = Modifier.height(10.dp))
                        // Expense comes first, so it takes the chart's first colour (red) and
                        // income the second (green).
                        DashboardChartCard(
                            graphList = listOf(
                                LedgerGraph(amount = result.totalexpenseamount, category = "Expense"),
                                LedgerGraph(amount = result.totalincomeamount, category = "Income")
                            )
                        )
                    }
                    // The income mode and income head cards show only while isIncome is true; the
                    // expense head card below follows isExpense.
                    if (isIncome.value) {
                        item {
                            Spacer(modifier = Modifier.height(10.dp))
                            TransactionDetailOnlineCashCard(title = "Income Mode", list = result.incomelist)
                        }
                        item {
                            Spacer(modifier = Modifier.height(10.dp))
                            TransactionDetailCard(title = "Income", incomeList = result.incomegraph)
                        }
                    }
                    if (isExpense.value) {
                        item {
                            Spacer(modifier = Modifier.height(10.dp))
                            TransactionDetailCard(title = "Expense", incomeList = result.expensegraph)
                        }
                    }
                    item { Spacer(modifier = Modifier.height(20.dp)) }
                }
            }
            is Resource.Failure -> {
                // An error body that contains "204" is shown as no ledger data, with false passed
                // as onAPIFailed's second argument. Any other failure shows its description and
                // code, joined by a hyphen inside the brackets.
                if (response.errorMsgBody.contains("204")) {
                    onAPIFailed("No ledger data", false)
                } else {
                    onAPIFailed("Ledger Info (${response.errorCodeDescription}-${response.errorCode})")
                }
            }
            null -> {}
        }
    }

    // The popup shows while isFilterClicked is true. Its dismiss handler is built from that flag,
    // and its confirm handler from the view model and the five filter states.
    if (isFilterClicked.value) {
        LedgerDashboardFilterPopup(
            headList = headList,
            onDismiss = FilterClickedSetFalse(isFilterClicked),
            onConfirm = LedgerFilterApply(
                viewModel,
                isFilterCloseEnabled,
                isFilterDataSelected,
                isIncome,
                isExpense,
                filterMsg
            ),
            isCallFromDashBoard = true
        )
    }
}

/**
 * The caller's modifier, which carries the row weight, comes first, so the card takes that share
 * before clickable is added; a 30dp icon sits above a 12sp centred title.
 */
@Composable
private fun LedgerMenuCard(modifier: Modifier, icon: Int, title: String, onClick: () -> Unit) {
    Card(
        modifier = modifier.clickable { onClick() },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(30.dp))
            Text(
                text = title,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
