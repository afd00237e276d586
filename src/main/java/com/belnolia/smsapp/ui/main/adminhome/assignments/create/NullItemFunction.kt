/*
 * Returns null for every item and fits the content-type parameters above, which take a (T) -> Any?
 * function.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

object NullItemFunction : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
