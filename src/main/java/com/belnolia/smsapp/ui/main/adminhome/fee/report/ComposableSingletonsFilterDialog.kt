/*
 * Defines white icon-and-label contents for RowScope slots, such as a button's content, each kept
 * as an object-level value so one instance is shared. One design pairs a 24dp filter icon with a
 * View Details label. The other pairs a download icon with a Download PDF label. The empty
 * contentDescription leaves the visible text to name the action.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R

/**
 * Row-scoped content lambdas, each held as a single shared instance. Lambdas 1, 2 and 4 are
 * identical, as are downloadPdfButtonContent and lambda 5.
 */
internal object ComposableSingletonsFilterDialog {
  /**
   * The Icon here is material3, while the Text is the imported material one, not material3.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_filter_blue_30), contentDescription="",
        modifier = Modifier.size(24.dp), tint = Color.White)
    Text("View Details", color = Color.White)
  }


  val `lambda-2`: @Composable RowScope.() -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_filter_blue_30), contentDescription="",
        modifier = Modifier.size(24.dp), tint = Color.White)
    Text("View Details", color = Color.White)
  }


  /**
   * This icon sets no size modifier, and its Text is material3, named in full because the imported
   * Text is the material one.
   */
  val downloadPdfButtonContent: @Composable RowScope.() -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_download), contentDescription="",
        tint= Color.White)
    androidx.compose.material3.Text("Download PDF", color = Color.White)
  }


  val `lambda-4`: @Composable RowScope.() -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_filter_blue_30), contentDescription="",
        modifier = Modifier.size(24.dp), tint = Color.White)
    Text("View Details", color = Color.White)
  }


  val `lambda-5`: @Composable RowScope.() -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_download), contentDescription="",
        tint= Color.White)
    androidx.compose.material3.Text("Download PDF", color = Color.White)
  }
}
