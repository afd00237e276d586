// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (the library is not
// served by any registry here). It is a stand-in: it only keeps the settings the app makes.
package com.github.mikephil.charting.components

class Legend {
    var isEnabled: Boolean = true
    var textSize: Float = 0f
    var horizontalAlignment: LegendHorizontalAlignment = LegendHorizontalAlignment.CENTER

    enum class LegendHorizontalAlignment {
        CENTER
    }
}
