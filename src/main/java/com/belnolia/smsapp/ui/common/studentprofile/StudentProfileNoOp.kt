/*
 * A shared singleton callback for profile actions that must do nothing when triggered.
 */
package com.belnolia.smsapp.ui.common.studentprofile

object StudentProfileNoOp : () -> Unit {
    override fun invoke() {
        // intentionally does nothing
    }


}
