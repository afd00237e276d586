/*
 * Same body as SubjectListLoadingOne: a no-argument call to FullScreenProgressbar.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.subject

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

@Composable
fun SubjectListLoadingTwo() {
    FullScreenProgressbar()
}
