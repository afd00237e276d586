/*
 * LazyItemScope extension composable with an empty body, so it emits nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.EmployeeSubjectScreenLambda1() {

}
