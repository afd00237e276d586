/*
 * Defines a closed set of admin actions on a fee entry, each pairing a title with a Material icon.
 * Because the type is sealed, a when over it can cover every action without an else branch.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

import com.belnolia.smsapp.R

/**
 * title holds a string resource id, not the text itself, so it must be resolved through resources
 * before it is shown.
 */
sealed class FeeInfoAdminMenu(val title:Int,val icon: ImageVector){
    object FeeInfo: FeeInfoAdminMenu(R.string.fee_info, Icons.Filled.Share)
    object FeeTransactionStatus: FeeInfoAdminMenu(R.string.fee_transaction_status, Icons.Filled.Info)
    object FeeTransactionStatusUpdate: FeeInfoAdminMenu(R.string.fee_transaction_status_update, Icons.Filled.PlayArrow)
    object Revert: FeeInfoAdminMenu(R.string.fee_revert_transaction, Icons.Filled.Clear)
    /**
     * Shares the Info icon with FeeTransactionStatus, so the icon alone cannot tell actions apart.
     */
    object PDFReceipt: FeeInfoAdminMenu(R.string.fee_receipt_pdf, Icons.Filled.Info)
    object Delete: FeeInfoAdminMenu(R.string.fee_delete_cat_map, Icons.Filled.Clear)
    object Pay: FeeInfoAdminMenu(R.string.fee_pay, Icons.Filled.PlayArrow)
    object RaiseConcern: FeeInfoAdminMenu(R.string.fee_concern, Icons.Filled.Call)
}
