package com.belnolia.smsapp.ui.main.adminhome.student

/**
 * Passed as changeIfStudentExpelled, so that card action does nothing here.
 */
private object StudentInfoCardEmptyAction : () -> Unit {
    override fun invoke() {}
}
