/*
 * Flips the shared Boolean state on each call, so repeated calls alternate it.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

private class SyllabusAddToggle(private val isSyllabusAdd: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isSyllabusAdd.value = !isSyllabusAdd.value
    }
}
