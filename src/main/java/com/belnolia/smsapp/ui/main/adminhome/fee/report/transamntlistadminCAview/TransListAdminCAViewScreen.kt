/*
 * Shows an admin fee-collection report. On entry it asks FeeReportViewModel for today's
 * transaction list, then collects that list and a PDF byte result as Compose state. It renders a
 * spinner, an error notice, or a lazy list of a summary plus one row per class. The header
 * composable transListAdminCAViewConstraints shares showtab, showAdvFiltertab and tabType with the
 * screen, and flipping showAdvFiltertab brings in one of two effects that apply a total or a today
 * filter through the view model. Further down sit card composables for payment splits, a pie chart
 * fed from getPieChartDataCommon, and a bar chart built from a SampleClassData list.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.velleto.composecharts.barchart.BarChart
import com.velleto.composecharts.barchart.BarChartEntity
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.GeneratePDFFromByte
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.piechart.PieChart
import com.belnolia.smsapp.ui.common.piechart.PiechartData
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FiltersData
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.formatAmount

/**
 * The single viewModel instance is passed to the header and to both filter effects, so the list
 * and PDF results shown below reflect whatever call ran last through it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransListAdminCAView( viewModel: FeeReportViewModel,navController: NavController) {

  // The constant key runs this load once when the screen enters composition, not on recomposition.
  // All filters are blank or false, with todaysonly 1.
  LaunchedEffect(key1 = "oninitload", block = {

    viewModel.getFeeTransactionList(
      studentAdmissionNo = "",
      forstudent = false,
      classid = "",
      sectionid = "",
      monthid = "",
      todaysonly = 1, filterDate = ""
    )
  })


  AppTheme {
    // collectAsState recomposes this body on every emission from the view model; the ?.let below
    // renders nothing while the value is null.
    val transactionInfo =
      viewModel.feeTransactionList.collectAsState()
    val pdfInfoList =
            viewModel.reportTransactionPDFByteInfo.collectAsState()

    // Decides which of the two filter effects at the bottom is in composition; it starts false, so
    // the today effect is the one present at first.
    val showAdvFiltertab = remember {
      mutableStateOf(false)
    }
    // Handed to the header composable only; nothing else in this screen reads it.
    val showtab = remember {
      mutableStateOf(false)
    }
    // Initial filter selection passed to the header and to the toggle effects. Only the class name
    // holds a readable label; the rest are blank strings of different lengths.
    val tabType = remember {
      mutableStateOf(
        (FiltersData(
          selectedMonthId = " ",
          selectedMonthName = " ",
        selectedClassId = "     ",
        selectedClassName = "Today's Collection",
        selectedSectionId = "      ",
        selectedSectionName = " ",
        selectedDate = "",
        )
      ))
    }

        // Children are laid out in order: the header, the transaction list state, the PDF state,
        // and then the two conditional filter effects, which draw nothing.
        Column(modifier = Modifier.fillMaxSize())
        {
          ConstraintLayout(modifier = Modifier.fillMaxWidth()) {

            transListAdminCAViewConstraints(
              showtab, viewModel, tabType, showAdvFiltertab
            )
          }

                        Column(
                            modifier = Modifier.padding(top = 5.dp)
                        ) {
                            transactionInfo.value?.let {
                                when (it) {
                                    is Resource.Failure -> {
                                        // A failure whose message body contains "204" counts as an
                                        // empty result, so a plain "no data" notice is shown
                                        // (second argument false) instead of an error code.
                                        if (it.errorMsgBody.contains("204")) {
                                            onAPIFailed("No data for fee report", false)
                                        } else {
                                            // For any other failure the label carries description
                                            // and code, e.g. description "Timeout" and code 408
                                            // give "Fee Report(Timeout-408)".
                                            onAPIFailed(callingfrom = "Fee Report(" + it.errorCodeDescription + "-" + it.errorCode + ")")

                                        }
                                    }
                                    Resource.Loading -> {
                                        FullScreenProgressbar()
                                    }
                                    is Resource.Success -> {
                                        // On Success only the result object is rendered; the list
                                        // composable decides how the summary and per-class rows
                                        // appear.
                                        feeTransactionInfoadminList(
                                            transactionInfo = it.result,
                                            viewModel = viewModel,
                                            navController = navController
                                        )
                                    }
                                    else -> {}
                                }
                            }
          // PDF state is handled apart from the list state, so if both are Loading at once, two
          // progress bars are composed.
          pdfInfoList.value?.let {
            when (it) {
              is Resource.Failure -> {
                if (it.errorMsgBody.contains("204")) {
                  onAPIFailed("No data for PDF", false)
                } else {
                  onAPIFailed(callingfrom = "Fee Report(" + it.errorCodeDescription + "-" + it.errorCode + ")")
                }
              }
              Resource.Loading -> {
                FullScreenProgressbar()
              }
              is Resource.Success -> {
                // A Success with a null result writes no file but still reaches the reset below.
                if (it.result != null) {
                  // The file name keeps the tail of the current millisecond count after its first
                  // 8 digits; a 13-digit value 1234567890123 gives "Transaction_Report_90123.pdf".
                  GeneratePDFFromByte(
                    it.result,
                    "Transaction_Report_" + System.currentTimeMillis()
                      .toString().substring(8) + ".pdf"
                  )
                }
                // Called during composition right after the bytes are handed over, on every
                // Success whether or not bytes were present.
                viewModel.resetFeeTransactionListPDFByte()
              }
              else -> {}
            }
          }

          // The if removes this effect from composition when the toggle goes false, so each switch
          // back to true runs the total-collection filter again, once.
          if (showAdvFiltertab.value) {

            LaunchedEffect(key1 = "ontrue", block = {
              applyTotalCollectionFilter(tabType, viewModel)
            })

          }
          // The toggle starts false, so the today filter also runs on first composition, next to the
          // initial load above.
          if (!showAdvFiltertab.value) {

            // Likewise this effect leaves composition while the toggle is true and reruns once
            // each time it returns to false.
            LaunchedEffect(key1 = "onfalse", block = {
              applyTodayCollectionFilter(tabType, viewModel)
            })

          }

        }
        }
        }
            }



/**
 * Emits one summary item, then one row per entry of transactionInfo.classlist, then an empty
 * full-width Row with no children. An empty classlist leaves just the summary and that empty row.
 */
