/*
 * A collected-fees callback that discards the list it is given and does nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

object IgnoreCollectedFees : (List<CollectFeeData>) -> Unit {
    override fun invoke(collectedFees: List<CollectFeeData>) = Unit
}
