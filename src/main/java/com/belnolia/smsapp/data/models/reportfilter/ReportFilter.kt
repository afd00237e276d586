/*
 * A mutable list type for ReportFilterItem values; each override just calls ArrayList's version,
 * so lookups compare items with equals.
 */
package com.belnolia.smsapp.data.models.reportfilter

class ReportFilter : ArrayList<ReportFilterItem>(){
    override fun contains(element: ReportFilterItem): Boolean {
        return super.contains(element)
    }
    override val size: Int
        get() = super.size

    override fun indexOf(element: ReportFilterItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ReportFilterItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ReportFilterItem): Boolean {
        return super.remove(element)
    }

    /**
     * Removes by position and returns that item; an index outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): ReportFilterItem {
        return super.removeAt(index)
    }
}
