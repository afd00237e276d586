/*
 * Draws a list of label and count pairs as a donut chart from the MPAndroidChart library inside a
 * 320dp box in Compose. Crossfade animates between successive chartData values. In each crossfade
 * slot, AndroidView builds a styled PieChart once in its factory. Its update block then passes the
 * slot's list to updatePieChartWithData, which rebuilds the data set and redraws the chart.
 */
package com.belnolia.smsapp.ui.common.piechart

import android.graphics.Typeface
import android.widget.LinearLayout
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun PieChart(chartData: List<PiechartData>,
              positiveColor: Color = mainColor,
              negativeColor: Color  = Color(0xFF0F9D58)
){

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Column(
                modifier = Modifier
                    .padding(18.dp)
                    .size(320.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A chartData list that is not equal to the previous one starts a fade, and the
                // lambda gets the list for its own slot rather than the outer parameter.
                Crossfade(chartData) { pieChartData ->

                    AndroidView(
                        factory = { context ->
                            PieChart(context).apply {
                                // MATCH_PARENT makes the native chart fill the bounds that
                                // AndroidView gives it.
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT
                                )
                                description.isEnabled = false
                                isDrawHoleEnabled = true
                                legend.isEnabled = true
                                legend.textSize = 14f
                                legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                                // Entry labels are the keyname texts drawn inside the slices, so
                                // they are white to show against the slice colours.
                                setEntryLabelColor(
                                    resources.getColor(R.color.white)
                                )
                            }
                        },
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(5.dp),
                        update = { chart ->
                            updatePieChartWithData(positiveColor, negativeColor, chart, pieChartData)
                        }
                    )

                }
            }
        }
    }
}

/**
 * Sets up one slice per PiechartData, with count as the value and keyname as the label, and fully
 * replaces any data the chart held before.
 */
fun updatePieChartWithData(
    positiveColor: Color,
    negativeColor: Color,
    chart: com.github.mikephil.charting.charts.PieChart,
    data: List<PiechartData>
) {
    val entries = data.map {
        PieEntry(
            it.count.toFloat(),
            it.keyname
        )
    }

    val dataSet = PieDataSet(
        entries,
        ""
    )
    // Colours are used in entry order and the library cycles through them, so with three entries
    // the third slice uses positiveColor again.
    dataSet.colors = arrayListOf(
        positiveColor.toArgb(),
        negativeColor.toArgb()
    )
    // Numeric values are drawn outside the slices and labels inside, which is why the entry label
    // colour above is white.
    dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
    dataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
    dataSet.sliceSpace = 2f
    dataSet.valueTextSize = 18f
    dataSet.valueTypeface = Typeface.DEFAULT_BOLD
    chart.data = PieData(dataSet)
    // This schedules a redraw so the new data appears without waiting for another layout pass.
    chart.invalidate()
}
