/*
 * Renders the form content of a popup for adding a timetable entry: a drag handle, a title, and
 * then a class picker, a section picker, a display-name field and a submit button. Everything
 * under the title depends on the state of viewModel.classList: while loading it shows a spinner,
 * on failure it reports through onAPIFailed, and on success it shows the form. The caller owns the
 * three MutableState holders. The pickers' and text field's callbacks are built from them, and the
 * button's enabled check and submit handler read them. Section chips appear only once a class id
 * is non-empty.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.filter.ClassChipGroup
import com.belnolia.smsapp.ui.common.filter.SectionChipGroup
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.common.AddNoticeTextField
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * The ColumnScope receiver means this can only be called inside a Column's content, though the
 * body builds its own full-width Column and never uses the receiver.
 */
@Composable
fun ColumnScope.AddTimeTablePopupContent(
    viewModel: TimeTableViewModel,
    classid: MutableState<String>,
    sectionid: MutableState<String>,
    displayName: MutableState<String>,
    onDismiss: () -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This fixed 25dp strip centres the handle both ways and gives the popup a grab area above
        // the title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(25.dp)
                .background(Color.White),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A Divider is used as a 50x6dp bar, and clipping with a 3dp radius, half its height,
            // gives it fully rounded ends.
            Divider(  // Drag handler
                modifier = Modifier
                    .height(6.dp)
                    .width(50.dp)
                    .clip(RoundedCornerShape(3.dp)),
                color = mainColor
            )
        }
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = "Add Syllabus",
            modifier = Modifier
                .fillMaxWidth().padding(start = 30.dp),
            color = mainColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )

        Spacer(modifier = Modifier.height(5.dp))

        // The form is narrowed to 95% of the popup width and centred by the outer column's
        // alignment.
        Column(
            modifier = Modifier.fillMaxWidth(.95f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // collectAsState recomposes this block each time classList emits. A null value renders
            // nothing below the title, and the else branch leaves any other Resource state blank.
            viewModel.classList.collectAsState().value?.let { result ->
                when (result) {
                    // Loading is matched by equality rather than is, so it is a single object, and
                    // the spinner is centred across the full width.
                    Resource.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                    is Resource.Failure -> {
                        // A failure body containing "204" is reported as no data with false as the
                        // second argument. Any other failure shows description and code, so a
                        // description "Not Found" with code 404 reads "Audience Info (Not
                        // Found-404)".
                        if (result.errorMsgBody.contains("204"))
                            onAPIFailed("No data for audience ", false)
                        else{
                            onAPIFailed(
                                "Audience Info (${result.errorCodeDescription}-${result.errorCode})"
                            )
                        }
                    }
                    is Resource.Success -> {
                        result.result.let {
                            // The selected chip is found by matching webappid to classid. With an
                            // empty or unknown id, find returns null and no class chip is marked.
                            // Keying remember on the classid holder keeps the same callback
                            // instance across recompositions.
                            ClassChipGroup(
                                classInfoItemArray = it,
                                selectedClass = it.find { filterClass -> filterClass.webappid == classid.value },
                                onSelectedChanged = remember(classid) { AddTimeTablePopupClassIdSetter(classid) }
                            )

                            // The section list comes from the chosen class, and the selected
                            // section is matched by sectionid within that list, so a section id
                            // left over from another class matches no chip.
                            if (classid.value.isNotEmpty()) {
                                SectionChipGroup(
                                    sectionInfoList = it.find { filterClass -> filterClass.webappid == classid.value }?.section!!,
                                    selectedSection = it.find { filterClass -> filterClass.webappid == classid.value }?.section!!
                                        .find { filterSection -> filterSection.webappid == sectionid.value },
                                    onSelectedChanged = remember(sectionid) { AddTimeTablePopupSectionIdSetter(sectionid) }
                                )
                            }

                            // Only the change callback is passed, remembered per displayName
                            // holder in the same way as the chip callbacks.
                            AddNoticeTextField(
                                label = "Display Name*",
                                imeAction = ImeAction.Next,
                                onTextChanged = remember(displayName) { AddTimeTablePopupDisplayNameSetter(displayName) }
                            )


                            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

                            // Enabled only when class, section and display name are all non-empty
                            // and the section belongs to the chosen class, so the create never gets
                            // an empty or mismatched value from here. The click
                            // resolves the chosen web app ids against the Success result, then
                            // closes the popup at once without waiting for the add to finish.
                            Button(
                                onClick = AddTimeTablePopupSubmit(
                                    result,
                                    viewModel,
                                    onDismiss,
                                    classid,
                                    sectionid,
                                    displayName
                                ),
                                modifier = Modifier
                                    .fillMaxWidth(.9f),
                                enabled = classid.value.isNotEmpty() && sectionid.value.isNotEmpty() &&
                                    it.find { filterClass -> filterClass.webappid == classid.value }?.section
                                        ?.any { filterSection -> filterSection.webappid == sectionid.value } == true &&
                                    displayName.value.isNotEmpty(),
                            ) {
                                Text(text = "Submit")
                            }
                            // This matches the spacing above the button, leaving a small theme gap
                            // before the popup's bottom edge.
                            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                        }
                    }
                    else -> {}
                }

            }
        }
    }
}
