/*
 * Shows a fee receipt search: a search box supplies an integer, and each non-null value asks
 * FeeViewModel to fetch matching receipts. The screen collects the view model's receiptSearchData
 * state and shows a progress bar, a list of matches, or a failure message. Tapping a row writes
 * that receipt's id and two payment flags into the view model, then navigates to the paid-details
 * route.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.receiptsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feereceiptsearch.ReceiptSearchItem
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun FeeReceiptSearchScreen(
    viewModel: FeeViewModel,
    navController: NavController
) {
    AppTheme {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Starts as null, before anything is entered; remember keeps the value across
            // recompositions.
            var searchText by remember { mutableStateOf<Int?>(null) }


            // The callback stores the new value but fetches only when it is non-null, so clearing
            // the box leaves the previous result on screen.
            ReceiptSearchBoxCard(searchText) {
                searchText = it
                if (searchText != null) {
                    // A delegated local var is not smart-cast, hence the !! after the null check.
                    viewModel.getReceiptSearchData(searchText!!)
                }
            }

            // Every new Resource emitted by the view model recomposes the part below the search
            // box.
            val receiptSearchData by viewModel.receiptSearchData.collectAsState()
            when (receiptSearchData) {
                is Resource.Loading -> {
                    // The progress bar appears under the search box, which stays visible while
                    // loading.
                    FullScreenProgressbar()
                }

                is Resource.Success -> {
                    ((receiptSearchData as Resource.Success<List<ReceiptSearchItem>>).result).also { receiptSearchData ->


                        LazyColumn(
                            Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // One row per returned item; an empty list renders nothing.
                            items(receiptSearchData) { item ->

                                // Remember the selected receipt before opening its details screen
                                ReceiptSearchListItem(item) {
                                    // The three values are written before navigate is called, so
                                    // they are already set when the destination is composed.
                                    viewModel.toBeGetFeetransactioId.value = item.receiptId
                                    viewModel.toBeGetisOtherFee.value = item.isotherpayments
                                    viewModel.toBeGetisBalancePay.value = item.isbalancepayments
                                    navController.navigate(AdminAppScreen.StudentFeeProfile.FeePaidDetailsInfo.route)
                                }
                            }
                        }
                    }
                }


                is Resource.Failure -> {
                    (receiptSearchData as Resource.Failure).also {
                        // A 204 response means the search found nothing
                        if (it.errorMsgBody.contains("204")) {
                            // Matching is by substring, so any error body that contains 204 is
                            // shown as a non-error notice.
                            onAPIFailed("No Data Available", isError = false)
                        } else {
                            // Any other failure shows the raw error body as an error.
                            onAPIFailed(it.errorMsgBody)
                        }
                    }
                }

                else -> {}
            }


        }
    }
}
