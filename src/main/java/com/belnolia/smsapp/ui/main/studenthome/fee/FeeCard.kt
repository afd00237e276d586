/*
 * Declares an empty class with no members, parameters or behavior.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee

class FeeCard
