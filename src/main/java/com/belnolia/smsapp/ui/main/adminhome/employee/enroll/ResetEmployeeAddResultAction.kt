package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel
import kotlinx.coroutines.CoroutineScope

// Effect block run with the coroutine scope as its receiver
class ResetEmployeeAddResultAction(
    private val viewModel: EmployeeHomeViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Clears the stored add result; the scope argument only matches the effect block signature.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resetEmployeeAddResult()

    }

}
