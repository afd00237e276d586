/*
 * A content-type function that ignores its item and always returns null.
 */
package com.belnolia.smsapp.ui.common.appmessage

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