@ExperimentalMaterial3Api
@Composable
fun feeTransactionInfoadminList(
            transactionInfo: FeeTransactionInfo,
            viewModel: FeeReportViewModel, navController: NavController
        ) {


            LazyColumn() {
                item {

                    transactionInfoSummary(transactionInfo = transactionInfo)
                }



                items(transactionInfo.classlist) { classItem ->
                    classListItem(classItem)
                }

                item{
                    Row(modifier = Modifier.fillMaxWidth()) {}
                }

            }

    }


    
/**
 * Lays out one card: the overall total with its online and cash parts, the header text, and then
 * two equal columns for fee and other payments. Each amount is only formatted with formatAmount;
 * the code never checks that the online and cash parts add up to their total.
 */
@ExperimentalMaterial3Api
@Composable
fun SectionWisePayAmount(
    totalPayment: Double,
    totalOnlinePayment: Double,
    totalCashPayment:Double,
        feePayment: Double,
        feeOnlinePayment: Double,
        feeCashPayment:Double,
        otherPayment: Double,
        otherOnlinePayment: Double,
        otherCashPayment:Double,
        headerText:String
) {
  val spacing = MaterialTheme.spacing
  // One stroke width is used for the card border and both column borders, so the outlines match.
  val boderstrokeWidth=0.5.dp
  // The border comes after the padding, so it traces the card's own 15.dp rounded shape within the
  // padded area rather than the outer bounds.
  Card(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(
        start = spacing.medium,
        top = spacing.medium,
        end = spacing.medium
      ).border(boderstrokeWidth, Color.Gray, RoundedCornerShape(15.dp)),
    shape = RoundedCornerShape(15.dp),
    elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)

    ) {
    Column(modifier = Modifier.fillMaxWidth()
        .background(Color.White))
    {
      Spacer(modifier = Modifier.height(5.dp))
        Text(
                    text = "₹ " + totalPayment.formatAmount(),
                    modifier = Modifier.fillMaxWidth(),fontSize = 22.sp,textAlign = TextAlign.Center,

                    )
      Text(
        text = "Online - ₹ " + totalOnlinePayment.formatAmount(),
        modifier = Modifier.fillMaxWidth(),fontSize = 13.sp,
        fontWeight = FontWeight.Bold,textAlign = TextAlign.Center,

        )
      Text(
        text = "Cash - ₹ " + totalCashPayment.formatAmount(),
        modifier = Modifier.fillMaxWidth(),fontSize = 13.sp,
        fontWeight = FontWeight.Bold,textAlign = TextAlign.Center,

        )
      Text(
        text = headerText,
        modifier = Modifier.fillMaxWidth(),fontSize = 14.sp,
        fontWeight = FontWeight.Bold,textAlign = TextAlign.Center,

        )
      Row(modifier = Modifier.fillMaxWidth())
      {
        Spacer(modifier = Modifier.height(5.dp))
        // weight(1f) on both columns splits the row in half; rounding only bottomStart here and
        // bottomEnd on the other column makes the two inner borders meet the card's rounded bottom
        // corners.
        Column(
            modifier = Modifier
                .weight(1f)
                .border(
                    (boderstrokeWidth),
                    Color.Gray,
                    RoundedCornerShape(bottomStart = 15.dp)
                ),horizontalAlignment = Alignment.CenterHorizontally
        ) {

          Text(
            text = "(Fee Payments)",
            fontSize = 12.sp, )
          Text(
            text = "₹ " + feePayment.formatAmount(),
            style = MaterialTheme.typography.bodyMedium,
          )
          Text(
            text = "Online - ₹ " + feeOnlinePayment.formatAmount(),
            fontSize = 12.sp, )
          Text(
            text = "Cash - ₹ " + feeCashPayment.formatAmount(),
            fontSize = 12.sp, )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .border(
                    (boderstrokeWidth),
                    Color.Gray,
                    RoundedCornerShape(bottomEnd = 15.dp))

        ,horizontalAlignment = Alignment.CenterHorizontally
        ){


          Text(
            text = "(Other Payments)",
            fontSize = 12.sp, )
          Text(
            text = "₹ " + otherPayment.formatAmount(),
            style = MaterialTheme.typography.bodyMedium,
          )
          Text(
            text = "Online - ₹ " + otherOnlinePayment.formatAmount(),
            fontSize = 12.sp, )
          Text(
            text = "Cash - ₹ " + otherCashPayment.formatAmount(),
            fontSize = 12.sp, )
        }
        }

      }
  }
}

    /**
     * Returns twelve fixed entries named "Class - 1" to "Class - 12", with amounts rising from
     * 1450 to 6950 and colours repeating every four entries. BarChartSection depends on that name
     * pattern when it cuts labels with substring(7).
     */
    fun getSampleClassData(): List<SampleClassData> {
        val data = arrayListOf<SampleClassData>()
        data.add(
            SampleClassData(
                color = Color(0xFF2196F3),
                className = "Class - 1",
                amount = 1450,

                )
        )
        data.add(
            SampleClassData(
                color = Color(0xFF03A9F4),
                className = "Class - 2",
                amount = 1440,

                )
        )
        data.add(
            SampleClassData(
                color = Color.Gray,
                className = "Class - 3",
                amount = 2340,

                )
        )
        data.add(
            SampleClassData(
                color = Color.DarkGray,
                className = "Class - 4",
                amount = 2560,

                )
        )
        data.add(
            SampleClassData(
                color = Color(0xFF2196F3),
                className = "Class - 5",
                amount = 3650,

                )
        )
        data.add(
            SampleClassData(
                color = Color(0xFF03A9F4),
                className = "Class - 6",
                amount = 3680,

                )
        )
        data.add(
            SampleClassData(
                color = Color.Gray,
                className = "Class - 7",
                amount = 4660,

                )
        )
        data.add(
            SampleClassData(
                color = Color.DarkGray,
                className = "Class - 8",
                amount = 4780,

                )
        )
        data.add(
            SampleClassData(
                color = Color(0xFF2196F3),
                className = "Class - 9",
                amount = 5650,

                )
        )
        data.add(
            SampleClassData(
                color = Color(0xFF03A9F4),
                className = "Class - 10",
                amount = 5780,

                )
        )
        data.add(
            SampleClassData(
                color = Color.Gray,
                className = "Class - 11",
                amount = 6650,

                )
        )
        data.add(
            SampleClassData(
                color = Color.DarkGray,
                className = "Class - 12",
                amount = 6950,

                )
        )

        return data
    }

    /**
     * Two fixed slices, received 17480.00 and dues 2800.00, drawn by PieChartSection; nothing here
     * ties them to the fetched transactions.
     */
    fun getPieChartDataCommon(): MutableList<PiechartData> {
        return mutableListOf(
            PiechartData("Received (₹)", 17480.00),
            PiechartData("Dues (₹)", 2800.00)
        )
    }
    
