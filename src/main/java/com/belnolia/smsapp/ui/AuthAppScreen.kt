/*
 * Declares the authentication screens as a sealed hierarchy. Each screen carries a string resource
 * title, an icon resource and a navigation route. Auth holds route "nav_auth" and nests the
 * individual screens. Those screens extend AuthAppScreen directly rather than Auth.
 */
package com.belnolia.smsapp.ui

import com.belnolia.smsapp.R

sealed class AuthAppScreen(val title: Int, val icon: Int, val route: String) {

    object Auth: AuthAppScreen(
        title = R.string.app_name,
        icon = R.mipmap.ic_launcher_round,route = "nav_auth"
    ) {

        object SplashScreen: AuthAppScreen(
            title = R.string.splashscreen,
            icon = R.drawable.logonn, route = "splashscreen"
        )

        object Login: AuthAppScreen(
            title = R.string.login,
            icon = R.drawable.logonn, route = "login"
        )

        /**
         * The {userid} placeholder must be filled before navigating, e.g. "validatepassword/42".
         */
        object ValidatePassword: AuthAppScreen(
            title = R.string.validate_pass,
            icon = R.drawable.logonn, route = "validatepassword/{userid}"
        )

        object SelectAccount: AuthAppScreen(
            title = R.string.selectaccount,
            icon = R.drawable.logonn, route = "selectaccount"
        )

        object ValidateUser: AuthAppScreen(
            title = R.string.validate_user,
            icon = R.drawable.logonn, route = "validateurl"
        )

        /**
         * Two placeholders, userid then otpsentomsg, are filled in that order, e.g.
         * "validateotp/42/<message>".
         */
        object ValidateOTP: AuthAppScreen(
            title = R.string.validate_otp,
            icon = R.drawable.logonn, route = "validateotp/{userid}/{otpsentomsg}"
        )
    }
}
