/*
 * Holds one setting's title and status as two mutable strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig

data class SettingsCard(
    var settingTitle:String,
    var settingStatus:String,
)
