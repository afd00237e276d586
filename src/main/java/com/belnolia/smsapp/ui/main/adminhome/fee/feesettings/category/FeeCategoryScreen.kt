/*
 * Shows the fee category screen by watching the view model's category list state and rendering a
 * failure view, a full-screen progress bar, or a scrolling list of category cards. The list opens
 * with a header card, which reads a session value from the user info the view model holds.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feestructure.Feecategory
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun feeCategoryScreen(viewModel: FeeCategoryViewModel, navController: NavController) {
    // collectAsState subscribes to the flow, so each new state recomposes this screen.
    val categoryListResource = viewModel.feeCategoryList.collectAsState().value
    // A null state draws nothing.
    categoryListResource?.let {
        // Resource subtypes other than these three reach the else branch and draw nothing.
        when(it) {
            is Resource.Failure -> onAPIFailed(
                callingfrom = "category"
            )
            Resource.Loading -> FullScreenProgressbar()
            is Resource.Success -> CategoryList(
                categoryArray = it.result,
                viewModel = viewModel,
            )
            else -> {}
        }
    }
}

@Composable
fun CategoryList(categoryArray: ArrayList<Feecategory>, viewModel: FeeCategoryViewModel) {
    LazyColumn() {
        // The header is the list's first item, so it scrolls away with the cards.
        item { TopCardFeeHeader(viewModel = viewModel) }
        // Each category gets one card, in the array's order.
        items(categoryArray) { category ->
            CategoryCard(categoryArray = category) {
            }
        }
    }
}

@Composable
fun TopCardFeeHeader(viewModel: FeeCategoryViewModel) {
    val spacing = MaterialTheme.spacing
    // Until user info resolves to Success, the session stays an empty string.
    val session = when (val data = viewModel.userInfoFromDataStore.collectAsState().value) { is Resource.Success -> data.result.session; else -> "" }
    Card(
        modifier = Modifier.fillMaxWidth(),
    ) {
        ConstraintLayout(modifier = Modifier.background( Color(0xFFFEFEFE))) {
            // This reference lets the Box pin its top and start edges to the parent.
            val date = createRef()
            Box(
                modifier = Modifier.constrainAs(date) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            ) {
            }
        }
    }
}
