/*
 * Renders the admin assignments screen and a separate fee structure summary card.
 * AssignmentHomeScreen applies the app theme and starts a one-time load through
 * AssignmentHomeLoadEffect. It reads viewModel.assignmentsState and hands it, with the view model
 * and nav controller, to AssignmentListContent, which builds the lazy list. A floating button
 * whose click handler comes from NavigateToCreate sits over the list. FeeStructureCard counts
 * opted and not-opted month entries from a FeeStructureItem, colours its status marks from that
 * count, and picks its icon from the item's discount and transport flags.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.feestructure.FeeStructureItem
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Hosts the assignment list and the create button; the view model supplies both the data and the
 * load work, and the nav controller is shared by the list and the button.
 */
@Composable
fun AssignmentHomeScreen(
    viewModel: AssignmentEmpViewModel,
    navController: NavController
) {
    AppTheme {
        // The Box fills the screen so the button can be aligned to its bottom-end corner
        // regardless of how much of the list is showing.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The key never changes, so the first page and the subjects load once when this screen
            // enters composition, not on every recomposition.
            LaunchedEffect(key1 = true, block = AssignmentHomeLoadEffect(viewModel))
            // Read during composition and passed straight into the list builder, so the rows
            // reflect whatever the view model holds when this block composes.
            val assignmentsState = viewModel.assignmentsState
            Column(
            ) {
                // Fixed heading above the list; it is not part of the LazyColumn, so it stays in
                // place while the list scrolls.
                Text(
                    text = "Your All Assignments List",
                    modifier = Modifier.padding(start = 12.dp,top = 10.dp,bottom = 10.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // Subject chips, the assignment cards (the last one asks for the next page) and
                // the empty, loading and error rows.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = AssignmentListContent(assignmentsState, viewModel, navController)
                )
            }

            // Declared after the Column inside the same Box, so it is drawn on top of the list and
            // floats 20dp in from the bottom-right corner.
            FloatingActionButton(
                onClick = NavigateToCreate(navController),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp),
                content = {
                    Icon(imageVector = Icons.Default.Add, contentDescription = "")
                }
            )
        }
    }
}

/**
 * Summarises one fee structure as a tappable card; the whole card forwards taps to onClick. The
 * item's feecategory list must hold at least one entry, because get(0) on an empty list throws
 * IndexOutOfBoundsException.
 */
@Composable
fun FeeStructureCard(
    feeStructureItem: FeeStructureItem,
    onClick:()->Unit,

    ) {
    val spacing = MaterialTheme.spacing
    // Both counts start at 0, so when no month list is found the card shows 0 opted and 0 not
    // opted.
    var optedCount:Int=0
    var notOptedCount:Int=0
    // Month-wise amounts come from the category itself or, failing that, from its first class section
    val statList= feeStructureItem.feecategory.get(0).month ?:
    feeStructureItem.feecategory.get(0).classX?.get(0)?.section?.get(0)?.month
    // Example: a 12-entry month list with 3 entries marked isthisopted gives 3 opted and 9 not
    // opted.
    if(statList!=null){
        optedCount = statList.count { it.isthisopted }
        notOptedCount = statList.count { !it.isthisopted }

    }
    // Any opted entry turns the status green; with none, or with no month list at all, it stays
    // red. The same colour fills the dot and the icon circle.
    val statusCol = if (optedCount > 0) Color(0xFF599D5E) else Color(0xFFC84F4F)
    val cardElevation = CardDefaults.cardElevation(
        defaultElevation = 30.dp
    )
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium),

        elevation = cardElevation
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(start = 10.dp, end = 10.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .padding(start = 3.dp),
                verticalAlignment = Alignment.CenterVertically

            ) {
                // 15dp round status dot placed before the structure name, in the colour chosen
                // above.
                Box(
                    modifier = Modifier
                        .size(15.dp)
                        .clip(CircleShape)
                        .background(statusCol, CircleShape)
                )
                Spacer(modifier = Modifier.width(5.dp))

                // The name goes through toString, so a null name is shown as the text "null".
                Text(
                    text = feeStructureItem?.feestructurename.toString(),
                    style = MaterialTheme.typography.bodySmall,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
            // The counts column takes weight 1f, which leaves exactly the 60dp icon circle's width
            // at the right edge.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {

                    Spacer(modifier = Modifier.height(5.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp)
                                .border(0.5.dp, greenCol, RoundedCornerShape(5.dp)),
                            tint = greenCol
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        // Only the count is bold black at 16sp; the label falls back to the Text's
                        // grey 14sp, e.g. "3 (Opted)".
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color.Black,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append(optedCount.toString())
                                }
                                append(" (Opted)") // This part won't be bold
                            },
                            color = Color.Gray,
                            fontSize = 14.sp,
                            style = MaterialTheme.typography.bodyMedium
                        )

                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    // Same layout as the opted row, with the red Clear icon and the not-opted
                    // count.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp)
                                .border(0.5.dp, redCol, RoundedCornerShape(5.dp)),
                            tint = redCol
                        )
                        Spacer(modifier = Modifier.width(5.dp))

                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color.Black,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append(notOptedCount.toString())
                                }
                                append(" (Not Opted)") // This part won't be bold
                            },
                            color = Color.Gray,
                            fontSize = 14.sp,
                            style = MaterialTheme.typography.bodyMedium
                        )

                    }
                }

                // Same status colour as the dot, so a structure with no opted months shows red in
                // both places.
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .height(60.dp)
                        .width(60.dp)
                        .background(statusCol, CircleShape)
                ) {
                    // Discount takes priority over transport: an item flagged as both shows the
                    // discount icon, and one flagged as neither gets the rupee icon.
                    Icon(
                        painter = painterResource(
                            if (feeStructureItem.isdiscount)
                                R.drawable.discount_ic
                            else if(feeStructureItem.istransport)
                                R.drawable.ic_bus_24_blue
                            else R.drawable.ic_rupee_blue
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .height(40.dp)
                            .width(40.dp)
                            .align(Alignment.Center),
                        tint = Color.White
                    )
                }

            }
            // Instruction line only; the tap is handled by the Card's onClick, not by this text.
            Text(
                text = "** Tap on card to manage fee **",
                fontSize = 12.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Start,

                style = MaterialTheme.typography.bodyMedium
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Built by plain string concatenation, e.g. "** This is <type> <criteria>
                // applicable on <appliedon>"; any null field appears as the word null.
                Text(
                    text = "** This is " + feeStructureItem.feetypename + " " + feeStructureItem.feecrieteria + " applicable on " + feeStructureItem.feeappliedon,
                    style = MaterialTheme.typography.bodyMedium,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                )
            }

        }
        // Sits after the Column inside the Card, so it draws a 3dp mainColor strip along the
        // card's bottom edge.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .background(mainColor)
        )
    }


}
