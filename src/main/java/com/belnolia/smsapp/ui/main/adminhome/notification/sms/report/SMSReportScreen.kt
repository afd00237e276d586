/*
 * Shows an SMS transaction report driven by the view model's transaction list state. On each
 * recomposition, SMSReportScreen reads the latest Resource and chooses one branch: a loading
 * spinner, a failure message through onAPIFailed, or the success list. SMSTransactionList lays
 * each SMSTransaction out as a card in a lazy column. TopCardSMSReport is a separate header card
 * that places fixed texts and a menu icon against a guideline in a ConstraintLayout.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.smsreport.SMSTransaction
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate.SMSTemplateMenu
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun SMSReportScreen(
    viewModel: SMSReportViewModel,
    navController: NavController
) {

    val context = LocalContext.current
    // collectAsState subscribes to the view model's state, and each new value recomposes this
    // function so the when below picks a branch again.
    val smsTransactionListState = viewModel.smsTransactionList.collectAsState()
    AppTheme {
        // A null state, for example before any request has produced a result, draws nothing inside
        // the theme.
        smsTransactionListState.value?.let {
            when (it) {

                is Resource.Failure -> {

                    // An error body carrying 204 means there is no transaction data
                    if (it.errorMsgBody.contains("204")) {
                        // A "204" anywhere in the error body is treated as an empty report and
                        // shown as information rather than an error.
                        onAPIFailed(callingfrom = "No data for sms ", isError = false)
                    } else {
                        // For example, a description "Not Found" with code 404 gives "SMS Info
                        // (Not Found-404)".
                        val msg =
                            "SMS Info (${it.errorCodeDescription}-${it.errorCode})"
                        onAPIFailed(callingfrom = msg)

                    }
                }

                // Loading is matched by equality rather than a type check, so it is a single
                // object with no payload.
                Resource.Loading -> {
                    FullScreenProgressbar()

                }
                is Resource.Success -> {
                    // A Success whose result is null falls through and draws nothing, like a null
                    // state.
                    it.result?.let { result ->
                        SMSTransactionList(
                            transactionItemArray = result
                            , viewModel = viewModel
                            , navController = navController
                        )
                    }


                }
                else -> {
                }
            }
        }
    }

}

/**
 * Composes the cards lazily, so only the transactions scrolled into view are built, in the order
 * they appear in the list.
 */
@Composable
fun SMSTransactionList(
    transactionItemArray: ArrayList<SMSTransaction>,
    viewModel: SMSReportViewModel,
    navController: NavController
) {


    LazyColumn {
        // This leading item has no content, so it adds nothing visible ahead of the first card.
        item {}
        items(
            transactionItemArray
        ) { item: SMSTransaction ->
            SMSTransactionCard(
                trasactionDTO = item,
                onClick = {


                },
                onMenuClick = { menuItem ->

                    when (menuItem) {
                        SMSTemplateMenu.Activate -> {

                        }

                        SMSTemplateMenu.DeActivate -> {

                        }

                        SMSTemplateMenu.Manage -> {

                        }

                        else -> {

                        }
                    }
                }
            )
        }


    }


}

/**
 * Builds a header card whose texts are fixed values in the code, so it shows the same content
 * whatever the report holds.
 */
@Composable
fun TopCardSMSReport() {
    val spacing = MaterialTheme.spacing
    val educationalYear = "2023-24"
    Card(
        modifier = Modifier
            .fillMaxWidth()
        ,
    ) {
        ConstraintLayout(
            Modifier
                .background(Color(0xFFFEFEFE))
        ) {

            // Each reference from createRefs is bound to a child through constrainAs, and
            // constraints refer to children only through these references.
            val (
                schoolLogo,
                schoolName,
                edu,
                clock,
                class2,
                toggleMenu
            ) = createRefs()

            // The guideline sits spacing.small from the start edge, and the three left-hand texts
            // all start from it, so they stay aligned.
            val verticalChainPart1 = createGuidelineFromStart(spacing.small)

            Text(
                text = "Global School",
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                modifier = Modifier.constrainAs(schoolName) {
                    start.linkTo(verticalChainPart1)
                    end.linkTo(parent.end, 5.dp)
                    top.linkTo(parent.top, spacing.small)
                    // With both horizontal sides linked and a fixed width, the text is placed
                    // between the guideline and the end margin at the default centre bias.
                    width = Dimension.value(200.dp)
                    height = Dimension.wrapContent
                }
            )

            Text(
                text = "Edu. Year:${educationalYear}",
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),

                maxLines = 1,
                modifier = Modifier.constrainAs(edu) {
                    start.linkTo(verticalChainPart1)
                    end.linkTo(parent.end, spacing.small)
                    // Each text's top links to the bottom of the one above, which stacks the
                    // school name, the year and the section.
                    top.linkTo(schoolName.bottom, spacing.small)
                    width = Dimension.value(200.dp)
                    height = Dimension.wrapContent
                }
            )

            Text(
                text = "Section-A",
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),

                maxLines = 1,
                modifier = Modifier.constrainAs(class2) {
                    start.linkTo(verticalChainPart1)
                    end.linkTo(parent.end, spacing.small)
                    top.linkTo(edu.bottom, spacing.small)
                    width = Dimension.value(200.dp)
                    height = Dimension.wrapContent
                    // Linking this last text to the parent bottom closes the vertical chain, so
                    // the card's height comes from the three stacked texts plus their margins.
                    bottom.linkTo(parent.bottom, spacing.small)
                }
            )

            Text(
                text = "main",
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                modifier = Modifier.constrainAs(clock) {
                    end.linkTo(parent.end, spacing.large)
                    // Aligning to the year text's top puts this label on the same row as the year,
                    // near the right edge.
                    top.linkTo(edu.top)
                    width = Dimension.value(20.dp)
                    height = Dimension.wrapContent
                }
            )

            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(toggleMenu) {
                        end.linkTo(parent.end, spacing.medium)
                        // The icon shares its top with the section text, so it sits on the bottom
                        // row, inset spacing.medium from the end.
                        top.linkTo(class2.top)

                        width = Dimension.value(30.dp)
                        height = Dimension.wrapContent
                    }

            )
        }
    }
}
