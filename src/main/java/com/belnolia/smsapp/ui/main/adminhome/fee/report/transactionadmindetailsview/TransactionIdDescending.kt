/*
 * Sorts transactions by transactionid from highest to lowest by swapping the arguments to
 * compareValues.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import com.belnolia.smsapp.data.models.feetransinfo.Transactionlist

import java.util.Comparator

class TransactionIdDescending : Comparator<Transactionlist> {
    /**
     * For ids 9 and 5, this evaluates compareValues(5, 9), which is negative, so 9 comes first.
     */
    override fun compare(a: Transactionlist, b: Transactionlist) =
        compareValues(b.transactionid, a.transactionid)
}
