/*
 * Shows a header card above a button that scans a student ID card and, once the student is found,
 * opens that student's fee page. FeeCollectEntry stacks TopCardSMSReport, which lays out its texts
 * through TopCardConstraints, above ScanQR. ScanQR launches the journeyapps scanner and passes the
 * scanned text to handleScanResult, which asks FeeViewModel for the student. ScanQR then watches
 * the view model's studentsDetails state: Loading shows a progress overlay, Failure reports the
 * error, and Success navigates to the "feeinfo" route with the student's fields as path segments.
 * The saveable feeInfoOpened flag lets each scan navigate at most once; a new scan clears it.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.collect

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.redCol
import com.belnolia.smsapp.ui.theme.spacing
import kotlinx.coroutines.launch

@Composable
fun FeeCollectEntry(
    viewModel: FeeViewModel,
    navController: NavController
) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            TopCardSMSReport()
        }
        Row(
            modifier = Modifier.padding(top = 15.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            ScanQR(viewModel, navController)
        }
    }
}

@Composable
fun ScanQR(viewModel: FeeViewModel, navController: NavController) {
    val coroutineScope = rememberCoroutineScope()
    // collectAsState recomposes ScanQR on every emission of studentsDetails; null means no lookup
    // has produced a value yet.
    val qrCodeLivedata = viewModel.studentsDetails.collectAsState()
    // rememberSaveable keeps this flag across configuration changes, so an old Success still held
    // by the view model does not navigate again when the screen is rebuilt.
    val feeInfoOpened = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(contract = ScanContract(),
        onResult = { result: ScanIntentResult ->
            if (result.contents != null) {
                // The flag is cleared before the lookup starts, so the Success that answers this
                // scan is allowed to navigate once.
                feeInfoOpened.value = false
                // handleScanResult is a suspend function, so it runs in a scope tied to this
                // composition.
                coroutineScope.launch {
                    handleScanResult(viewModel, result)
                }
            }
        }
    )

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The prompt text is shown by the scanner, and unlocking orientation lets the scanner
        // screen rotate with the device.
        Button(
            onClick = {
                val options = ScanOptions()
                options.setPrompt("Scan to Pay Fee")
                options.setOrientationLocked(false)
                launcher.launch(options)


            },
            modifier = Modifier.padding(top = 15.dp)
        ) {
            // hasNews is false, so only the icon is drawn and the red dot is never shown here.
            NavLink(
                resId = R.drawable.ic_scan,
                hasNews = false,
                clickEvent = {
                }
            )
            ComposableSingletonsCollectScreenKt.scanIdCardButtonContent(this)
        }
        Row() {
        }
    }

    Row()
    {
        when (val value = qrCodeLivedata.value) {
            null -> {

            }
            is Resource.Success -> run {

                // Only the first student of the result is read, so the result must hold at least
                // one entry, and its studentdetails must be non-null for every field read below.
                val studentinfo: ArrayList<StudentInfo> = value.result
                val admissionid = studentinfo.get(0).studentdetails!!.admissionid
                val classid = studentinfo.get(0).studentdetails!!.classid
                val classname = studentinfo.get(0).studentdetails!!.classname
                val sectionid = studentinfo.get(0).studentdetails!!.sectionid
                val section = studentinfo.get(0).studentdetails!!.section
                val studentname = studentinfo.get(0).studentdetails!!.firstname
                val middlename = studentinfo.get(0).studentdetails!!.middlename
                val lastname = studentinfo.get(0).studentdetails!!.lastname
                val admissionno = studentinfo.get(0).studentdetails!!.admissionno
                // '/' would split the navigation route
                val final_admissionno=admissionno.replace('/','*');
                val mobilenumber = studentinfo.get(0).studentdetails!!.mobilenumber
                val feeledgreno = studentinfo.get(0).studentdetails!!.feeledgreno

                // The three name parts are joined with single spaces and encoded as one route
                // segment below.
                val name = studentname + " " + middlename +" "+lastname
                // The constant key starts this effect once while the Success branch stays
                // composed; the flag check is what stops a second navigation when the branch is
                // composed again.
                LaunchedEffect("qrcode") {
                    if (!feeInfoOpened.value) {
                        feeInfoOpened.value = true
                        // Free-text fields go through Uri.encode so spaces or slashes cannot add
                        // route segments, while the admission number relies on the '*'
                        // substitution above, for example "A/17" becomes "A*17". Segment order
                        // must match the "feeinfo" route's argument order.
                        navController.navigate("feeinfo/" + admissionid + "/" + classid + "/" + Uri.encode(classname) + "/" + sectionid + "/" + Uri.encode(section) + "/" + Uri.encode(name) + "/" + final_admissionno + "/" + mobilenumber + "/" + feeledgreno)
                    }

                }
            }
            is Resource.Failure -> {
                // The caller label "Student List" is passed to onAPIFailed.
                onAPIFailed(callingfrom = "Student List")
            }
            Resource.Loading -> {
                // The progress overlay stays up until the view model moves out of Loading.
                FullScreenProgressbar()
            }
        }
    }
}

@Composable
fun TopCardSMSReport() {
    val spacing = MaterialTheme.spacing
    Card(Modifier.fillMaxWidth()) {
        // The near-white background fills the ConstraintLayout inside the card.
        ConstraintLayout(Modifier.background(Color(0xFFFEFEFE))) {
            TopCardConstraints(ref = createRefs(), spacing = spacing)
        }
    }
}

/**
 * The scanned ID card holds the student's admission id. The student found arrives through
 * studentsDetails, where ScanQR opens the fee profile.
 */
