/*
 * Number helpers that round doubles to two places and read strings as doubles, falling back to
 * 0.0.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import com.belnolia.smsapp.ui.utils.isDecimal
import com.belnolia.smsapp.ui.utils.isNumeric

/**
 * To use 2 places of decimal
 */
public fun formatDoubleUpto2place(number: Double): Double {
  // The value is rounded to three places first and then to two: 0.12349 gives 0.123 and then 0.12.
  val uptoThirdDecimal: Double = (Math.round(number * 1000.0) / 1000.0)
  return (Math.round(uptoThirdDecimal * 100.0) / 100.0)
}

/**
 * To use 2 places of decimal
 */
public fun Double.doubleUpto2place(): Double {
  // Uses the same two-step rounding as formatDoubleUpto2place.
  val uptoThirdDecimal: Double = (Math.round(this * 1000.0) / 1000.0)
  return (Math.round(uptoThirdDecimal * 100.0) / 100.0)
}

public fun String.stringToDdouble(): Double {
  // Empty text and text that fails both checks give 0.0 instead of throwing.
  if (this.isNotEmpty() && (this.isNumeric() || this.isDecimal())) {
    return this.toDoubleOrNull() ?: 0.0
  }
  return 0.0
}
