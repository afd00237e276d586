/*
 * Supplies one shared do-nothing callback object for places needing a parameterless action.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.categorymaster

internal object CategoryMasterCommonItemEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