suspend fun handleScanResult(viewModel: FeeViewModel, result: ScanIntentResult) {
    // The scanned text is used as the first filter, and the other five filters are null.
    viewModel.getStudentByFilter(result.contents, null, null, null, null, null)
}

/**
 * An icon that can carry a small dot for something new.
 */
@Composable
fun NavLink(resId: Int, hasNews: Boolean, clickEvent: () -> Unit) {
    // The Box lets the dot overlay the icon at its top end corner.
    Box(modifier = Modifier.clickable { clickEvent() }) {
        Icon(
            painter = painterResource(id = resId),
            contentDescription = "",
            modifier = Modifier.size(30.dp),
            tint = Color.White
        )
        // The dot is 8dp, drawn in redCol on a circle shape.
        if (hasNews) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .align(Alignment.TopEnd)
                    .background(redCol, CircleShape)
            )
        }
    }
}

@Composable
fun ConstraintLayoutScope.TopCardConstraints(
    ref: ConstraintLayoutScope.ConstrainedLayoutReferences,
    spacing: Spacing
) {
    val educationalYear = "2023-24"
    // The five references from createRefs are destructured in order, so the ref that is passed in
    // must supply at least five.
    val (schoolName, edu, clock, class2, toggleMenu) = ref

    // This guideline, spacing.small from the start edge, gives the three stacked texts a shared
    // left edge.
    val verticalChainPart1 = createGuidelineFromStart(spacing.small)

    Text(
        text = "Global School",
        style = MaterialTheme.typography.bodyMedium,
        maxLines = 1,
        modifier = Modifier.constrainAs(schoolName) {
            start.linkTo(verticalChainPart1)
            end.linkTo(parent.end, 5.dp)
            top.linkTo(parent.top, spacing.small)
            // Start and end are both linked, so with the default bias this fixed 200dp box is
            // centred between the guideline and the end margin rather than pinned to the
            // guideline.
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
            // Each text hangs spacing.small below the one above, forming the vertical stack.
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
            // The last text is linked to the bottom, so the stack sets the card height.
            bottom.linkTo(parent.bottom, spacing.small)
        }
    )

    Text(
        text = "main",
        style = MaterialTheme.typography.bodyMedium,
        maxLines = 1,
        modifier = Modifier.constrainAs(clock) {
            // This short text sits spacing.large from the right edge, level with the top of the
            // year line.
            end.linkTo(parent.end, spacing.large)
            top.linkTo(edu.top)
            width = Dimension.value(20.dp)
            height = Dimension.wrapContent
        }
    )

    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = "",
        modifier = Modifier.constrainAs(toggleMenu) {
            // The menu icon sits spacing.medium from the right edge, level with the top of the
            // section line.
            end.linkTo(parent.end, spacing.medium)
            top.linkTo(class2.top)
            width = Dimension.value(30.dp)
            height = Dimension.wrapContent
        }
    )
}
