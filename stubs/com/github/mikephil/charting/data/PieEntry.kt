// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (the library is not
// served by any registry here). It is a stand-in: one slice's value and label.
package com.github.mikephil.charting.data

class PieEntry(val value: Float, val label: String)
