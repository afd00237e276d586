/*
 * Declares an empty class with no members.
 */
package com.belnolia.smsapp.ui.main.adminhome.report

class Test {
}
