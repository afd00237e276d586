/*
 * Wraps the fee header composable as an object that a lazy list can call with its item scope.
 * Invoking it passes the stored names, the preview's last paid amount and running balance, the
 * navigation controller and both ledger numbers to feeInfoTopNameHolder.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.ui.main.adminhome.fee.common.feeInfoTopNameHolder

class FeeInfoTopNameItem(
    private val studentName: String,
    private val className: String,
    private val sectionName: String,
    private val feeInfo: FeePreview,
    private val navController: NavController,
    private val schoolAdmno: String,
    private val offlinefeeledgerno: String
) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        // The trailing read-only flag is left at its default
        feeInfoTopNameHolder(
            studentName,
            className,
            sectionName,
            feeInfo.lastamountpaid,
            feeInfo.totalbalanceamounttillnow,
            navController,
            schoolAdmno,
            offlinefeeledgerno
        )
    }
}
