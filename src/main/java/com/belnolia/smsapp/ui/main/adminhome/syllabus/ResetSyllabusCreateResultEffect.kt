/*
 * Suspending effect callable that clears the view model's syllabus-create result; the passed scope
 * goes unused.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import kotlinx.coroutines.CoroutineScope

class ResetSyllabusCreateResultEffect(private val viewModel: SyllabusViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resetSyllabusCreateResult()
    }
}
