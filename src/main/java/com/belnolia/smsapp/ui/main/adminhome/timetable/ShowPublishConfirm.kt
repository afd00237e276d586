/*
 * Returns a callback that raises the publish/unpublish confirmation flag without changing the
 * timetable.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState

fun showPublishConfirm(isPublishUnpublishConfirm: MutableState<Boolean>): () -> Unit =
    { isPublishUnpublishConfirm.value = true }
