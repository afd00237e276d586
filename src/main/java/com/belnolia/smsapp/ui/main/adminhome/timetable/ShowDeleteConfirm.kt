/*
 * Returns a callback that only raises the given delete-confirmation flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState

fun showDeleteConfirm(isDeleteConfirm: MutableState<Boolean>): () -> Unit =
    { isDeleteConfirm.value = true }
