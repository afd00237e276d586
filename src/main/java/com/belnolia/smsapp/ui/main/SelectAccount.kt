/*
 * Reads a userId from the current back stack entry, asks the AuthViewModel for that user's school
 * metadata, and shows one card per branch it returns. Tapping a card starts a session request for
 * that branch. The screen watches two view-model flows: userMetaDataV4 drives the list and
 * tenantToken carries the session result. A full-screen progress bar covers the list while either
 * flow is Loading. Failures of either request go to onAPIFailed, and a metadata failure replaces
 * the list.
 */
package com.belnolia.smsapp.ui.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.Branchdetail
import com.belnolia.smsapp.data.models.auth.Schoolinfo
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Lists the branches of the user in the route's userId. Picking one sets up its session, which
 * opens the home of the stored role. The view model is this entry's own, so the metadata load here
 * does not reach the login screens' state.
 */
@Composable
fun SelectAccountDestination(navController: NavController) {
    // The argument is read once and kept across recompositions; a missing argument falls back to
    // "", which is still passed to getUserMetaDataV4.
    val userId = remember {
        navController.currentBackStackEntry?.arguments?.getString("userId") ?: ""
    }
    val viewModel: AuthViewModel = hiltViewModel()

    // Keyed on userId, so the metadata request runs when the screen enters composition and again
    // only if userId changes, not on every recomposition.
    LaunchedEffect(key1 = userId) {
        viewModel.getUserMetaDataV4(userId)
    }

    AppTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = "Select Account",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 25.dp),
                    color = mainColor,
                    style = MaterialTheme.typography.titleLarge
                )

                // A failed session setup leaves the list in place, so another pick can be tried.
                val token = viewModel.tenantToken.collectAsState().value
                if (token is Resource.Failure) {
                    onAPIFailed(token.errorMsgBody, true)
                }

                // Only Success draws the list. Loading and any other state fall to the empty
                // branch, and the overlay below shows progress instead.
                when (val result = viewModel.userMetaDataV4.collectAsState().value) {
                    is Resource.Success -> {
                        val metaData: Schoolinfo = result.result
                        LazyColumn {
                            // One BranchItem per entry of branchdetails, in list order; an empty
                            // list leaves only the heading on screen.
                            items(metaData.branchdetails) { branch ->
                                BranchItem(branch = branch) {
                                    // Like a single-branch login: the first session and the first
                                    // shift of the picked branch are used; a branch with none of
                                    // either does nothing.
                                    if (branch.sessiondetails.isNotEmpty() && branch.shiftdetails.isNotEmpty()) viewModel.CreateSessionV3(
                                        branch.webappid,
                                        branch.sessiondetails[0].webappid,
                                        branch.shiftdetails[0].webappid,
                                        branch.name,
                                        metaData.loginusername,
                                        branch.shiftdetails[0].shifttypename,
                                        branch.sessiondetails[0].sessionname,
                                        userId,
                                        userId
                                    )
                                }
                            }
                        }
                    }

                    is Resource.Failure -> onAPIFailed("Please Re-Launch App", true)

                    else -> {}
                }
            }

            // This sits after the Column in the same Box, so it is drawn over the list. It
            // collects both flows here again and shows while either request is in flight, for
            // example during the session request started by a tap.
            if (viewModel.userMetaDataV4.collectAsState().value is Resource.Loading ||
                viewModel.tenantToken.collectAsState().value is Resource.Loading
            ) {
                FullScreenProgressbar()
            }
        }
    }
}

/**
 * A bordered white card with the branch name in bold and, when studentname is non-null, the
 * student name under it; a tap anywhere on the card runs onClick.
 */
@Composable
private fun BranchItem(branch: Branchdetail, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(0.5.dp, Color.Gray)
    ) {
        Column(modifier = Modifier.padding(15.dp)) {
            Text(
                text = branch.name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // The spacer is inside let, so a branch without a student name leaves no empty gap
            // under its name.
            branch.studentname?.let {
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = it, color = Color(0xFF6F717D), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
