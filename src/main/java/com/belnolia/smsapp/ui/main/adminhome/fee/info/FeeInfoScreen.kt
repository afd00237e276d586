/*
 * Shows one student's fee ledger to an admin. FeeInfoScreen copies the student's details and ids
 * into the shared FeeViewModel, starts the fee load, and passes the collected result to
 * feeInfoScreenContent. feeInfoList builds a LazyColumn with a header, the other-fee buttons,
 * optional balance, pay and previous-session rows, and one row per month. It also watches the
 * receipt PDF flow to show progress, report a failure or save the bytes. ResetPayVairables puts
 * the payment fields on feePayInfo back to their starting values.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.ui.common.GeneratePDFFromByte
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun FeeInfoScreen(
    admissionid: String, classid: String, classname: String,
    sectionid: String, sectionname: String, name: String, schoolAdmno: String,
    contactNo: String, offlinefeeledgerno: String,
    viewModel: FeeViewModel, navController: NavController
) {
    val state = rememberCoroutineScope()
    val feeInfo =
        viewModel.feeAllStudentInfo.collectAsState()

    // The key is a constant, so this runs once when the screen enters composition, not again when
    // its parameters change.
    LaunchedEffect(key1 = "feeInfo") {
        viewModel.studentName.value = name
        viewModel.className.value = classname
        viewModel.sectionName.value = sectionname
        viewModel.schoolAdmno.value = schoolAdmno
        viewModel.contactNo.value = contactNo
        viewModel.schoolAdmnid.value = admissionid
        // These ids are written into the fields of the current feePayInfo object in place, not by
        // assigning a new value.
        viewModel.feePayInfo.value.admissionid = admissionid
        viewModel.feePayInfo.value.classid = classid
        viewModel.feePayInfo.value.sectionid = sectionid
        viewModel.offlineFeeAccountNo.value = offlinefeeledgerno
        // The load starts only after all the fields above are set. Its result comes back through
        // feeAllStudentInfo, which is collected above.
        viewModel.getStudentFeeAllInfo(
            admissionid,
            classid,
            sectionid, 1
        )
    }

    AppTheme {
        // A Box, not a ConstraintLayout: the content swaps its one unconstrained child (progress,
        // then the list), which ConstraintLayout keeps measuring after it has left the layout.
        Box(modifier = Modifier.fillMaxSize()){
            feeInfoScreenContent(
                viewModel = viewModel,
                student = name,
                feeInfoData = feeInfo,
                cls = classname,
                sec = sectionname,
                SchoolAdmno = schoolAdmno,
                offlinefeeledgerno = offlinefeeledgerno,
                navController = navController
            )
        }
    }
}

@Composable
fun feeInfoList(
    feeInfo: FeePreview,
    viewModel: FeeViewModel,
    studentName: String,
    className: String,
    sectionName: String,
    schoolAdmno: String,
    offlinefeeledgerno: String,
    navController: NavController
) {
    // Unpaid months are listed before paid ones, sorted again for each new answer
    val state = remember(feeInfo) {
        // sortedWith is stable, so months keep their original order within each group. For
        // example, [Apr paid, May unpaid, Jun unpaid] becomes [May, Jun, Apr].
        mutableStateOf(
            feeInfo.month.sortedWith(
                compareBy(
                    { it.isfeepaid })
            )
        )
    }

    // This counts from feeInfo.month, not from the sorted state list. It is used only to decide
    // whether the balance-clear row is shown.
    val countOfPaidMonth = feeInfo.month.count { it.isfeepaid }

    val spacing = MaterialTheme.spacing

    val printpdf =
        viewModel.feeReceiptPDFByteInfo.collectAsState()

    when (val getPrintPDF = printpdf.value) {
        is Resource.Failure -> {
            onAPIFailed(callingfrom = "Fee Receipt")
        }
        is Resource.Loading -> {
            ProgressDialogNonCancelable()
        }
        is Resource.Success -> {
            // A Success with a null result skips the file and still reaches the reset below.
            if (getPrintPDF.result != null) {
                // The name keeps only the characters after the eighth digit of the current
                // milliseconds. For 1700000012345 that gives Fee_Receipt_12345.pdf.
                GeneratePDFFromByte(
                    getPrintPDF.result,
                    fileName = "Fee_Receipt_" + System.currentTimeMillis()
                        .toString().substring(8) + ".pdf"
                )
            }

            // This runs on every Success, so the same result is not handled again when the list
            // recomposes.
            viewModel.resetPDFFilesByte()
        }
        else -> {}
    }

    LazyColumn {
        item {
            feeInfoStudentHeaderItem(
                studentName = studentName,
                className = className,
                sectionName = sectionName,
                feeInfo = feeInfo,
                navController = navController,
                schoolAdmno = schoolAdmno,
                offlinefeeledgerno = offlinefeeledgerno
            )
        }

        item {
            feeInfoOtherFeeButtonsItem(
                spacing = spacing,
                viewModel = viewModel,
                feeInfo = feeInfo,
                navController = navController
            )
        }

        // Both conditions must hold. A balance of 500 with no paid months hides this row.
        if (feeInfo.totalbalanceamounttillnow > 0 && countOfPaidMonth > 0) {
            item {
                feeInfoBalanceClearItem(
                    spacing = spacing,
                    viewModel = viewModel,
                    feeInfo = feeInfo,
                    navController = navController
                )
            }
        }

        // The pay row appears only while the shared month list holds an unpaid month whose
        // monthCheckedForPayment flag is set.
        if (state.value.filter { !it.isfeepaid && it.monthCheckedForPayment }
                .isNotEmpty()) {
            item {
                feeInfoPayButtonItem(
                    spacing = spacing,
                    feeInfo = feeInfo,
                    state = state,
                    viewModel = viewModel,
                    navController = navController
                )
            }
        }

        if (feeInfo.prevsessionbal > 0.0) {
            item {
                feeInfoPrevSessionBalanceItem(spacing = spacing, feeInfo = feeInfo)
            }
        }

        // Rows are built by index into the same state list that the pay row reads, so both work
        // from one list.
        items(state.value.size) {
            feeInfoMonthItem(
                state = state,
                viewModel = viewModel,
                navController = navController,
                monthListIndex = it
            )
        }
    }
}

/**
 * Returns the payment to mode 1 with a cash remark, zeroes every amount and clears back-dating.
 * isotheritempayments is 0 unless the caller passes another value.
 */
internal fun ResetPayVairables(viewModel: FeeViewModel, isotheritempayments: Int = 0) {
    viewModel.feePayInfo.value.discountamount = 0.0
    viewModel.feePayInfo.value.payamount = 0.0
    viewModel.feePayInfo.value.isdiscount = false
    viewModel.feePayInfo.value.isotheritempayments = isotheritempayments
    viewModel.feePayInfo.value.paymode = 1
    viewModel.feePayInfo.value.transactionremarks = "Paid By Cash"
    viewModel.feePayInfo.value.prevBalance = 0.0
    viewModel.feePayInfo.value.totalamountwithoutax = 0.0
    viewModel.feePayInfo.value.taxamount = 0.0
    viewModel.feePayInfo.value.newbalance = 0.0
    viewModel.feePayInfo.value.isbackdateentry = false
    viewModel.feePayInfo.value.transactiondate = ""
}
