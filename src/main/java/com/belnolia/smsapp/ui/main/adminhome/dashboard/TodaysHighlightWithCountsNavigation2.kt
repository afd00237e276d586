/*
 * When invoked, navigates to a todayhiglight route with the fee, birthday and leave counts as path
 * segments.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController
import kotlin.jvm.internal.Ref

internal class TodaysHighlightWithCountsNavigation2(val navController: NavController, val feeCount: Ref.ObjectRef<String>, val dobCount: Ref.ObjectRef<String>, val leaveCount: Ref.ObjectRef<String>) : () -> Unit {

    override fun invoke() {
        // Boxes are read at call time; counts "3", "1", "0" give "todayhiglight/3/1/0".
        navController.navigate("todayhiglight/${feeCount.element}/${dobCount.element}/${leaveCount.element}")
    }
}
