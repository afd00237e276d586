/*
 * Suspending effect that has the view model load the next page of items, then all subjects.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import kotlinx.coroutines.CoroutineScope

internal class AssignmentHomeLoadEffect(
    private val viewModel: AssignmentEmpViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getNextPageItems()
        viewModel.getAllSubjects()
    }
}
