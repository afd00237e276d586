/*
 * Key function that returns null for every item it receives.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
