package com.belnolia.smsapp.data.models.transport

/**
 * TransportRoute is a data class, so contains, indexOf and remove match a route only when every
 * field is equal, including vehicles.
 */
class Transport : ArrayList<TransportRoute>(){
    override fun contains(element: TransportRoute): Boolean {
        // Override the default implementation to check if an element is in the ArrayList
        return super.contains(element)
    }

    override val size: Int
        get() {
            // Override the default implementation to return the size of the ArrayList
            return super.size
        }

    /**
     * Returns -1 when absent.
     */
    override fun indexOf(element: TransportRoute): Int {
        // Override the default implementation to return the index of the first occurrence of the element in the ArrayList
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TransportRoute): Int {
        // Override the default implementation to return the index of the last occurrence of the element in the ArrayList
        return super.lastIndexOf(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun removeAt(index: Int): TransportRoute {
        // Override the default implementation to remove the element at the specified index from the ArrayList
        return super.removeAt(index)
    }

    /**
     * Drops just the first equal route and returns false when none is found.
     */
    override fun remove(element: TransportRoute): Boolean {
        // Override the default implementation to remove a specific element from the ArrayList
        return super.remove(element)
    }
}