@ExperimentalMaterial3Api
@Composable
fun feeHomeMainEntry() {
    val spacing = MaterialTheme.spacing
  ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            feeHomeMainEntryItems()
        }
    }
}

@ExperimentalMaterial3Api
@Composable
fun feeAsOnCard(totalFees: Int, date: String) {
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f),
        colors = CardDefaults.cardColors(
            containerColor = mainColor
        )
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            feeAsOnCardConstraints(spacing, totalFees)
        }
    }
}



@ExperimentalMaterial3Api
@Composable
fun classWiseFeeInfo(classData: SampleClassData) {
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .padding(top = 5.dp),
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {

            classWiseFeeInfoConstraints(classData)
        }
    }
}

@ExperimentalMaterial3Api
@Composable
fun PieChartSection() {
  val spacing = MaterialTheme.spacing
  Card(modifier = Modifier
      .fillMaxWidth(0.95f)
      .border(width = 1.dp,color = mainColor, shape = RoundedCornerShape(3))) {
    Column(modifier = Modifier.fillMaxWidth())
    {
      ConstraintLayout(modifier = Modifier.fillMaxWidth()) {

            pieChartSectionConstraints(spacing)
      }
      PieChart(
        getPieChartDataCommon(),
        Color(0xFF005B8F),
        Color(0xFFA72E2E)
      )
    }

  }
    }

