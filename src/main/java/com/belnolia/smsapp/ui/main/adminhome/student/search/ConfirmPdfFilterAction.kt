/*
 * Builds the same SearchReqPayload as ConfirmFilterAction from the filter dialog's state, but
 * passes it to onConfirmPDF instead of onConfirm, then closes the dialog. The two classes build
 * the payload separately, so they stay alike only if a change to the field order or mapping is
 * made in both.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload

import kotlin.jvm.internal.Ref

class ConfirmPdfFilterAction(
    private val isTempStudentsOnly: MutableState<Boolean>,
    private val selectedGender: Ref.ObjectRef<MutableState<Lookuptype?>>,
    private val selectedCaste: Ref.ObjectRef<MutableState<Lookuptype?>>,
    private val selectedReleigion: Ref.ObjectRef<MutableState<Lookuptype?>>,
    private val selectedBloodGroup: Ref.ObjectRef<MutableState<Lookuptype?>>,
    private val isEWSChecked: MutableState<Boolean>,
    private val isRTEChecked: MutableState<Boolean>,
    private val isStaff: MutableState<Boolean>,
    private val isPhysicallyDisabled: MutableState<Boolean>,
    private val isSingleGirlChild: MutableState<Boolean>,
    private val isFamilySecondChild: MutableState<Boolean>,
    private val isFamilyThirdChild: MutableState<Boolean>,
    private val isTransportOpted: MutableState<Boolean>,
    private val isNonAttendingStudents: MutableState<Boolean>,
    private val onConfirmPDF: (SearchReqPayload) -> Unit,
    private val onDismiss: () -> Unit,
    private val selecteClassId: MutableState<kotlin.String>,
    private val selecteSectionId: MutableState<kotlin.String>
): ()->Unit {
    override fun invoke() {
        // Positional arguments follow SearchReqPayload's constructor order: two empty strings,
        // class id, section id, "0", then the temp flag as "1" or "2". A lookup with nothing
        // chosen becomes "null".
        val payload = SearchReqPayload(
            "",
            "",
            selecteClassId.value,
            selecteSectionId.value,
            "0",
            if (isTempStudentsOnly.value) "1" else "2",
            selectedGender.element.value?.webappid.toString(),
            selectedCaste.element.value?.webappid.toString(),
            selectedReleigion.element.value?.webappid.toString(),
            selectedBloodGroup.element.value?.webappid.toString(), isEWSChecked.value, isRTEChecked.value, isStaff.value, isPhysicallyDisabled.value, isSingleGirlChild.value,
            isFamilySecondChild.value, isFamilyThirdChild.value, isTransportOpted.value,
            isNonAttendingStudents.value
        )

        // The PDF callback gets the payload before onDismiss closes the dialog.
        onConfirmPDF(payload)
        onDismiss()
    }
}
