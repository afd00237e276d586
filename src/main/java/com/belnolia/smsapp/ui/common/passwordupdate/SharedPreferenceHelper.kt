package com.belnolia.smsapp.ui.common.passwordupdate

import android.content.Context

// Key of the login password kept after a successful change.
const val PF_LOGIN_PASSWORD = "login_password"

fun saveSharedPreference(context: Context, key: String, value: String) {
    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        .edit()
        .putString(key, value)
        .apply()
}
