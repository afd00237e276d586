/*
 * Shows an employee's own profile as a single scrolling page, built from one employee record
 * fetched through the view model. MyProfileScreen starts the fetch and observes the view model's
 * employee state, choosing between an error message, a progress indicator or the profile content.
 * On success, the first record flows into EmployeeProfileNonEditable, which draws a header card
 * with an overlapping round photo and then adds the assigned-subject and address cards below it.
 * Full-screen photo viewing is driven by a local boolean state that the photo's click sets and the
 * viewer's dismiss clears.
 */
package com.belnolia.smsapp.ui.main.employeehome.myprofile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import coil.compose.AsyncImage

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.data.models.employee.SubjectInfo
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.gallery.GalleryDetailAttachmentViewer
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.studentprofilenoneditable.StudentProfileHeaderCommon
import com.belnolia.smsapp.ui.main.adminhome.employee.PersonalDetailsRow
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun MyProfileScreen(id: Int, viewModel: MyProfileViewModel, navController: NavController) {

    // Keyed on a constant, so the request runs once when the screen enters composition, and later
    // recompositions do not repeat it.
    LaunchedEffect(key1 = true, block = {
        viewModel.getEmployeeById(id)
    })

    AppTheme {

        // The whole page scrolls as one column, so the header and the cards that
        // EmployeeProfileNonEditable emits stack vertically inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {

            // collectAsState subscribes to the view model's state, so each new emission recomposes
            // this block and the when picks the matching branch.
            when (val myProfileUIState = viewModel.employeeList.collectAsState().value) {
                is Resource.Failure -> {
                    when {
                        // An error body containing "204" is treated as "no profile data" rather
                        // than a failure, and it gets its own message and a false second argument.
                        myProfileUIState.errorMsgBody.contains("204") -> {
                            onAPIFailed("No data for Your Profile", false)
                        }
                        else -> {
                            // Any other failure shows the error description and code, e.g.
                            // "Profile Info(Not Found-404)".
                            onAPIFailed("Profile Info(${myProfileUIState.errorCodeDescription}-${myProfileUIState.errorCode})")
                        }
                    }
                }
                is Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    // Expects the success result to hold at least one employee, and only the first
                    // one is shown.
                    EmployeeProfileNonEditable(myProfileUIState.result[0], navController)

                }
                else -> {}
            }
        }

    }

}

@Composable
private fun EmployeeProfileNonEditable(
    empInfo: EmployeeInfoItem,
    navController: NavController
) {

    // Controls whether the full-screen photo viewer is on screen; it is remembered here so it
    // survives recomposition of the profile.
    val isViewProfilePicInFullScreen = remember {
        mutableStateOf(false)
    }

    // Profile Data Section
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        contentAlignment = Alignment.TopStart
    ) {


        // The card starts 30dp below the top of the Box, while the 70dp photo is pinned to the
        // top, so the photo overlaps the card's top edge by 40dp.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),

            ) {

            // The top padding adds up to 10dp plus 40dp, which is 50dp. Text therefore starts 80dp
            // below the Box top (30 + 50), just below the photo's 70dp bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .padding(top = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "${empInfo.firstname} ${empInfo.middlename} ${empInfo.lastname}",
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = "Employee ID: ${empInfo.empcode}",
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    text = "Mobile Number: ${empInfo.mobile}",
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    text = "Email Id: ${empInfo.email}",
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // Holds the comma-joined designation text built by the effect below, and it starts
            // empty so the "No Designation" branch applies until the effect fills it.
            val designation = remember {
                mutableStateOf("")
            }

            // Runs once and appends every subtype name of every designation type with a trailing
            // ", ". For example, "Teacher" and "Coordinator" give "Teacher, Coordinator, ". A null
            // designation list leaves the text empty.
            LaunchedEffect(key1 = true, block = {

                designation.value = ""
                empInfo.designation?.forEach { type ->
                    type.subtypes.forEach { subTypes ->
                        designation.value += "${subTypes.subtypename}, "
                    }
                }

            })

            // dropLast(2) removes the final ", " separator, so the example becomes "My Designation
            // - Teacher, Coordinator".
            Text(
                text = if (designation.value.isNotEmpty()) "My Designation - ${
                    designation.value.dropLast(2)
                }" else "No Designation",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(mainColor)
                    .padding(5.dp),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }

        // The clickable circular card holds the photo, and tapping it opens the full-screen
        // viewer.
        Card(
            enabled = true,
            onClick = remember(isViewProfilePicInFullScreen) {
                {
                    isViewProfilePicInFullScreen.value = true
                }
            },
            modifier = Modifier
                .size(70.dp)
                .align(Alignment.TopCenter),
            shape = CircleShape,
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            ),
            border = BorderStroke(1.dp, Color.White)
        ) {

            // Loads the profile image URL with Coil and crops it to fill the 70dp circle.
            AsyncImage(
                model = empInfo.empprofileimage,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

        }

        // Drawn inside the Box only while the flag is true, and dismissing the viewer clears the
        // flag, which removes the viewer again.
        if (isViewProfilePicInFullScreen.value)
            // Wraps the single profile image in a one-item Attachment list so the gallery viewer
            // can display it at index 0.
            GalleryDetailAttachmentViewer(
                index = 0,
                list = listOf(
                    Attachment(
                        0,
                        name = empInfo.firstname.toString(),
                        0,
                        "",
                        path = empInfo.empprofileimage.toString(),
                        type = "profile"
                    )
                ),
                isSingleImage = true,
                onDismiss = remember(isViewProfilePicInFullScreen) {
                    {
                        isViewProfilePicInFullScreen.value = false
                    }
                }
            )

    }

    // This and the two cards below are emitted into the caller's scrolling Column, so they appear
    // under the header Box.
    Spacer(modifier = Modifier.height(10.dp))

    AssignedSubjectList(empInfo, navController)

    EmployeeAddressCard(empInfo, navController)

}


