/*
 * An ArrayList of ReligionInfoItem whose overrides only call the superclass, so searching and
 * removal match items by their equals.
 */
package com.belnolia.smsapp.data.models.adminsettings.religion

import java.util.ArrayList

class ReligionInfo : ArrayList<ReligionInfoItem>(){
    override fun contains(element: ReligionInfoItem): Boolean {
        return super.contains(element)
    }
    override fun indexOf(element: ReligionInfoItem): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: ReligionInfoItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first matching item and returns false when none matches.
     */
    override fun remove(element: ReligionInfoItem): Boolean {
        return super.remove(element)
    }
}
