/*
 * A function object that accepts any item and always returns null.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

private object LedgerHeadItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
