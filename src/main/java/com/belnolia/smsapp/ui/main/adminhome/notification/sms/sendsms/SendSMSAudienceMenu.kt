/*
 * Builds the audience entries of the send-SMS dropdown from an already loaded lookup result. Each
 * entry's click writes the choice into two places: the screen's MutableState holders and the view
 * model's pending transaction. It then asks the view model to filter templates by the audience's
 * webappid, and to either fetch or reset class details. Validation is called only after every
 * field has been reset for the new audience.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One menu entry per targeted audience. Picking one records it in the pending transaction, loads
 * the templates for that audience and, for a class-wise audience, the classes to choose from.
 */
@Composable
fun SendSMSAudienceMenu(
    smsAudienceList: Resource.Success<LookupInfo>,
    smsAudienceViewModel: SendSMSViewModel,
    coroutineScope: CoroutineScope,
    selectedClass: MutableState<ClassInfoItem?>,
    selectedSection: MutableState<Section?>,
    isAudienceListExpanded: MutableState<Boolean>,
    selectedAudienceName: MutableState<String>,
    selectedClassId: MutableState<String>,
    selectedSectionId: MutableState<String>,
    selectedAudienceId: MutableState<String>
) {
    // A null targettedaudience list gives an empty menu instead of an error.
    smsAudienceList.result.targettedaudience?.forEach { audience ->
        DropdownMenuItem(onClick = {
            isAudienceListExpanded.value = false
            selectedAudienceName.value = audience.name ?: ""
            selectedAudienceId.value = audience.id.toString()
            // A new audience clears the class, section and template chosen for the one before
            selectedClass.value = null
            selectedSection.value = null
            selectedClassId.value = ""
            selectedSectionId.value = ""
            smsAudienceViewModel.smsTransactionDTO.value.apply {
                // The current transaction object is changed in place. Its template and class
                // mapping are cleared, so nothing chosen for the earlier audience stays in the
                // payload.
                audiencetypeid = audience.id.toString()
                audiencetypename = audience.name ?: ""
                templateid = ""
                templatename = ""
                classmapping = null
            }
            smsAudienceViewModel.filteredTemplateOnDropDpwnChnange(audience.webappid)
            if (audience.code == "CLASS") {
                // Only the CLASS code loads classes, and it does so in a launched coroutine. The
                // class list can therefore arrive after validateTransactionPayload has already
                // run.
                coroutineScope.launch { smsAudienceViewModel.getClassDetails() }
            } else {
                // Any other audience code calls resetClassDetails, and no class lookup is started.
                smsAudienceViewModel.resetClassDetails()
            }
            smsAudienceViewModel.validateTransactionPayload()
        }) {
            // A null name shows as an empty entry, matching the empty name stored on click.
            Text(text = audience.name ?: "")
        }
    }
}
