package com.belnolia.smsapp.ui.utils

/**
 * Indian rupee sign used when showing amounts as text.
 */
const val INR = "₹"
