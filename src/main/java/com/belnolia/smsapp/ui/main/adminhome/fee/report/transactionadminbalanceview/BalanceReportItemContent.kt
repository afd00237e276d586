/*
 * Wraps one balance report row as lazy-list item content. The holder keeps the view model, the
 * report item and the navigation controller, and its Content extension draws the row followed by a
 * fixed gap.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.feebareport.FeeBAReportItem
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel

/**
 * Lazy item content for the student balance report list in BalanceReportScreen.
 */
internal class BalanceReportItemContent(
    private val viewModel: FeeReportViewModel,
    private val item: FeeBAReportItem,
    private val navController: NavController
) {

    @Composable
    fun LazyItemScope.Content() {
        BalanceReportItemNew(viewModel, item, navController)
        // A 5 dp gap separates each row from the next one in the list.
        Spacer(Modifier.height(5.dp))
    }
}
