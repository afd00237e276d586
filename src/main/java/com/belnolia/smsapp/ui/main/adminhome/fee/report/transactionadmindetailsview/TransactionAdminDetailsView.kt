/*
 * Shows the admin fee transaction report. On first composition it asks FeeReportViewModel for the
 * transaction list, then renders what that model's two flows hold. TransactionAdminDetailsView
 * collects the list response and the PDF byte response. For each one it shows a progress bar, the
 * result or an error message, and it passes non-null PDF bytes to GeneratePDFFromByte.
 * feeTransactionAdminDetailsViewList flattens classes and sections into one lazy list of cards.
 * PaymentDetailsViewItem draws each card and, when the card is tapped, builds a feeinfo route from
 * the student's details and navigates to it.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.Resource.Failure
import com.belnolia.smsapp.data.Resource.Loading
import com.belnolia.smsapp.data.Resource.Success
import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.data.models.feetransinfo.Transactionlist
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.GeneratePDFFromByte
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.formatAmount

@Composable
fun TransactionAdminDetailsView(viewModel: FeeReportViewModel, navController: NavController)
{
    // The key is a constant string, so the request runs once when this view enters composition and
    // not on recomposition. It runs again only if the view leaves composition and comes back.
    LaunchedEffect(key1 = "oninitloaddareport",
        block = {
            viewModel.getFeeTransactionList("", false, "", "", "", 1, "", true)
        })

    AppTheme {
        // With initial = null, both when blocks below fall into their empty else branch until the
        // flows emit, so nothing but the filter area is drawn at first.
        val feeTransactionListResponse = viewModel.feeTransactionList.collectAsState(initial = null)
        val reportTransactionPDFByteResponse = viewModel.reportTransactionPDFByteInfo.collectAsState(initial = null)

        // The outer column stacks the filter area above the result column, so list, progress bar
        // and error messages always sit below the filters.
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            ConstraintLayout( modifier = Modifier
                .fillMaxWidth()) {
                val (chip_ref) = createRefs()
                Box( modifier = Modifier
                    .constrainAs(chip_ref) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                    }) {
                }
                // The filter row and the summary of the picked filters.
                TransactionAdminDetailsContent(viewModel)
            }

    Column(modifier = Modifier.padding(top = 5.dp)) {

        // Loading is matched by equality rather than with is. Success and Failure are matched by
        // type, and any other value, including the initial null, draws nothing.
        when(feeTransactionListResponse.value)
        {
            Loading ->
            {
                FullScreenProgressbar()
            }
            is Success ->
            {
                // The value is read again and cast because a State's value property cannot be
                // smart-cast from the when subject.
                feeTransactionAdminDetailsViewList((feeTransactionListResponse.value as Resource.Success<FeeTransactionInfo>).result, viewModel, navController)
            }
            is Failure ->
            {
                // This is a substring test, so "204" anywhere in the error body selects the
                // no-data message instead of the coded error.
                if((feeTransactionListResponse.value as Failure).errorMsgBody.contains("204"))
                {
                    onAPIFailed("No data for fee report", false)
                }
                else
                {
                    // The message joins the description and the code, so a description of "Server
                    // Error" with code 500 reads "Fee Report(Server Error-500)".
                    onAPIFailed("Fee Report(" + (feeTransactionListResponse.value as Failure).errorCodeDescription +"-" + (feeTransactionListResponse.value as Failure).errorCode+")")
                }
            }
            else -> {}
        }

        // The PDF response is handled in the same column as the list. A PDF progress bar or error
        // can therefore show while the list is also on screen.
        when(reportTransactionPDFByteResponse.value)
        {
            Loading ->
            {
                FullScreenProgressbar()
            }
            is Success ->
            {
                // A Success whose result is null writes no file, but the reset below still runs.
                if((reportTransactionPDFByteResponse.value as Success).result != null)
                {
                    // The null check above rules out null.
                    val response = (reportTransactionPDFByteResponse.value as Success).result
                    // The file name keeps the digits of the current epoch millis from index 8
                    // onward. For example, 1700000012345 gives "Fee_Transaction_Report_12345.pdf".
                    GeneratePDFFromByte(response, "Fee_Transaction_Report_" + System.currentTimeMillis().toString().substring(8) + ".pdf")
                }
                // The reset is called after every PDF Success, whether or not a file was
                // generated.
                viewModel.resetFeeTransactionListPDFByte()
            }
            is Failure ->
            {
                // The same substring rule as the list applies, and here it selects the "No data
                // for PDF" message.
                if((reportTransactionPDFByteResponse.value as Failure).errorMsgBody.contains("204"))
                {
                    onAPIFailed("No data for PDF", false)
                }
                else
                {
                    // PDF failures use the same "Fee Report(description-code)" format as list
                    // failures, so the text alone does not show which request failed.
                    onAPIFailed("Fee Report(" + (reportTransactionPDFByteResponse.value as Failure).errorCodeDescription +"-" + (reportTransactionPDFByteResponse.value as Failure).errorCode+")")
                }

            }
            else -> {}
        }
    }
}
}
}

/**
 * Builds one lazy list: a header, then every transaction of every section of every class, then
 * bottom padding.
 */
