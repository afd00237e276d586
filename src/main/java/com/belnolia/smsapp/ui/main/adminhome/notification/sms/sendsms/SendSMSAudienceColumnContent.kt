/*
 * Renders the audience picker row for sending SMS: a title showing the selected audience name, and
 * a menu icon that opens a dropdown. What the dropdown area shows depends on the lookup state in
 * smsAudienceList. On success it hosts SendSMSAudienceMenu, which gets every selection
 * MutableState so picks update the caller's class, section and audience holders. On failure it
 * reports through onAPIFailed, and while loading it shows a progress bar.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.Spacing

import kotlinx.coroutines.CoroutineScope

@Composable
fun SendSMSAudienceColumnContent(
    spacing: Spacing,
    isAudienceListExpanded: MutableState<Boolean>,
    selectedAudienceName: MutableState<String>,
    smsAudienceList: State<Resource<LookupInfo>?>,
    smsAudienceViewModel: SendSMSViewModel,
    coroutineScope: CoroutineScope,
    selectedClass: MutableState<ClassInfoItem?>,
    selectedSection: MutableState<Section?>,
    selectedAudienceId: MutableState<String>,
    selecteClassId: MutableState<String>,
    selecteSectionId: MutableState<String>
) {
    Column(
        modifier = Modifier.padding(spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(bottom = spacing.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights split the row 90/10 between the title and the icon cell. The title
            // recomposes whenever selectedAudienceName changes, for example after a menu pick.
            Text(
                text = "Select Audience Type ( ${selectedAudienceName.value} )",
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.weight(.9f)
            )
            // The whole icon cell is the click target. Clicking only opens the menu;
            // onDismissRequest below is what sets the flag back to false.
            Box(
                modifier = Modifier
                    .weight(.1f)
                    .clickable { isAudienceListExpanded.value = true },
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = "Audience_menu",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                )
                // The when sits inside the icon Box, so the dropdown is anchored to the icon, and
                // the failure and loading output is also emitted from this Box.
                when (val smsAudienceInfo = smsAudienceList.value) {
                    is Resource.Success -> {
                        smsAudienceInfo.result
                        // The menu exists only once data has arrived, so tapping the icon earlier
                        // shows nothing. The offset moves it 76 dp left and 10 dp up.
                        DropdownMenu(
                            expanded = isAudienceListExpanded.value,
                            onDismissRequest = { isAudienceListExpanded.value = false },
                            offset = DpOffset((-76).dp, (-10).dp)
                        ) {
                            // Receives the Success resource plus the expanded flag and every
                            // selection holder.
                            SendSMSAudienceMenu(
                                smsAudienceList = smsAudienceInfo,
                                smsAudienceViewModel = smsAudienceViewModel,
                                coroutineScope = coroutineScope,
                                selectedClass = selectedClass,
                                selectedSection = selectedSection,
                                isAudienceListExpanded = isAudienceListExpanded,
                                selectedAudienceName = selectedAudienceName,
                                selectedClassId = selecteClassId,
                                selectedSectionId = selecteSectionId,
                                selectedAudienceId = selectedAudienceId
                            )
                        }
                    }
                    is Resource.Failure -> {
                        // A 204 in the error body means the audience lookup returned no content
                        if (smsAudienceInfo.errorMsgBody.contains("204")) {
                            // Passes false, unlike the general error call below, so no-content is
                            // reported differently from other failures.
                            onAPIFailed("No data for audience ", false)
                        } else {
                            // For example, description Not Found with code 404 gives Audience Info
                            // (Not Found-404).
                            onAPIFailed("Audience Info (${smsAudienceInfo.errorCodeDescription}-${smsAudienceInfo.errorCode})")
                        }
                    }
                    Resource.Loading -> FullScreenProgressbar()
                    // With no resource present yet, nothing extra is drawn beside the icon.
                    null -> {}
                }
            }
        }
    }
}
