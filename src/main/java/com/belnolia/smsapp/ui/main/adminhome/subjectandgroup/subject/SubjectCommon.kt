/*
 * Shows a bottom-anchored dialog for creating a subject, or for editing one when an existing item
 * is passed in. Text fields and two lookup dropdowns write into local Compose state seeded from
 * that item. The lookups come from the view model's subject-type and subject-category flows. The
 * submit button stays disabled until all five values are filled, and it only opens a confirmation
 * dialog. Confirming that dialog calls the view model's addSubject or updateSubject with a freshly
 * built SubjectInfoItem.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.subject

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.subject.SubjectInfoItem
import com.belnolia.smsapp.data.models.adminsettings.subject.Subjectcat
import com.belnolia.smsapp.data.models.adminsettings.subject.Subjecttype
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.gallery.TextFieldDialog
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.DropDownCategory
import com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.SubjectGroupViewModel
import com.belnolia.smsapp.ui.theme.getMainColor

/**
 * A null item means add mode and a non-null item means edit mode; the title, button label,
 * confirmation wording and final view model call all branch on this one check.
 */
@Composable
fun AddSubjectPopupDialog(
    item: SubjectInfoItem? = null,
    viewModel: SubjectGroupViewModel,
    onDismiss: () -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the content below fill the whole window, so the
    // outer Column can act as a full-screen tap area around the card.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The remember calls have no keys, so these values are seeded from item only when the
        // dialog content first enters composition. If a different item is passed while the dialog
        // stays open, the fields keep their old values.
        var subName by remember { mutableStateOf(item?.subjectname ?: "") }
        var subCode by remember { mutableStateOf(item?.subjectcode ?: "") }
        var subDesc by remember { mutableStateOf(item?.subjectdescription ?: "") }
        // In add mode the category and type start as objects built from four empty strings, so
        // their webappid is blank and the submit button stays disabled until a choice is made in
        // each dropdown.
        var subCat by remember { mutableStateOf(item?.subjectcat ?: Subjectcat("", "", "", "")) }
        var subType by remember { mutableStateOf(item?.subjecttype ?: Subjecttype("", "", "", "")) }
        // Set by the submit button and cleared by the confirmation dialog's dismiss callback; the
        // confirmation dialog is shown only while it is true.
        var isAddConfirm by remember { mutableStateOf(false) }

        // A tap anywhere in this full-screen column outside the card dismisses the dialog;
        // Arrangement.Bottom pushes the card to the bottom edge, 20dp above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .background(Color.Transparent)
                .clickable { onDismiss() },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty clickable consumes taps on the card, so presses inside the form never
            // reach the outer column's dismiss handler.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .clickable {}
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A short rounded bar in the main color centred at the top of the card; it is
                    // purely visual and has no gesture attached.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp)
                            .background(Color.White),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Divider(
                            modifier = Modifier
                                .height(6.dp)
                                .width(50.dp)
                                .clip(RoundedCornerShape(3.dp)),
                            color = getMainColor()
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = "${if (item == null) "Add" else "Edit"} Subject",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 30.dp),
                        color = getMainColor(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(10.dp))
                        // Each field writes straight back into its own state variable, which
                        // recomposes the form and re-evaluates the submit button's enabled check.
                        TextFieldDialog(
                            label = "Subject Name",
                            value = subName,
                            onTextChanged = {
                                subName = it
                            }
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        TextFieldDialog(
                            label = "Subject Code",
                            value = subCode,
                            onTextChanged = {
                                subCode = it
                            }
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        // collectAsState subscribes to the type lookup flow. Loading shows a
                        // spinner, while Failure and any other state render nothing, so no type
                        // dropdown appears and the button cannot be enabled in add mode.
                        when (val subTypeLookup = viewModel.lookupSubType.collectAsState().value) {
                            is Resource.Loading -> {
                                CircularProgressIndicator()
                            }
                            is Resource.Failure -> {}
                            is Resource.Success -> {
                                // A null list renders no dropdown. Every entry must have a
                                // non-null name, because each one is forced with !! when mapped to
                                // a dropdown item of id webappid and text name.
                                subTypeLookup.result.subjecttype?.let { types ->
                                    DropDownCategory(
                                        "Subject Type",
                                        DropDownItemData(subType.webappid, subType.name),
                                        types.map { DropDownItemData(it.webappid, it.name!!) }
                                    ) {
                                        // The new selection keeps only the picked text and id,
                                        // placed in the last two constructor slots; the first two
                                        // are left as empty strings rather than copied from the
                                        // lookup entry.
                                        subType = Subjecttype("", "", it.text, it.id)
                                    }
                                }
                            }
                            else -> {}
                        }
                        Spacer(modifier = Modifier.height(5.dp))
                        // Category lookup follows the same Loading, Failure and Success handling
                        // as the type lookup above.
                        when (val subCatLookup = viewModel.lookupSubCategory.collectAsState().value) {
                            is Resource.Loading -> {
                                CircularProgressIndicator()
                            }
                            is Resource.Failure -> {}
                            is Resource.Success -> {
                                subCatLookup.result.subjectcategory?.let { categories ->
                                    DropDownCategory(
                                        "Subject Category",
                                        DropDownItemData(subCat.webappid, subCat.name),
                                        categories.map { DropDownItemData(it.webappid, it.name!!) }
                                    ) {
                                        // The category selection is rebuilt the same way, from the
                                        // picked text and id with two empty leading values.
                                        subCat = Subjectcat("", "", it.text, it.id)
                                    }
                                }
                            }
                            else -> {}
                        }
                        Spacer(modifier = Modifier.height(5.dp))
                        TextFieldDialog(
                            label = "Description",
                            value = subDesc,
                            onTextChanged = {
                                subDesc = it
                            }
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // Enabled only when name, code, description, type id and category id are
                        // all non-empty. For example, name "Math" with an empty code leaves it
                        // disabled. A value of only spaces counts as filled, because the check
                        // uses isEmpty.
                        Button(
                            onClick = {
                                isAddConfirm = true
                            },
                            modifier = Modifier
                                .fillMaxWidth(),
                            enabled = !(subCode.isEmpty() || subName.isEmpty() ||
                                    subDesc.isEmpty() || subType.webappid.isEmpty() ||
                                    subCat.webappid.isEmpty())
                        ) {
                            Text(if(item == null) "Add" else "Edit")
                        }
                        // The confirmation dialog sits inside this column and is composed only
                        // while the flag is set. Its dismiss callback clears the flag; its confirm
                        // lambda performs the save.
                        if (isAddConfirm) {
                            // For example, with item null the text reads "Are you sure want to Add
                            // ?", and with any existing item it reads "Are you sure want to Update
                            // ?".
                            val message = "Are you sure want to ${item?.let { "Update" } ?: "Add"} ?"
                            ManageStudentStatusConfirmationDialog(
                                message = message,
                                isDelete = true,
                                onDismiss = {
                                    isAddConfirm = false
                                }) {
                                // The same null check on item picks between adding and updating.
                                // In the else branch, item is smart-cast to non-null.
                                when (item) {
                                    null -> {
                                        // Here item is always null, so the safe calls always fall
                                        // back to their defaults: id 0, submapid 0 and status 1.
                                        // Only the edited fields carry user input.
                                        viewModel.addSubject(SubjectInfoItem(
                                            item?.id ?:0,
                                            item?.submapid ?:0,
                                            item?.status ?:1,
                                            subCat,
                                            subCode,
                                            subDesc,
                                            subName,
                                            subType
                                        ))
                                    }
                                    else -> {
                                        // An update keeps the existing id, submapid and status
                                        // from item, and replaces category, code, description,
                                        // name and type with the current form values.
                                        viewModel.updateSubject(SubjectInfoItem(
                                            item.id ,
                                            item.submapid ,
                                            item.status ,
                                            subCat,
                                            subCode,
                                            subDesc,
                                            subName,
                                            subType
                                        ))
                                    }
                                }
                            }
                        }
                        // Bottom padding inside the card, below the button and the optional
                        // confirmation dialog.
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
            }
        }
    }
}