@Composable
fun feeTransactionAdminDetailsViewList(
    transactionInfo: FeeTransactionInfo,
    viewModel: FeeReportViewModel,
    navController: NavController)
{
    // The builder runs each time the list is composed, so the per-section sorting below is redone
    // then.
    LazyColumn( modifier = Modifier
        .fillMaxWidth())
    {
        item{
            // The header takes the whole FeeTransactionInfo and always comes first, before any
            // transaction card.
            TransactionInfoHeader(transactionInfo)
        }
        // Order follows classlist, then sectionlist, as received. Only the transactions inside
        // each section are reordered.
        transactionInfo.classlist.forEach { classlist ->
            classlist.sectionlist.forEach { sectionlist ->
                val transactionInfoList = sectionlist.transactionlist.sortedByDescending { it.receiptno }
                // Each sorted section becomes a run of items with no keys, so items are identified
                // by position.
                items(transactionInfoList) { transaction ->
                    PaymentDetailsViewItem(transaction, navController)
                }
            }
        }

        // A final 100dp spacer leaves empty room after the last card.
        item{
            Spacer( modifier = Modifier
                .height(100.dp)
                .fillMaxWidth())
        }
    }
}

/**
 * Draws one transaction card. Its status colors the icon circle and the remark text, and tapping
 * it opens the student's fee profile.
 */
