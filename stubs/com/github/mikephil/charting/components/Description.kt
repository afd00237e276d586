// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (the library
// is not served by any registry here). It is a stand-in: it only keeps the flag the app sets.
package com.github.mikephil.charting.components

class Description {
    var isEnabled: Boolean = true
}
