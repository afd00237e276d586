/*
 * Supplies the content of a lazy list. When invoked with a LazyListScope, it adds one
 * EmployeeQuickNav item for each entry of quickMenuList, all sharing one NavController.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.main.employeehome.dashboard.component.EmployeeQuickNav
import com.belnolia.smsapp.ui.main.employeehome.dashboard.component.quickMenuList

internal class QuickMenuRowContent(
    private val navController: NavController
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // No key is passed, so items are identified by their position in quickMenuList.
        lazyListScope.items(quickMenuList) { quickNav ->
            EmployeeQuickNav(quickNav, navController)
        }
    }
}
