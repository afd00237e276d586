/*
 * Holds the State objects for a student's fee header and renders the shared top name holder as one
 * lazy-list item. Each State's value is read inside the composable, so a change to any of them
 * makes the header recompose with fresh values. Navigation is passed on unchanged, and the holder
 * is always called with a final true flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.main.adminhome.fee.common.feeInfoTopNameHolder

class FeeInfoHeaderItem(
    private val studentName: State<String>,
    private val className: State<String>,
    private val sectionName: State<String>,
    private val othrLastPaidAmount: State<Double>,
    private val othrBalAmount: State<Double>,
    private val navController: NavController,
    private val schoolAdmno: State<String>,
    private val offlineFeeAccountNo: State<String>
) {
    @Composable
    fun LazyItemScope.Content() {
        feeInfoTopNameHolder(
            studentName.value,
            className.value,
            sectionName.value,
            othrLastPaidAmount.value,
            othrBalAmount.value,
            navController,
            schoolAdmno.value,
            offlineFeeAccountNo.value,
            true
        )
    }
}
