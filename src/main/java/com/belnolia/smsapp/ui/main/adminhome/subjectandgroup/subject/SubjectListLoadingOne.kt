/*
 * Delegates entirely to FullScreenProgressbar, calling it with no arguments.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.subject

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

@Composable
fun SubjectListLoadingOne() {
    FullScreenProgressbar()
}
