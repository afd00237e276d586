/*
 * A single shared category callback that accepts a string and ignores it.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

object DropDownCategoryEmptyStringAction : (String) -> Unit {
    override fun invoke(category: String) {
    }
}
