package com.belnolia.smsapp.ui.main.adminhome.globalsearch

import androidx.compose.ui.focus.FocusRequester

/**
 * Moves the keyboard focus to the field that focusRequester is attached to. Call it from an effect,
 * after the field is laid out.
 */
fun FocusOnStart(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
