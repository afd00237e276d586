/*
 * Renders the naming part of the student admission form: an optional admission-number field, then
 * first, middle and last name fields, stacked in one full-width column. Whether the
 * admission-number field shows depends on the shared admission config, which is read during
 * composition, so a change to it recomposes this section. Each field sends typed text to a small
 * handler, and that handler writes it into one of the caller-owned MutableState values.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.adminsettings.admission.AdmissionConfig
import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.EnrollEmpTextFieldName

/**
 * Typed as a composable function over ColumnScope, so an instance can be passed wherever column
 * content is expected. The four text states are only written here, and admissionSetting is only
 * read.
 */
internal class AdmissionNameFields(
    private val admissionSetting: MutableState<AdmissionConfig?>,
    private val admNoState: MutableState<String>,
    private val fnameState: MutableState<String>,
    private val mnameState: MutableState<String>,
    private val lnameState: MutableState<String>,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(
        scope: ColumnScope,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The admission number is typed in only when automatic numbering is off.
            admissionSetting.value?.admissionnumber?.let {
                // A null config or a null admissionnumber entry skips this block as well, so the
                // field also stays hidden while no config is set.
                if (!it.numberModeAuto) {
                    // Characters capitalization asks the keyboard for upper-case letters on every
                    // character.
                    EnrollEmpTextFieldName(
                        isReq = true,
                        label = "Admission No.",
                        imeAction = ImeAction.Next,
                        cap = KeyboardCapitalization.Characters,
                        onValueChange = remember(admNoState) { AdmissionNumberChangeHandler(admNoState) }
                    )
                }
            }
            // Each remember is keyed on its state object, so recomposition reuses one handler
            // instance and builds a new one only when a different state is passed in.
            EnrollEmpTextFieldName(
                isReq = true,
                label = "First Name",
                imeAction = ImeAction.Next,
                cap = KeyboardCapitalization.Words,
                onValueChange = remember(fnameState) { FirstNameChangeHandler(fnameState) }
            )
            // Middle and last names pass no isReq and leave it to the field's default, unlike the
            // admission number and first name.
            EnrollEmpTextFieldName(
                label = "Middle Name",
                imeAction = ImeAction.Next,
                cap = KeyboardCapitalization.Words,
                onValueChange = remember(mnameState) { MiddleNameChangeHandler(mnameState) }
            )
            EnrollEmpTextFieldName(
                label = "Last Name",
                imeAction = ImeAction.Next,
                cap = KeyboardCapitalization.Words,
                onValueChange = remember(lnameState) { LastNameChangeHandler(lnameState) }
            )
        }
    }
}
