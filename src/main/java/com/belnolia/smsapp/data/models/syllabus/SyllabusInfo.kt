package com.belnolia.smsapp.data.models.syllabus

/**
 * Every override only delegates to ArrayList, so this is a plain mutable list. The element type is
 * non-null, so null items cannot be stored.
 */
class SyllabusInfo : ArrayList<SyllabusInfoItem>(){
    override fun contains(element: SyllabusInfoItem): Boolean {
        // Override the default implementation to check if an element is in the ArrayList
        return super.contains(element)
    }

    override val size: Int
        get() {
            // Override the default implementation to return the size of the ArrayList
            return super.size
        }

    /**
     * Returns -1 when the item is absent. With duplicates, the first match wins.
     */
    override fun indexOf(element: SyllabusInfoItem): Int {
        // Override the default implementation to return the index of the first occurrence of the element in the ArrayList
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SyllabusInfoItem): Int {
        // Override the default implementation to return the index of the last occurrence of the element in the ArrayList
        return super.lastIndexOf(element)
    }

    /**
     * Throws IndexOutOfBoundsException unless index is in 0 until size.
     */
    override fun removeAt(index: Int): SyllabusInfoItem {
        // Override the default implementation to remove the element at the specified index from the ArrayList
        return super.removeAt(index)
    }

    /**
     * Removes only the first equal item and returns false when none matched.
     */
    override fun remove(element: SyllabusInfoItem): Boolean {
        // Override the default implementation to remove a specific element from the ArrayList
        return super.remove(element)
    }
}
