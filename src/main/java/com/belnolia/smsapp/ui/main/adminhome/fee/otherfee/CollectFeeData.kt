/*
 * Holds a fee total and discount, both defaulting to 0.0, with the list of other items.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

import com.belnolia.smsapp.data.models.feepreview.OtherItemsInfo

data class CollectFeeData(
    val totalAmount: Double = 0.0,
    val discount: Double = 0.0,
    val othrItemlist: List<OtherItemsInfo>
)
