/*
 * Defines a fixed set of four fee menu entries, each pairing a string resource ID for its label
 * with a filled Material icon.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

import com.belnolia.smsapp.R

/**
 * Being sealed, a when over FeeMenu can be exhaustive; title is a resource ID, so resolve it
 * before display.
 */
sealed class FeeMenu(val title:Int, val icon: ImageVector)  {
	object Info : FeeMenu(R.string.fee_info,Icons.Filled.Info)
	object Pay : FeeMenu(R.string.fee_pay,Icons.Filled.PlayArrow)
	object GetPDF : FeeMenu(R.string.fee_pdf,Icons.Filled.AccountBox)
	object RaiseConcern : FeeMenu(R.string.fee_concern,Icons.Filled.Call)
}
