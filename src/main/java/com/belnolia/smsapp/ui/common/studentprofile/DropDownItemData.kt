/*
 * Immutable holder pairing an id string with its display text; data-class equality compares both
 * fields.
 */
package com.belnolia.smsapp.ui.common.studentprofile

data class DropDownItemData(val id: String, val text: String)
