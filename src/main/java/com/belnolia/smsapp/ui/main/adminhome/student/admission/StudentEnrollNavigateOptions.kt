/*
 * Navigation options that pop back to destEntry's route and remove that entry too.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder

@Suppress("FunctionName")
internal class StudentEnrollNavigateOptions(
    private val destEntry: State<NavBackStackEntry?>,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) {
        // destEntry must hold an entry with a route at this point, or the non-null assertion
        // throws.
        it.popUpTo(destEntry.value?.destination?.route!!, StudentEnrollPopUpToInclusive)
    }
}
