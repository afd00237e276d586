/*
 * Holds ready-made composable lambdas, each written to run as an item of a lazy list: a fee card,
 * a class-wise fee list, a pie chart and a bar chart, with spacers between them. Each item's
 * content is fixed: the card gets a literal amount and date, and both the class list and the bar
 * chart draw from getSampleClassData.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsTransListAdminCAViewScreenKt {
  @JvmField
  val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.padding(35.dp))
  }

  @JvmField
  val feeAsOnCardItem:  @Composable LazyItemScope.() -> Unit = {
  feeAsOnCard(18570,"08:Jul:2022")
  }

  @JvmField
  val feeAsOnCardGap:  @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier
  .height(10.dp)
  .fillMaxWidth())
  }

  /**
   * The nested LazyColumn needs the fixed 200.dp height, because inside a vertical lazy list it
   * would otherwise get unbounded height, which Compose rejects.
   */
  @JvmField
  val classWiseFeeInfoItem:  @Composable LazyItemScope.() -> Unit = {
  LazyColumn(modifier = Modifier.height(200.dp)){
  items(getSampleClassData()) { classwiseRecvblFrmUIState ->
  classWiseFeeInfo(
  classData = classwiseRecvblFrmUIState
  )
  }
  }
  }

  @JvmField
  val classWiseFeeInfoGap:  @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier
  .height(10.dp)
  .fillMaxWidth())
  }

  @JvmField
  val pieChartSectionItem:  @Composable LazyItemScope.() -> Unit = {
  PieChartSection()
  }

  @JvmField
  val pieChartSectionGap:  @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier
  .height(10.dp)
  .fillMaxWidth())
  }

  @JvmField
  val barChartSectionItem:  @Composable LazyItemScope.() -> Unit = {
  BarChartSection(getSampleClassData())
  }
}
