package com.belnolia.smsapp.ui.main.adminhome.fee.collect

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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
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
    // Read as Compose state so a new Resource from the view model recomposes the branch below.
    val qrCodeLivedata = viewModel.studentsDetails.collectAsState()
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(contract = ScanContract(),
        onResult = { result: ScanIntentResult ->
            if (result.contents != null) {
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
        Button(
            onClick = {
                val options = ScanOptions()
                options.setPrompt("Scan to Pay Fee")
                options.setOrientationLocked(false)
                launcher.launch(options)


            },
            modifier = Modifier.padding(top = 15.dp)
        ) {
            NavLink(
                resId = R.drawable.ic_scan,
                hasNews = false,
                clickEvent = {
                }
            )
        }
        Row() {
        }
    }

    Row()
    {
        when (val value = qrCodeLivedata.value) {
            // Null means no scan has been handled yet, so nothing is shown.
            null -> {

            }
            is Resource.Success -> run {

                val studentinfo: ArrayList<StudentInfo> = value.result as ArrayList<StudentInfo>
                // Only the first element is read. An empty list or null studentdetails throws
                // here.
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

                // Parts are joined with single spaces, so an empty middle name leaves two spaces
                // between first and last name.
                val name = studentname + " " + middlename +" "+lastname
                // The constant key makes this navigate once while the Success branch stays
                // composed. Recomposition does not navigate again.
                LaunchedEffect("qrcode") {
                    // Each value fills one path segment in this order, so the order must match the
                    // feeinfo route pattern.
                    navController.navigate("feeinfo/" + admissionid + "/" + classid + "/" + classname + "/" + sectionid + "/" + section + "/" + name + "/" + final_admissionno + "/" + mobilenumber)

                }
            }
            is Resource.Failure -> {
                // A failed lookup shows the shared error UI and does not navigate.
                onAPIFailed(title = "Student List")
            }
            Resource.Loading -> {
                FullScreenProgressbar()
            }
        }
    }
}

@Composable
fun TopCardSMSReport() {
    val spacing = MaterialTheme.spacing
    Card(Modifier.fillMaxWidth()) {
        ConstraintLayout(Modifier.background(Color(0xFFFEFEFE))) {
            TopCardConstraints(ref = createRefs(), spacing = spacing)
        }
    }
}
