// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (the library is not
// served by any registry here). It is a stand-in: it keeps the entries and the styling the app
// sets on them.
package com.github.mikephil.charting.data

import android.graphics.Typeface

class PieDataSet(val entries: List<PieEntry>, val label: String) {
    var colors: MutableList<Int> = mutableListOf()
    var yValuePosition: ValuePosition = ValuePosition.INSIDE_SLICE
    var xValuePosition: ValuePosition = ValuePosition.INSIDE_SLICE
    var sliceSpace: Float = 0f
    var valueTextSize: Float = 0f
    var valueTypeface: Typeface? = null

    enum class ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }
}
