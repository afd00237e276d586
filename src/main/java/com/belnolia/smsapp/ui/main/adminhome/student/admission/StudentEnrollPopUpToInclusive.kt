/*
 * Makes popUpTo inclusive, so the target destination is popped as well.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.navigation.PopUpToBuilder

@Suppress("FunctionName")
internal object StudentEnrollPopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(it: PopUpToBuilder) {
        it.inclusive = true
    }
}
