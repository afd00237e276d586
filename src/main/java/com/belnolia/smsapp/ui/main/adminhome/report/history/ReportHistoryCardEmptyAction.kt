package com.belnolia.smsapp.ui.main.adminhome.report.history

/**
 * An empty action to use by default for composable item actions
 * This doesn't require a lambda allocation
 */
internal object ReportHistoryCardEmptyAction : () -> Unit {
    /**
     * Does nothing, so a caller with no action can still pass a non-null callback.
     */
    override fun invoke() = Unit
}
