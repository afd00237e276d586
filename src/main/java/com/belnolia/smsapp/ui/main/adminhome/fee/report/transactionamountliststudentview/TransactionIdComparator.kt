/*
 * Orders transactions by ascending transactionid; equal ids compare as 0, so neither comes first.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview

import com.belnolia.smsapp.data.models.feetransinfo.Transactionlist

class TransactionIdComparator : Comparator<Transactionlist> {
  override fun compare(o1: Transactionlist, o2: Transactionlist): Int {
    return compareValues(o1.transactionid, o2.transactionid)
  }
}
