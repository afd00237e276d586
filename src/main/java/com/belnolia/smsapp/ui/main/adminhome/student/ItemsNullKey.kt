package com.belnolia.smsapp.ui.main.adminhome.student

// Default item key/content type: none.
private object ItemsNullKey : (Any?) -> Nothing? {
    /**
     * Gives null for every item, so no item gets its own value.
     */
    override fun invoke(item: Any?): Nothing? = null
}
