/*
 * Zero-argument callback whose invoke has an empty body and changes nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

object NoOpWhatsappAction : () -> Unit {
    override fun invoke() {
    }

}
