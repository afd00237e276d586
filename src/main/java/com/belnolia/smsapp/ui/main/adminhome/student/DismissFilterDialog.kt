/*
 * Dismiss callback. It notifies the view model first, then clears isFilterClick so the caller
 * stops composing the filter dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

internal class DismissFilterDialog(
    private val viewModel: StudentSearchViewModel,
    private val isFilterClick: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismissDialog()
        isFilterClick.value = false
    }
}
