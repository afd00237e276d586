/*
 * Holds a mutable list of report history items; each override only calls the ArrayList version, so
 * it behaves exactly like a plain ArrayList.
 */
package com.belnolia.smsapp.data.models.reportfilter

class ReportHistory : ArrayList<ReportHistoryItem>(){
    override fun remove(element: ReportHistoryItem): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    override fun contains(element: ReportHistoryItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ReportHistoryItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ReportHistoryItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes by position and shifts later items left; an index outside 0 until size throws.
     */
    override fun removeAt(index: Int): ReportHistoryItem {
        return super.removeAt(index)
    }
}
