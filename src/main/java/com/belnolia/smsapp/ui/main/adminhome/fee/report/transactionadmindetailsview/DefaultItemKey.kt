package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

/** Returns null for every item. */
object DefaultItemKey : (Any?) -> Any? {
    /**
     * A null key makes Compose key each item by its position.
     */
    override operator fun invoke(item: Any?): Any? = null
}
