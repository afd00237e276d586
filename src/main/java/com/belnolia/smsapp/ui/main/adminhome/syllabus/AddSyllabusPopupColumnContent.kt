/*
 * Renders the body of the add/edit syllabus form: a handle bar and title, then content chosen by
 * the latest class-list state from the view model, which is a spinner, a failure report or the
 * form fields. Each field reads from and writes to the caller's MutableState objects through small
 * helper objects built from them. Once the list loads, the class and section ids are synced
 * against it. The Save button's click handler is built from those same states plus the loaded
 * list, so it sees whatever the user last entered.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.filter.ClassChipGroup
import com.belnolia.smsapp.ui.common.filter.SectionChipGroup
import com.belnolia.smsapp.ui.common.gallery.UrlTextFieldDialog
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.common.AddNoticeTextField
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Card body of the add/edit syllabus dialog. The form state is owned by the
 * dialog and passed in as [MutableState] params.
 */
internal class AddSyllabusPopupColumnContent(
    private val item: SyllabusInfoItem?,
    private val model: SyllabusViewModel,
    private val onDismiss: () -> Unit,
    private val classIdState: MutableState<Any?>,
    private val sectionIdState: MutableState<Any?>,
    private val displayNameState: MutableState<String>,
    private val urlState: MutableState<String>
) {

    /**
     * An extension on ColumnScope, so it can only be called where a ColumnScope receiver is in
     * scope. Every recomposition re-reads the states passed to the constructor.
     */
    @Composable
    fun ColumnScope.Content() {
        // White, full-width container that stacks the header and the state-driven body from the
        // top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 25dp row that centres the 50x6dp rounded bar below, drawn in mainColor.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .background(Color.White),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Divider(
                    modifier = Modifier
                        .height(6.dp)
                        .width(50.dp)
                        .clip(RoundedCornerShape(3.dp)),
                    color = mainColor
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // No item means a new entry, so the title reads "Add Syllabus"; a non-null item gives
            // "Edit Syllabus".
            val tile = if (item == null) "Add" else "Edit"
            Text(
                text = "$tile Syllabus",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp),
                color = mainColor,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(5.dp))

            // Inner column at 95% of the width holds whatever the class-list state selects.
            Column(
                modifier = Modifier.fillMaxWidth(0.95f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // collectAsState subscribes to the flow returned by getClassList, and each new
                // emission recomposes this block so the when below picks a fresh branch.
                val classListState = model.getClassList().collectAsState().value
                when (classListState) {
                    is Resource.Failure -> {
                        // A failure whose body contains "204" is reported as "No data for audience
                        // " with false as the second argument. Any other failure shows its
                        // description and code, e.g. "Audience Info (Not Found-404)".
                        if (classListState.errorMsgBody.contains("204"))
                            onAPIFailed("No data for audience ", false)
                        else
                            onAPIFailed("Audience Info (${classListState.errorCodeDescription}-${classListState.errorCode})")
                    }
                    // While loading only a centred spinner shows. States not matched here fall to
                    // the empty else branch and render nothing.
                    Resource.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                    is Resource.Success -> {

                        // The Success is captured in value so the effect and the save handler both
                        // get this exact result.
                        val value = classListState
                        // Keyed on a constant, so the id sync runs once each time the Success
                        // branch enters composition. A later Success with a new list does not
                        // re-run it while this branch stays composed.
                        LaunchedEffect(true) {
                            // The helper built from the list and both id states is invoked with
                            // the effect's CoroutineScope as its argument.
                            AddSyllabusPopupDialogSyncIds(value, classIdState, sectionIdState)(this)
                        }

                        // First class whose webappid equals the current class id, or null when
                        // nothing matches, for example while the id is still null.
                        val selectedClass = classListState.result.find {
                            it.webappid == classIdState.value
                        }

                        // The unchecked cast needs result to be an ArrayList at runtime. Selecting
                        // a chip writes through the helper into classIdState, which recomposes
                        // this block.
                        ClassChipGroup(
                            classInfoItemArray = classListState.result as ArrayList<ClassInfoItem>,
                            selectedClass = selectedClass,
                            onSelectedChanged = AddSyllabusPopupDialogClassIdChanged(classIdState)
                        )
                        // Sections are only offered once a class is chosen
                        if (classIdState.value is String && !(classIdState.value as String).isNullOrEmpty()) {
                            // The class is looked up twice by id. The !! requires the matched
                            // class to exist and to have a non-null section list. The selected
                            // section is the one whose webappid equals sectionIdState, or null.
                            SectionChipGroup(
                                selectedSection = classListState.result.find {
                                    it.webappid == classIdState.value
                                }?.section!!.find { it.webappid == sectionIdState.value },
                                sectionInfoList = classListState.result.find {
                                    it.webappid == classIdState.value
                                }?.section!!,
                                onSelectedChanged = AddSyllabusPopupDialogSectionToggle(sectionIdState)
                            )
                        }
                        // Display name is required: the Save button stays disabled while it is
                        // empty.
                        AddNoticeTextField(
                            label = "Display Name*",
                            imeAction = ImeAction.Next,
                            value = displayNameState.value,
                            onTextChanged = AddSyllabusPopupDialogDisplayNameChanged(displayNameState)
                        )
                        // The URL is optional, since the button's enabled check never reads
                        // urlState.
                        UrlTextFieldDialog(
                            label = "Syllabus Url",
                            onTextChanged = AddSyllabusPopupDialogUrlChanged(urlState),
                            value = urlState.value,
                            imeAction = ImeAction.Done
                        )

                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                        // Enabled only for a non-empty String class id and a non-empty display
                        // name. For example, class id "c1" with an empty name gives a disabled
                        // button. Section and URL are not checked. The label helper is invoked
                        // with the button's RowScope.
                        Button(
                            onClick = AddSyllabusPopupDialogSave(
                                model,
                                item,
                                value,
                                onDismiss,
                                classIdState,
                                sectionIdState,
                                displayNameState,
                                urlState
                            ),
                            modifier = Modifier.fillMaxWidth(0.9f),
                            enabled = classIdState.value is String
                                    && !(classIdState.value as String).isNullOrEmpty()
                                    && !displayNameState.value.isNullOrEmpty(),
                                content = { AddSyllabusPopupDialogButtonLabel(item)(this) }
                        )

                        // Bottom spacer matching the one above the button, so it has even padding.
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                    }
                    else -> {}
                }
            }
        }
    }
}
