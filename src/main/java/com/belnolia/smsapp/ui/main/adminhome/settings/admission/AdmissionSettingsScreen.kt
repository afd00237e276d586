/*
 * Renders the admin admission settings screen from the view model's Resource-wrapped
 * AdmissionConfig flow. A failure shows an API error message, loading shows a full-screen progress
 * bar, and success shows a scrollable column. The column stacks a top card showing the stored
 * session, followed by four cards that each receive the same config. The view model supplies both
 * the settings flow and the stored user info that the top card reads, so the top card updates
 * independently of the config state.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.admission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.admission.AdmissionConfig
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun AdmissionSettingsScreen(
    viewModel: AdmissionSettingsViewModel,
    navController: NavController
) {
    val data by viewModel.admissionSettings.collectAsState()

    AppTheme {

        // Any Resource state other than the three handled here renders nothing.
        when (data) {
            is Resource.Failure -> (data as Resource.Failure).apply {
                // A failure whose error body contains "204" is reported as missing data with false
                // as the second argument; every other failure shows the description and code, for
                // example "Admission settings (Not Found-404)".
                if (errorMsgBody.contains("204")) {
                    onAPIFailed(
                        "No data for admission settings ", false
                    )
                } else {
                    onAPIFailed("Admission settings (${(data as Resource.Failure).errorCodeDescription}-${(data as Resource.Failure).errorCode})")
                }
            }
            Resource.Loading -> {
                FullScreenProgressbar()
            }
            is Resource.Success -> {
                // The explicit cast is needed because data is a delegated property, which Kotlin
                // cannot smart cast.
                val admissionInfoDTO = (data as Resource.Success<AdmissionConfig>).result
                ConstaraintLayoutMainInfo(admissionInfoDTO,viewModel)
            }
            else -> {}
        }
    }
}

@Composable
fun ConstaraintLayoutMainInfo(
    admissionInfoDTO: AdmissionConfig,viewModel: AdmissionSettingsViewModel
) {

    val dimens = MaterialTheme.spacing

    // Vertical scrolling lets the stacked cards extend past the screen height.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top card collects its own session state from the view model, separately from the
        // config passed to the cards below.
        TopCardSettingsScreen(viewModel);
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The empty lambdas mean this card's callbacks have no effect on this screen; the
            // cards below follow the same pattern.
            AdmissionWindowCard(admissionInfoDTO,
                { },
                { })
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ApprovalWindowCard(admissionInfoDTO,
                { }
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AdmissionNoConfigurationCard(
                admissionInfoDTO,
                { })
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AdmissionNotificationCard(
                admissionInfoDTO,
                { })
        }
    }

}

@Composable
fun TopCardSettingsScreen(viewModel: AdmissionSettingsViewModel,
                          modifier: Modifier = Modifier) {
    val dimen = MaterialTheme.spacing
    // The session is read from the view model's loaded session data (empty until it loads) and
    // passed down so TopCardConstraints can lay it out.
    val session = when (val data = viewModel.userInfoFromDataStore.collectAsState().value) { is Resource.Success -> data.result.session; else -> "" }
    Card(modifier = Modifier.fillMaxWidth()) {
        // The fixed near-white background is set on the layout inside the card rather than on the
        // card itself.
        ConstraintLayout(modifier = Modifier.background(Color(0xFFFEFEFE))) {
            TopCardConstraints(dimen,session)
        }
    }
}
