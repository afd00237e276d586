/*
 * Shows a list of fee transactions. FeeCardScreen starts one load through the view model, watches
 * its feeTransactionList state, and shows a progress bar, the transaction list or an error
 * message. On success, FeePaymentCallingFun builds a lazy list. Its first row is TopFeePaymentCard
 * with the total, cash and online sums, and FeePaymentCardItem then draws one card per
 * transaction, class by class and section by section. Every amount goes through formatAmount with
 * a rupee sign in front. Each card's border colour and second line depend on the transaction's
 * status and type ids.
 */
package com.belnolia.smsapp.ui.main.adminhome.todayhighlight

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.data.models.feetransinfo.Transactionlist
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.formatAmount

/**
 * Renders the Resource that feeTransactionList currently holds, and recomposes each time the view
 * model emits a new one.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun FeeCardScreen(
    viewModel: HighLightViewModel,
    navController: NavController
) {
    val apiResonse by viewModel.feeTransactionList.collectAsState()
    // The key is a constant string, so the load runs once when this screen enters composition and
    // not on later recompositions. It runs again only after the screen leaves composition and
    // returns.
    LaunchedEffect(key1 = "oninitTodayloaddareport", block = {
        viewModel.getFeeTransactionList("", false, "", "", "", 1, "", true)
    })
    // A null state draws nothing at all.
    apiResonse?.let {
        when (it) {
            is Resource.Loading -> {
                FullScreenProgressbar()
            }

            is Resource.Success -> {
                // Success is expected to carry a FeeTransactionInfo, because the as cast throws
                // ClassCastException for any other result type.
                FeePaymentCallingFun(
                    it.result as FeeTransactionInfo,
                    viewModel,
                    navController
                )
            }

            is Resource.Failure -> {
                // Inside with, errorCodeDescription and errorCode are read from the Failure
                // receiver, and it still names that same Failure.
                with(it) {
                    // Matches the substring "204" anywhere in the raw error body and shows a fixed
                    // no-data message. Anything else shows description and code, so description
                    // Error with code 500 gives "Fee Report(Error-500)".
                    if (it.errorMsgBody.contains("204"))
                        onAPIFailed("No data for fee report", false)
                    else
                        onAPIFailed(
                            "Fee Report($errorCodeDescription-$errorCode)",
                            false
                        )
                }
            }

            else -> {}
        }
    }
}

/**
 * The nested forEach runs inside the LazyColumn builder and adds one items block per section. Only
 * the individual cards are composed lazily as they scroll into view.
 */
@Composable
fun FeePaymentCallingFun(
    transactionInfo: FeeTransactionInfo,
    viewModel: HighLightViewModel,
    navController: NavController
) {
    // This is just a second name for the same object, with no copy made.
    val transactionList = transactionInfo

    LazyColumn {
        item {
            TopFeePaymentCard(
                transactionInfo.totalamount,
                transactionInfo.totalcashamount,
                transactionInfo.totalonlineamount
            )
        }
        // One card per transaction, newest first within each section
        transactionList.classlist.forEach { stdClass ->
            stdClass.sectionlist.forEach { section ->
                val studentAttdList = section.transactionlist.sortedByDescending {
                    // Compares the date strings as text, not as parsed dates. Sorting happens per
                    // section, so two sections produce two separate descending runs, with classes
                    // and sections kept in the order received.
                    it.transactiondatestring
                }
                // No key is passed, so each card is identified by its position in the list.
                items(studentAttdList) { transaction ->
                    FeePaymentCardItem(
                        transaction,
                        navController
                    )
                }
            }
        }
        item {
            // Adds 50dp of blank space after the last transaction card.
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

/**
 * Shows the three sums exactly as passed in. Nothing here checks that cash plus online equals the
 * total.
 */
@Composable
fun TopFeePaymentCard(totalRecieved: Double, cash: Double, online: Double) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Spacer(modifier = Modifier.height(10.dp))
            Text(text = "Payment received")
            Text(
                "₹ ${totalRecieved.formatAmount()}",
                style = MaterialTheme.typography.titleLarge

            )
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both inner cards have weight 1f, so they split the 95%-wide row evenly after the
                // 10dp spacer is taken out.
                Card(modifier = Modifier.weight(1f)) {
                    Text(text = "Cash")
                    Text(text = "₹ ${cash.formatAmount()}")
                }
                Spacer(modifier = Modifier.width(10.dp))
                Card(modifier = Modifier.weight(1f)) {
                    Text(text = "Online")
                    Text(text = "₹ ${online.formatAmount()}")
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label and the Filter control share the 90%-wide row in a 0.7 to 0.3 split.
                Text(
                    text = "TRANSACTIONS",
                    modifier = Modifier
                        .weight(0.7f),
                    style = MaterialTheme.typography.bodyMedium
                )
                Row(
                    modifier = Modifier
                        .weight(0.3f)
                        .clickable(onClick = {
                        }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        "Filter",
                        modifier = Modifier.padding(top = 3.dp),

                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_filter_blue_30),
                        contentDescription = "",
                        tint = mainColor
                    )
                }
            }
        }
    }
}

/**
 * Draws one transaction row: the student line and transaction type on the left, and the amount and
 * date right-aligned on the right.
 */
@Composable
fun FeePaymentCardItem(
    transactionInfo: Transactionlist,
    navController: NavController
) {
    // statusid 1 gives a black border, and any other value gives the red colour.
    val borderColor =
        if (transactionInfo.statusid == 1) Color.Black else Color(0xFFF32E19)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = MaterialTheme.spacing.medium,
                top = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.medium
            ),
        border = androidx.compose.foundation.BorderStroke(
            0.5.dp, borderColor
        )
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(5.dp))
            // The columns' weights of 0.6 and 0.3 add up to 0.9, so they take two thirds and one
            // third of the width left after the 5dp spacer.
            Column(
                modifier = Modifier.weight(0.6f),
                horizontalAlignment = Alignment.Start,
            ) {
                val studentname = transactionInfo.studentdetailinfo?.searchdata
                val studentClass = transactionInfo.studentdetailinfo?.classname
                val sectionName = transactionInfo.studentdetailinfo?.sectionname
                // studentdetailinfo may be null. String templates then insert the text null,
                // giving "null - null ( null )".
                val completeStudentData = "$studentname - $studentClass ( $sectionName )"
                Text(
                    completeStudentData,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(3.dp))
                // Type ids 1 and 5 append the month, so type Tuition with month June reads
                // "Tuition for - June". Every other id shows the type name alone at 11sp.
                if (transactionInfo.transactiontypeid == 1 || transactionInfo.transactiontypeid == 5) {
                    androidx.compose.material3.Text(
                        text = "${transactionInfo.transactiontypename} for - ${transactionInfo.transactionmonth}",
                        style = MaterialTheme.typography.bodySmall
                    )
                } else {
                    Text(
                        text = transactionInfo.transactiontypename,
                        fontSize = 11.sp
                    )
                }

            }
            Column(
                modifier = Modifier.weight(0.3f),
                horizontalAlignment = Alignment.Start
            ) {
                // The Box sits at the column's end, so the amount lines up at the right edge with
                // the same 5dp padding as the date below it.
                Box(
                    Modifier
                        .align(Alignment.End)
                        .padding(end = 5.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        "₹ ${transactionInfo.transactionamount.formatAmount()}",
                        modifier = Modifier.padding(top = 4.dp),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                Spacer(modifier = Modifier.height(3.dp))
                Text(

                    transactionInfo.transactiondatestring,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 5.dp),
                    fontSize = 11.sp
                )
            }
        }

    }
}
