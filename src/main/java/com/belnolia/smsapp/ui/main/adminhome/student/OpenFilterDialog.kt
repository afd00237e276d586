/*
 * Click callback. It notifies the view model, then sets isFilterClick so the caller composes the
 * filter dialog on the next recomposition.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

internal class OpenFilterDialog(
    private val viewModel: StudentSearchViewModel,
    private val isFilterClick: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onFilterClick()
        isFilterClick.value = true
    }
}
