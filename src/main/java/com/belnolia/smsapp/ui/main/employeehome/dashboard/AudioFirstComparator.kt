package com.belnolia.smsapp.ui.main.employeehome.dashboard

import com.belnolia.smsapp.data.models.notice.NoticeItem

import kotlin.comparisons.compareValues

/**
 * Both arguments are cast to NoticeItem, so any other T throws ClassCastException.
 */
class AudioFirstComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {

        // Compare by isaudio in ascending order (non-audio items first)
        return compareValues((a as NoticeItem).isaudio, (b as NoticeItem).isaudio)

    }
}
