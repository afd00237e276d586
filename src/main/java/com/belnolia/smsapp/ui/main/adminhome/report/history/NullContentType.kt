package com.belnolia.smsapp.ui.main.adminhome.report.history

/**
 * A null content type to use by default for composable items
 * This doesn't require a lambda allocation
 */
object NullContentType : (Any?) -> Nothing? {
    /**
     * Every item gets the same null type, so no item is told apart from another by content type.
     */
    override fun invoke(ignored: Any?): Nothing? = null
}
