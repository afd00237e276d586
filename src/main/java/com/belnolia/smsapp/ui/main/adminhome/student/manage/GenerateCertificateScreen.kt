/*
 * Shows one student's profile header with certificate download actions and saves any downloaded
 * PDF bytes as a file. On first composition it requests the student through
 * studentsDetailsByFilter and renders from studentList. Each action stores a certificate tag in
 * selectedCert, and every action except Fee Report also calls a view model download method.
 * pdfByteInfo is then observed: Loading shows a blocking dialog, Failure reports an error, and
 * Success writes the file named from the tag and student fields, then clears the tag and the byte
 * state. Back navigation resets the student state before popping.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.CustomText
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.GeneratePDFFromByte
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun GenerateCertificateScreen(
    id : String,
    viewModel: StudentManageViewModel,
    navController: NavController
){

    // Replaces the default back behaviour, so resetStudent always runs before the screen is
    // popped.
    BackHandler {
        viewModel.resetStudent()
        navController.popBackStack()
    }

    AppTheme {
        // The key is a constant, so the request runs once when this composable enters composition
        // and is not repeated on recomposition; id and 4 are passed as given.
        LaunchedEffect(true) {
            viewModel.studentsDetailsByFilter(id, 4)
        }

        // Kept across recompositions and empty until an action is tapped; it becomes the file name
        // prefix, so "TC" gives "TC_<firstname>_<classname>_<section>.pdf".
        var selectedCert by remember { mutableStateOf("") }

        // collectAsState recomposes on every emission; the null branch renders nothing until a
        // request has produced a state.
        when(val student = viewModel.studentList.collectAsState().value){
            is Resource.Loading -> { FullScreenProgressbar() }
            is Resource.Success -> {

                // Precondition: a Success result must hold at least one student, because an empty
                // list throws IndexOutOfBoundsException at index 0.
                val studentInfo = student.result[0]

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Spacer(modifier = Modifier.height(10.dp))
                    Card(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(100.dp)
                            .clip(CircleShape),
                        shape = CircleShape,
                        border = BorderStroke(0.5.dp, Color.Gray)
                    ) {
                        // Starts empty and takes only the first photograph's filepath; the
                        // non-null assertion below is reached only after the null-or-empty check
                        // has passed.
                        var url = ""

                        if (studentInfo.photograph.isNullOrEmpty().not()) {
                            url = studentInfo.photograph!!.first().filepath
                        }

                        // ic_person is used both while the image loads and when loading fails.
                        AsyncImage(
                            url,
                            "",
                            contentScale = ContentScale.Crop,
                            placeholder = painterResource(R.drawable.ic_person),
                            error = painterResource(R.drawable.ic_person),
                            modifier = Modifier.fillMaxSize()
                        )

                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // CustomText receives HTML bold tags; for example, class "5" and section "A"
                    // render as "( 5-A )".
                    CustomText(text = "<b>( ${studentInfo.studentdetails.classname}-${studentInfo.studentdetails.section} )</b>")
                    CustomText(text = "<b>${studentInfo.studentdetails.firstname} ${studentInfo.studentdetails.lastname}</b>")
                    CustomText(text = "<b>${studentInfo.studentdetails.middlename} ${studentInfo.studentdetails.lastname} (F)</b>")
                    CustomText(text = "<b>${studentInfo.studentdetails.mobilenumber} (M)</b>")
                    Spacer(modifier = Modifier.height(5.dp))
                    // This bordered row has no click modifier, so it only displays a label and an
                    // icon.
                    Row(
                        modifier = Modifier
                            .padding(5.dp)
                            .border(0.5.dp, mainColor, CircleShape)
                            .padding(5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = "Download Exit Document",
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(top = 3.dp),
                            color = mainColor
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Icon(
                            imageVector = Icons.Filled.Info,
                            contentDescription = "",
                            tint = mainColor
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))

                    // TC and FnF both call downloadPDFFile with the same webappid; only
                    // selectedCert tells their saved file names apart.
                    CertificateCommonItem(
                        icon = R.drawable.ic_upload_file ,
                        label = "School Leaving Certificate",
                        short = "( TC / SLC )" ,
                        onDownload = {
                            selectedCert = "TC"
                            viewModel.downloadPDFFile(studentInfo.webappid)
                        }
                    )

                    // Uses a separate view model call, but its bytes arrive through the same
                    // pdfByteInfo state as the other downloads.
                    CertificateCommonItem(
                        icon = R.drawable.ic_badge ,
                        label = "Character Certificate",
                        short = "( CC DOC )" ,
                        onDownload = {
                            selectedCert = "CC"
                            viewModel.downloadCharcterCertiPDF(studentInfo.webappid)
                        }
                    )

                    // Sets only the tag and makes no view model call, so pdfByteInfo is not
                    // changed by this tap.
                    CertificateCommonItem(
                        icon = R.drawable.ic_rupee_blue ,
                        label = "Fee Report",
                        short = "( FR Doc )" ,
                        onDownload = {
                            selectedCert = "FR"
                        }
                    )

                    Spacer(modifier = Modifier.height(5.dp))

                    // Written fully qualified because the imported Card is the material one, not
                    // material3.
                    androidx.compose.material3.Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(5.dp),
                        shape = RoundedCornerShape(15.dp),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 2.dp
                        ),
                        colors = CardDefaults.cardColors(
                            containerColor = Color(0xFFF5F5F5)
                        )
                    ){
                        Row(
                            modifier = Modifier.padding(10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ){
                            Spacer(modifier = Modifier.width(2.dp))
                            // Written fully qualified because the imported Text is the material3
                            // one.
                            androidx.compose.material.Text(
                                text = "FnF",
                                style = MaterialTheme.typography.bodyLarge,
                                color = Color.Black,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(5.dp))

                    // Same request as the TC item; the "FnF" tag makes the saved file begin with
                    // "FnF_".
                    Button(
                        onClick = {
                            selectedCert = "FnF"
                            viewModel.downloadPDFFile(studentInfo.webappid)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(5.dp)
                    ) {
                        Text(text = "Download")
                    }


                }


                // Observed inside the student Success branch so that studentInfo is available for
                // building the file name.
                when (val info = viewModel.pdfByteInfo.collectAsState().value) {
                    is Resource.Failure -> {
                        // A body containing "204" shows a fixed no-data message with false as the
                        // second argument. Other failures show the description and the code; for
                        // example, "Server Error" with code 500 gives "Form Info (Server
                        // Error-500)".
                        if (info.errorMsgBody.contains("204")) {
                            onAPIFailed("No data for Form ", false)
                        } else {
                            onAPIFailed(
                                "Form Info (${info.errorCodeDescription}-${info.errorCode})"
                            )
                        }
                    }

                    Resource.Loading -> {
                        // An empty dialog with a no-op dismiss covers the screen while bytes load,
                        // so other actions cannot be tapped until the state changes.
                        Dialog(onDismissRequest = {}) {
                        }
                    }

                    is Resource.Success -> {
                        // Reads selectedCert at composition time, so the tag set by the tapped
                        // action is what ends up in the name.
                        val pdfName = "${selectedCert}_${studentInfo.studentdetails.firstname}_${studentInfo.studentdetails.classname}_${studentInfo.studentdetails.section}.pdf"
                        // A Success with null bytes saves nothing and leaves both the tag and the
                        // state unchanged.
                        if (info.result != null) {
                            Log.d("FIlE", info.result.toString())
                            GeneratePDFFromByte(data = info.result, fileName = pdfName)
                            // Clearing the tag and resetting the byte state right after saving
                            // matters because a Success still held in pdfByteInfo would reach
                            // GeneratePDFFromByte again on every recomposition.
                            selectedCert = ""
                            viewModel.resetFormByte()
                        }
                    }

                    null -> {}
                }
            }
            is Resource.Failure -> { onAPIFailed(student.errorMsgBody) }
            // Before the first student state arrives, nothing is drawn.
            null -> {}
        }
    }
}
