/*
 * Declares an empty class with no members in the payment gateway package.
 */
package com.belnolia.smsapp.ui.common.paymentgateway

class TestFile