/**
 * Lists every subject in every class subtype of the employee, each row showing the subject name
 * and its "type-subtype" label, or a placeholder when none are counted.
 */
@Composable
fun AssignedSubjectList(empInfo: EmployeeInfoItem, navController: NavController) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
        border = BorderStroke(
            width = 0.1.dp, color = Color.LightGray
        )

    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {

            StudentProfileHeaderCommon(
                label = "Assigned Subject",
                icon = Icons.Default.Menu
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Remembered across recompositions, but it is only cleared and never read by the
            // rendering below.
            val subjectList = remember {
                mutableStateOf<MutableList<SubjectInfo>>(mutableListOf())
            }

            LaunchedEffect(key1 = true, block = {
                subjectList.value.clear()
                empInfo.classmap?.forEach { mainType ->
                    mainType.subtypes.forEach { subtypes ->
                        subtypes.subjectlist?.forEach { subjectInfo ->

                        }
                    }
                }
            })

            Text(
                text = "Subject List", color = Color.Gray, fontSize = 10.sp
            )

            // Counts the subject rows that have been composed, and the "No Subject Assigned" check
            // reads it.
            val subKount = remember {
                mutableStateOf(0)
            }

            // Walks class type, then subtype, then subject list, and emits one row per subject.
            // Null class maps or null subject lists add no rows.
            empInfo.classmap?.forEach { mainType ->
                mainType.subtypes.forEach { subtypes ->
                    subtypes.subjectlist?.forEach { subjectInfo ->

                        LaunchedEffect(key1 = true, block = {
                            subKount.value += 1
                        })

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(text = subjectInfo.subjectname)

                            Text(
                                text = "${mainType.typename}-${subtypes.subtypename}", color = Color.Gray
                            )
                        }

                    }
                }
            }

            // The count starts at 0, and each row's effect adds 1 after that row first composes.
            // For example, three subjects bring the count to 3 once their effects run, which hides
            // this placeholder on the next recomposition.
            if (subKount.value < 1) {
                Text(
                    text = "No Subject Assigned",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(5.dp),
                    style = MaterialTheme.typography.titleSmall,
                )
            }

        }

        // A 2dp stripe in the theme's main color marks the bottom of the card.
        Spacer(
            modifier = Modifier
                .height(2.dp)
                .fillMaxWidth()
                .background(mainColor)
        )

    }

}

/* Address */

@Composable
fun EmployeeAddressCard(employee: EmployeeInfoItem, navController: NavController) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
        border = BorderStroke(
            width = 0.1.dp, color = Color.LightGray
        )

    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {

            // Only the first address entry is shown. A null or empty list gives null here, and the
            // card then shows just its header.
            val addressDetails = employee.addressdetails?.firstOrNull()

            StudentProfileHeaderCommon(
                label = "Address",
                icon = Icons.Default.LocationOn
            )


            // The spacer and detail rows are emitted only when an address exists, so an employee
            // without one gets no empty rows.
            addressDetails?.let {
                Spacer(modifier = Modifier.height(10.dp))
                PersonalDetailsRow("Address", it.address)
                PersonalDetailsRow("Landmark", it.landmark)
                PersonalDetailsRow("Pin code", it.pincode)
                PersonalDetailsRow("City", it.city)
                PersonalDetailsRow("State", it.state)
                PersonalDetailsRow("Country", it.country)
            }

        }

        // This is the same 2dp main-color bottom stripe used on the subject card.
        Spacer(
            modifier = Modifier
                .height(2.dp)
                .fillMaxWidth()
                .background(mainColor)
        )

    }

}
