/*
 * A named list of SMSTemplateItem entries whose overrides only forward to ArrayList, so it behaves
 * as a plain ArrayList.
 */
package com.belnolia.smsapp.data.models.adminsettings.smstemplate

class SMSTemplate : ArrayList<SMSTemplateItem>(){
    override fun contains(element: SMSTemplateItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: SMSTemplateItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SMSTemplateItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first item equal to element, and returns false when none matches.
     */
    override fun remove(element: SMSTemplateItem): Boolean {
        return super.remove(element)
    }

    /**
     * Shifts later items left; an index outside 0 until size throws IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): SMSTemplateItem {
        return super.removeAt(index)
    }
}
