/*
 * Draws the school information screen by collecting the view model's school info state and picking
 * content for each Resource state: a progress bar while loading, a card on success and an error
 * message on failure. The starting null value falls to the else branch and draws nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.schoolinfo.SchoolDetails
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun SchoolInfoScreen(viewModel: SchoolinfoViewModel, navController: NavController) {
    val ctx = LocalContext.current
    val schoolInformation = viewModel.schoolInfo.collectAsState()

    val darkTheme = remember { mutableStateOf(true) }
    AppTheme {
        when(val result = schoolInformation.value) {
            is Resource.Failure -> {
                // A failure whose message body contains "204" is reported as no data rather than
                // as an error.
                if (result.errorMsgBody.contains("204")) {
                    onAPIFailed("No data for school info ", false)
                } else {
                    // For description Not Found and code 404 this shows "School Info (Not
                    // Found-404)".
                    onAPIFailed("School Info (" + result.errorCodeDescription + "-" + result.errorCode + ")")
                }
            }
            Resource.Loading -> FullScreenProgressbar()
            is Resource.Success  -> schoolInfoCard(result.result  )
            else -> { }
        }
    }

}

@Composable
fun DisplayInfo(info: SchoolDetails) {
    Text(text = "${info.schooldetails.name}!")
}

@Composable
fun Greeting(name: String) {
    Text(text = "$name!")
}
