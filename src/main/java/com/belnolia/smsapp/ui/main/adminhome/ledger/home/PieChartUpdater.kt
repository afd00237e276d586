package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import com.github.mikephil.charting.charts.PieChart
import com.belnolia.smsapp.data.models.ledger.LedgerGraph

class PieChartUpdater(
    private val list: List<LedgerGraph>,
    private val colorList: ArrayList<Int>
) :
    (PieChart) -> Unit {
    /**
     * The list and colours are fixed when this is built, so new data needs a new instance.
     */
    override fun invoke(graph: PieChart) {
        updatePieChartWithData(
            graph,
            list,
            colorList
        )
    }
}