@Composable
fun PaymentDetailsViewItem( transactionInfo: Transactionlist,
                            navController: NavController) {

    // A statusid of 1 picks the first tint for the icon circle, and any other value picks the
    // second.
    val bgcolor: Color = if (transactionInfo.statusid == 1
    ) {
        Color(0xFFA8D9C5)
    } else {
        Color(0xFFFFDAD6)
    }

    var stdAdmissionWithFeeBookTxt = ""

    // Keeping this in a local val lets the null check below smart-cast it, so
    // offlinefeebookaccountno can be read without a safe call.
    val studentdetailinfo = transactionInfo.studentdetailinfo
    // The fee book number is appended only when the student info exists and the field is non-null
    // with non-empty text. With no student info at all, the line reads "null".
    stdAdmissionWithFeeBookTxt =
        if (studentdetailinfo != null && studentdetailinfo.offlinefeebookaccountno != null && studentdetailinfo.offlinefeebookaccountno.toString().length > 0)
        {
            // Admission number "A12" with fee book "FB7" gives "A12 ( FB7 )". Without a usable fee
            // book, it gives just "A12".
            studentdetailinfo.admissionno + " ( " + studentdetailinfo.offlinefeebookaccountno + " )"
        } else {
            studentdetailinfo?.admissionno.toString()
        }

    // The theme spacing sets the card's outer padding on the start, top and end sides, but not the
    // bottom.
    val spacing = MaterialTheme.spacing

    // Tapping builds the route
    // feeinfo/webappid/classid/classname/sectionid/sectionname/stdname/admissionno/mobile/offlinefeebookno.
    // The segment order must match the registered route. The admission number has '/' replaced
    // with '*'; class, section and student names are URL-encoded. Nothing opens when the student
    // info is missing; other missing values become "null".
    Card(
        modifier = Modifier
            .clickable(
                onClick = {

                    if (studentdetailinfo == null) return@clickable

                    // Admission numbers may contain '/', which would break the navigation route
                    val admissionno = studentdetailinfo?.admissionno.toString().replace('/', '*')
                    val admissiontypename = studentdetailinfo?.admissiontypename.toString()
                    val webappid = studentdetailinfo?.webappid.toString()
                    val classid = studentdetailinfo?.classid.toString()
                    val classname = Uri.encode(studentdetailinfo?.classname.toString())
                    val sectionid = studentdetailinfo?.sectionid.toString()
                    val sectionname = Uri.encode(studentdetailinfo?.sectionname.toString())
                    val stdname = Uri.encode(studentdetailinfo?.searchdata.toString())
                    val fathername = studentdetailinfo?.fathername.toString()
                    val admissionnumber = studentdetailinfo?.admissionno.toString()
                    val mobile = studentdetailinfo?.mobile.toString()
                    val gender = studentdetailinfo?.gender.toString()
                    val picurl = studentdetailinfo?.picurl.toString()
                    val offlinefeebookno = studentdetailinfo?.offlinefeebookaccountno.toString()

                    navController.navigate("feeinfo" + "/" + webappid + "/" + classid + "/" + classname + "/" + sectionid + "/" + sectionname + "/" + stdname + "/" + admissionno + "/" + mobile+"/" + offlinefeebookno)

                })
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = spacing.medium,
                top = spacing.small,
                end = spacing.medium
            )
            .border(0.5.dp, Color.Gray, RoundedCornerShape(15.dp)),
        shape = RoundedCornerShape(15.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 30.dp,
        )
    ) {

        // The white row with vertical padding holds a weighted text column on the left and the
        // status circle on the right.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 5.dp)) {
                // The weights 0.7 and 0.4 add up to 1.1, so this column gets about 7/11 (about
                // 64%) of the row width and the icon box gets about 4/11.
                Column(modifier = Modifier
                    .weight(0.7f)
                    .padding(start = 10.dp)) {
            Text(
                text = transactionInfo.transactiontypename + " \u20B9 " + formatAmount(
                    transactionInfo.transactionamount
                        ),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
            // This line shows the admission and fee book text built above.
            Text(
                text = stdAdmissionWithFeeBookTxt,
                style = MaterialTheme.typography.titleSmall,
                color=Color(0xFF009688),
                fontWeight = FontWeight.Bold
            )
            // String concatenation prints null as "null", so a card with no student info reads
            // "Name : null - null ( null )".
            Text(
                text = "Name : " + studentdetailinfo?.searchdata + " - " + studentdetailinfo?.classname + " ( " + studentdetailinfo?.sectionname + " )",
                        style = MaterialTheme.typography.bodySmall,
                        fontWeight = FontWeight.Bold
                    )
            // The father's name shows "null" the same way when student info is missing.
            Text(text = "F. Name : " + studentdetailinfo?.fathername,
                        style = MaterialTheme.typography.bodySmall,
                        fontWeight = FontWeight.Bold)

            Text(text = "Pay Mode : " + transactionInfo.paymode,
                        style = MaterialTheme.typography.bodySmall,
                        fontWeight = FontWeight.Bold)

            // The month line appears only for transactiontypeid 1 or 5. Every other type omits it.
            if(transactionInfo.transactiontypeid == 1 || transactionInfo.transactiontypeid == 5)
            {
                Text(text = "Month of - " + transactionInfo.transactionmonth, style = MaterialTheme.typography.bodySmall)
            }

            // For paymodeid 3, the card adds a line showing the cash part and the online part as
            // two formatted amounts.
            if(transactionInfo.paymodeid == 3)
            {
                Text(text = "\u20B9 " + formatAmount(transactionInfo.copcashamount) + " (Cash) and "
                                + "\u20B9 " + formatAmount(transactionInfo.coponlineamount) + " (Online)",
                        style = MaterialTheme.typography.bodySmall)
            }

            // The remark text color follows the same statusid rule as the circle: one color for 1
            // and another for everything else.
            Text(text = transactionInfo.transactionremark, style = MaterialTheme.typography.bodySmall,
                        color = if (transactionInfo.statusid == 1) { Color(0xFF302F2F) } else { Color(0xFF771515) })

            Row(verticalAlignment = Alignment.Top)
            {
                // The print icon marks the receipt number. Its empty contentDescription gives
                // screen readers no label.
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_print_blue_50),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = mainColor)
                Text(text = " " + transactionInfo.receiptno, fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.bodySmall)
            }

                        // The discount row appears only for a positive discount, so zero or
                        // negative amounts show nothing.
                        if(transactionInfo.discountamount > 0)
                        {
                            Row(verticalAlignment = Alignment.Top)
                            {
                                Icon(
                                    painter = painterResource(id = R.drawable.discount_ic),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(22.dp)
                                        .padding(start = 2.dp),
                                    tint = mainColor)
                                Text( text = " Discount : \u20B9 " + formatAmount(transactionInfo.discountamount),
                                    style = MaterialTheme.typography.bodySmall)

                            }
                        }

            // The new balance row also needs a strictly positive amount and is drawn in the dark
            // red text color.
            if(transactionInfo.newbalanceamount > 0)
            {
                Row(verticalAlignment = Alignment.Top)
                {
                    Icon(
                        painter = painterResource(id = R.drawable.account_balance_14_blue),
                        contentDescription = "",
                        modifier = Modifier
                            .size(22.dp)
                            .padding(start = 2.dp),
                        tint = mainColor)
                    Text(text = " New Balance : \u20B9 " + formatAmount(transactionInfo.newbalanceamount),
                                color = Color(0xFF771515),
                        style = MaterialTheme.typography.bodySmall)

                }
            }

                        // The calendar icon keeps its default size, and the date text is pushed
                        // down 3dp to line up with it.
                        Row(verticalAlignment = Alignment.Top)
                        {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_calender_dashboard),
                                contentDescription = "",
                                tint = mainColor)
                            Text(text = transactionInfo.transactiondatestring,
                                modifier = Modifier.padding(top = 3.dp),
                                style = MaterialTheme.typography.bodySmall)
                        }

                        // The hint sits on every card, including cards without student info, where
                        // tapping does nothing.
                        Text(text = "*** Tap on card to view fee profile", style = MaterialTheme.typography.bodySmall)

                    }

            // This box takes the smaller weighted share, and the end padding keeps the circle away
            // from the card edge.
            Box(modifier = Modifier
                    .weight(0.4f)
                    .padding(end = 15.dp)) {

                // The 70dp circle is clipped and filled with the status tint and is placed at the
                // box's end, centred vertically.
                Box(modifier = Modifier
                    .padding(start = 5.dp)
                    .clip(CircleShape)
                    .size(70.dp)
                    .background(bgcolor,shape = CircleShape)
                    .align(Alignment.CenterEnd)) {

                    // The white payment icon is centred in the circle and is the same on every
                    // card, so only the tint shows status.
                    Icon(
                    painter = painterResource(id = R.drawable.ic_payment_24_blue),
                    contentDescription = "",
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.Center),
                    tint = Color.White
                    )
                }
            }

        }
    }
}
