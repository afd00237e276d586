/*
 * Loads a PieChart with one slice for each ledger graph entry, using its category as the label and
 * its amount as the value.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.ui.graphics.Color
import com.github.mikephil.charting.charts.PieChart
import com.belnolia.smsapp.data.models.ledger.LedgerGraph
import com.belnolia.smsapp.ui.common.piechart.PiechartData
import com.belnolia.smsapp.ui.common.piechart.updatePieChartWithData

class PieChartUpdater(
    private val list: List<LedgerGraph>,
    private val colorList: ArrayList<Int>
) :
    (PieChart) -> Unit {
    override fun invoke(graph: PieChart) {
        updatePieChartWithData(
            Color(colorList[0]),
            Color(colorList[1]),
            graph,
            list.map { PiechartData(it.category, it.amount) }
        )
    }
}
