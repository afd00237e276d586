/*
 * Shows the SMS template screen from the view model's templateInfo state. A failure reports an
 * error, loading shows a full-screen progress bar, and success builds the template list. The list
 * has a header card on top, followed by one SMSTemplateListItem row per template.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.smstemplate.SMSTemplateItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun SMSTemplate(viewModel: SMSTemplateViewModel, navController : NavController) {
    val context = LocalContext.current

    // collectAsState recomposes this function on each new templateInfo value, so the when below
    // re-runs for every state change.
    val templateInfo by viewModel.templateInfo.collectAsState()
    AppTheme {
        when (templateInfo) {
            is Resource.Failure -> {
                // A property delegated with by cannot be smart cast, so the state is cast
                // explicitly here and in the success branch.
                val templateInfoResponse = templateInfo as Resource.Failure
                // An error body containing "204" is treated as an empty template list and reported
                // with false as the second argument. Any other failure shows the error description
                // and code, such as "Template List (Not Found-404)".
                if (templateInfoResponse.errorMsgBody.contains("204")){
                    onAPIFailed("No data for Template List", false)
                }else{
                    onAPIFailed("Template List (${templateInfoResponse.errorCodeDescription}-${templateInfoResponse.errorCode})")
                }
            }
            Resource.Loading -> {
                FullScreenProgressbar()
            }
            is Resource.Success -> {
                val sendSuccessResponse =
                    templateInfo as Resource.Success
                // Only the success result list is passed down. The view model is passed along with
                // it, and the rows here do not call it.
                TemplateList(
                    templateItemArray = sendSuccessResponse.result,
                    viewModel = viewModel,
                    navController = navController
                )

            }
            else -> {}
        }
    }
}

@Composable
fun TemplateList(
    templateItemArray: ArrayList<SMSTemplateItem>,
    viewModel: SMSTemplateViewModel,
    navController : NavController
) {

    // The header card is always the first item, and the templates follow in array order. An empty
    // array renders only the header.
    LazyColumn(content = {
        item {
             TopCardSMSTemplate()
        }

        items(templateItemArray) { item ->
            SMSTemplateListItem(
                templateItem = item,
                onHeaderSelected = { },
                onMenuSelected = { menu ->
                    when (menu) {
                        SMSTemplateMenu.Activate -> {
                        }

                        SMSTemplateMenu.DeActivate -> {
                        }

                        SMSTemplateMenu.Manage -> {
                        }

                        else -> {

                        }
                    }
                },
                isOpened = false,
                onToggleItem = {}
            )
        }
    }
    )
}

/***
 * Card which shows the SMS Template header [Top View]
 */
@Composable
fun TopCardSMSTemplate() {
    val spacing = MaterialTheme.spacing
    Card(modifier = Modifier.fillMaxWidth()) {
        // This function supplies only the card background. The header content is laid out by
        // TopCardConstraintContent, which receives this ConstraintLayout scope and the theme
        // spacing.
        ConstraintLayout(
            modifier = Modifier
                .background(color = Color(0xffFEFEFE))
        ) {
            TopCardConstraintContent(
                this,
                spacing,
                "2023-24",
            )
        }
    }
}
