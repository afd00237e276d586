/*
 * A key function that returns null for every item, whatever its value.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
