package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

// Default item mapping: every item maps to null.
private object NullItemKey : (Any?) -> Any? {
    /**
     * Ignores its argument, so every item gets the same null result.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }


}
