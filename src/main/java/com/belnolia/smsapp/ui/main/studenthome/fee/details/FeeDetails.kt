/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee.details

class FeeDetails
