/*
 * Draws one row of a lazy list. The index picks a Transactionlist, which goes to
 * PaymentDetailsViewItem together with the shared NavController.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.belnolia.smsapp.data.models.feetransinfo.Transactionlist

class PaymentDetailsItem(
    private val items: List<Transactionlist>,
    private val navController: NavController
) {

    /**
     * An index outside the items list throws IndexOutOfBoundsException before anything is
     * composed.
     */
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) = with(items[index]) {
        PaymentDetailsViewItem(
            this,
            navController
        )
    }
}
