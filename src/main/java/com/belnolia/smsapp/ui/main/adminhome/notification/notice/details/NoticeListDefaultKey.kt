/*
 * Key function that returns null for every item, whatever the item is.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

private object NoticeListDefaultKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
