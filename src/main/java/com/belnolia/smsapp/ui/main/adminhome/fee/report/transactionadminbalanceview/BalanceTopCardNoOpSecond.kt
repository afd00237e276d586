package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

/**
 * No-op callback used in BalanceReportTopCard.
 */
internal object BalanceTopCardNoOpSecond : () -> Unit {
    /**
     * Calling this has no effect. Because it is an object, every use shares one instance.
     */
    override fun invoke() {}
}
