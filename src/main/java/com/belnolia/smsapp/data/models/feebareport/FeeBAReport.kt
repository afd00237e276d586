/*
 * Mutable list of FeeBAReportItem entries, and every override below only forwards to ArrayList, so
 * it behaves like a plain list.
 */
package com.belnolia.smsapp.data.models.feebareport

import java.util.ArrayList

class FeeBAReport : ArrayList<FeeBAReportItem>(){
    override val size: Int
        get() = super.size

    override fun contains(element: FeeBAReportItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: FeeBAReportItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: FeeBAReportItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Matches by equals and removes only the first match, returning false when none is present.
     */
    override fun remove(element: FeeBAReportItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): FeeBAReportItem {
        return super.removeAt(index)
    }
}
