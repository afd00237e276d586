/*
 * A click handler that holds the screen's MutableState objects and reads them at click time. If an
 * audience is chosen and the subject and body are both non-empty, it sets the dialog flag, which
 * NoticeScreen watches to show its confirmation dialog; otherwise it shows a short toast.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype

// Opens the confirmation dialog once audience, subject and body are filled in.
class SubmitPreNoticeAction(
    private val selectedLookup: MutableState<Lookuptype?>,
    private val context: Context,
    private val openPreNoticeDialog: MutableState<Boolean>,
    private val subject: MutableState<String>,
    private val body: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // isNotEmpty does not trim, so a subject made of a single space passes this check.
        if (selectedLookup.value != null && subject.value.isNotEmpty() && body.value.isNotEmpty()) {
            openPreNoticeDialog.value = true
        } else {
            Toast.makeText(
                context,
                "Please Select and fill all info first",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
