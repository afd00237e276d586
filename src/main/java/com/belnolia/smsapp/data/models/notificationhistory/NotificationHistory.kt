/*
 * A mutable list type for NotificationHistoryItem values; every override below only calls
 * ArrayList's own version, so behavior matches a plain ArrayList.
 */
package com.belnolia.smsapp.data.models.notificationhistory

class NotificationHistory : ArrayList<NotificationHistoryItem>(){
    override fun contains(element: NotificationHistoryItem): Boolean {
        return super.contains(element)
    }
    override val size: Int
        get() = super.size

    override fun indexOf(element: NotificationHistoryItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: NotificationHistoryItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first element equal to the argument, returning false and leaving the list
     * unchanged when none matches.
     */
    override fun remove(element: NotificationHistoryItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): NotificationHistoryItem {
        return super.removeAt(index)
    }
}
