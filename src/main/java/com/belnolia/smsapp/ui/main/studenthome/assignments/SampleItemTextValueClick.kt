/*
 * A click handler whose invocation does nothing.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignments

object SampleItemTextValueClick: ()-> Unit {
    override fun invoke() {

    }
}