@ExperimentalMaterial3Api
@Composable
fun BarChartSection(list: List<SampleClassData>) {
    // Builds one bar per entry in list order. substring(7) cuts the first seven characters, so
    // "Class - 10" becomes " 10" with a leading space, a seven-character name gives an empty
    // label, and a shorter name throws.
    val data = arrayListOf<BarChartEntity>()
    for (d in list) {
        data.add(
            BarChartEntity(
                d.amount,
                d.color,
                d.className.substring(7)
            )
        )
    }
    // Fixed axis ticks from 0 to 8000 in steps of 1000; the largest sample amount, 6950, lies
    // below the top tick, and the chart scale does not adapt to the data.
    val maxValue = listOf(0f, 1000f, 2000f, 3000f, 4000f, 5000f, 6000f, 7000f, 8000f)
    val spacing = MaterialTheme.spacing
    Card(modifier = Modifier
        .fillMaxWidth(0.95f)
        .border(width = 1.dp,color = mainColor, shape = RoundedCornerShape(3))) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
          ConstraintLayout(modifier = Modifier.fillMaxWidth()) {

                barChartSectionConstraints(spacing)
          }
          // The bar entities and the fixed tick list go straight to BarChart, with black axis
          // names at 12.sp.
          BarChart(
            data = data,
            maxValueAxis = maxValue,
            xAxisNameColor = Color.Black,
            xAxisNameTextSize = 12.sp,
            yAxisNameColor = Color.Black,
            yAxisNameTextSize = 12.sp
          )
        }

    }
    }
