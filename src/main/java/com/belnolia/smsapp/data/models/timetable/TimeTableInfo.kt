package com.belnolia.smsapp.data.models.timetable

/**
 * Behaves as an ordinary ArrayList because each override just calls super. Lookups use the item's
 * equals.
 */
class TimeTableInfo : ArrayList<TimeTableInfoItem>(){
    override fun contains(element: TimeTableInfoItem): Boolean {
        // Override the default implementation to check if an element is in the ArrayList
        return super.contains(element)
    }

    override val size: Int
        get() {
            // Override the default implementation to return the size of the ArrayList
            return super.size
        }

    /**
     * Returns -1 if no equal item exists.
     */
    override fun indexOf(element: TimeTableInfoItem): Int {
        // Override the default implementation to return the index of the first occurrence of the element in the ArrayList
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TimeTableInfoItem): Int {
        // Override the default implementation to return the index of the last occurrence of the element in the ArrayList
        return super.lastIndexOf(element)
    }

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException and leaves the list
     * unchanged.
     */
    override fun removeAt(index: Int): TimeTableInfoItem {
        // Override the default implementation to remove the element at the specified index from the ArrayList
        return super.removeAt(index)
    }

    /**
     * Later duplicates stay in the list. Returns false on no match.
     */
    override fun remove(element: TimeTableInfoItem): Boolean {
        // Override the default implementation to remove a specific element from the ArrayList
        return super.remove(element)
    }
}
