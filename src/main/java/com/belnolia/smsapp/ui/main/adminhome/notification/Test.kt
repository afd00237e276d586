/*
 * Declares an empty class with no members or behavior.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification

class Test {
}
