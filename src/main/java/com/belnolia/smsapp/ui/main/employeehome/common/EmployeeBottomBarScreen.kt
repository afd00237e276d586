/*
 * Holds one bottom-bar entry's navigation route, label and two icon resource IDs.
 */
package com.belnolia.smsapp.ui.main.employeehome.common

sealed class EmployeeBottomBarScreen(
    val route: String,
    val title:String,
    val icon:Int,
    val icon_focused: Int
)
