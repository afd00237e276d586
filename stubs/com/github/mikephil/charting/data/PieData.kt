// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData (the library is not
// served by any registry here). It is a stand-in: it holds the one data set of a pie chart.
package com.github.mikephil.charting.data

class PieData(val dataSet: PieDataSet)
