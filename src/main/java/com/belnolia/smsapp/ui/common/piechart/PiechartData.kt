/*
 * Holds one slice's label and its numeric count for the pie chart.
 */
package com.belnolia.smsapp.ui.common.piechart

data class PiechartData(val keyname: String,
                        val count: Double
)
