/*
 * Models a closed set of menu actions, each a string resource label plus a drawable icon; SignOut
 * is the only one.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belnolia.smsapp.R

sealed class MenuAction(@StringRes val label: Int, @DrawableRes val icon: Int) {
    object SignOut : MenuAction(
        label = R.string.signout,
        icon = R.drawable.ic_signout
    )
}
