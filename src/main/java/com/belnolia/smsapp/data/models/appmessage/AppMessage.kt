/*
 * Gives a list of AppMessageItem values its own named type, and each override only forwards to
 * ArrayList, so the list behaves exactly like a plain ArrayList.
 */
package com.belnolia.smsapp.data.models.appmessage

class AppMessage : ArrayList<AppMessageItem>(){
    override fun contains(element: AppMessageItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: AppMessageItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AppMessageItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first element equal to the argument and returns whether one was found.
     */
    override fun remove(element: AppMessageItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 until size.
     */
    override fun removeAt(index: Int): AppMessageItem {
        return super.removeAt(index)
    }
}
