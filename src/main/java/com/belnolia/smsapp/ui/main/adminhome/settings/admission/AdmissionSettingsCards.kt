/*
 * Lays out the admission settings screen: one read-only card per part of AdmissionConfig, plus a
 * header placed into a caller's ConstraintLayout. Each public card reads one sub-object and owns a
 * remembered flag for its overflow menu. It hands a title, menu entries and label-value rows to
 * the private AdmissionSettingCard. That shared card draws the title, a three-dot icon with the
 * menu anchored to it, and the rows. Picking an entry closes the menu before running the entry's
 * action. Rows go through AdmissionSettingValue, and yesNo turns each boolean into Yes or No.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.admission

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.adminsettings.admission.AdmissionConfig
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol

/**
 * Admission window: whether admission is open and between which dates. The menu offers Edit and
 * Enable/Disable.
 */
@Composable
fun AdmissionWindowCard(
    admissionInfoDTO: AdmissionConfig,
    onEditClick: () -> Unit,
    onEnableDisableClick: () -> Unit
) {
    val process = admissionInfoDTO.admissionprocess
    // Each card owns its own flag, so opening one card's menu leaves the other cards' menus
    // closed. The opener helper receives the flag. Closing is handled by AdmissionSettingCard on
    // dismiss or on a pick.
    val isMenuExpanded = remember { mutableStateOf(false) }
    // The second entry's label follows the current state: an open window offers Disable and a
    // closed one offers Enable. Both labels call the same onEnableDisableClick.
    AdmissionSettingCard(
        title = "Admission Window",
        isMenuExpanded = isMenuExpanded,
        onMenuOpen = AdmissionWindowMenuOpener(isMenuExpanded),
        menu = listOf("Edit" to onEditClick, (if (process.enable) "Disable" else "Enable") to onEnableDisableClick)
    ) {
        // Only the status value is colored, green when open and red when closed. The other rows
        // keep the default text color.
        AdmissionSettingValue("Status", if (process.enable) "Open" else "Closed", if (process.enable) greenCol else redCol)
        // Start and end dates are shown exactly as stored, with no date formatting.
        AdmissionSettingValue("Start Date", process.startDate)
        AdmissionSettingValue("End Date", process.endDate)
        AdmissionSettingValue("Employee Admission", yesNo(process.employeeadmission))
        AdmissionSettingValue("Parents Section", yesNo(process.showparentssection))
        // The disable message row appears only while admission is closed.
        if (!process.enable) AdmissionSettingValue("Message", process.disableMessage)
    }
}

/**
 * Approval: whether an admission needs approval, at how many levels and by whom.
 */
@Composable
fun ApprovalWindowCard(admissionInfoDTO: AdmissionConfig, onEditClick: () -> Unit) {
    val approval = admissionInfoDTO.admissionapproval
    // Separate from the other cards' flags, so each menu opens on its own.
    val isMenuExpanded = remember { mutableStateOf(false) }
    AdmissionSettingCard(
        title = "Approval",
        isMenuExpanded = isMenuExpanded,
        onMenuOpen = ApprovalWindowMenuOpener(isMenuExpanded),
        menu = listOf("Edit" to onEditClick)
    ) {
        // Booleans go through yesNo, so true shows Yes and false shows No.
        AdmissionSettingValue("Approval Required", yesNo(approval.require))
        // The number is turned into text with a string template. For example, levelofapproval 2
        // shows as "2".
        AdmissionSettingValue("Levels", "${approval.levelofapproval}")
        AdmissionSettingValue("Authorised User 1", approval.authoriseuser1)
        AdmissionSettingValue("Authorised User 2", approval.authoriseuser2)
        AdmissionSettingValue("Notify by Email", yesNo(approval.notifyEmail))
        AdmissionSettingValue("Notify by SMS", yesNo(approval.notifySms))
    }
}

/**
 * Admission number: automatic or manual numbering and its format.
 */
@Composable
fun AdmissionNoConfigurationCard(admissionInfoDTO: AdmissionConfig, onEditClick: () -> Unit) {
    val number = admissionInfoDTO.admissionnumber
    val isMenuExpanded = remember { mutableStateOf(false) }
    // Only Edit is offered here. Numbering has no enable or disable entry.
    AdmissionSettingCard(
        title = "Admission Number",
        isMenuExpanded = isMenuExpanded,
        onMenuOpen = AdmissionNoConfigurationMenuOpener(isMenuExpanded),
        menu = listOf("Edit" to onEditClick)
    ) {
        AdmissionSettingValue("Auto Number", yesNo(number.numberModeAuto))
        AdmissionSettingValue("Date Based", yesNo(number.dateModeAuto))
        AdmissionSettingValue("Start With", "${number.startwith}")
        AdmissionSettingValue("Increment By", "${number.incrementby}")
        AdmissionSettingValue("Minimum Length", "${number.minlength}")
        // The separator is shown only when prefix is on. For example, prefix true with separator
        // "/" shows "Yes (/)", and prefix false shows just "No".
        AdmissionSettingValue("Prefix", if (number.prefix) "Yes (${number.prefixSeparator})" else "No")
        AdmissionSettingValue("Temporary No. First", yesNo(number.tempNoFirst))
    }
}

/**
 * Acknowledgement: the form format and how the parents are notified.
 */
@Composable
fun AdmissionNotificationCard(admissionInfoDTO: AdmissionConfig, onEditClick: () -> Unit) {
    val acknowledgement = admissionInfoDTO.admissionacknowledgement
    val isMenuExpanded = remember { mutableStateOf(false) }
    // Same frame as the other cards, with a single Edit entry.
    AdmissionSettingCard(
        title = "Acknowledgement",
        isMenuExpanded = isMenuExpanded,
        onMenuOpen = AdmissionNotificationMenuOpener(isMenuExpanded),
        menu = listOf("Edit" to onEditClick)
    ) {
        AdmissionSettingValue("Form Format", acknowledgement.formFormatName)
        AdmissionSettingValue("Notify by Email", yesNo(acknowledgement.notifyEmail))
        AdmissionSettingValue("Notify by SMS", yesNo(acknowledgement.notifySms))
    }
}

/**
 * Header of the admission settings: title, the educational year and a short description.
 */
@Composable
fun ConstraintLayoutScope.TopCardConstraints(dimen: Spacing, session: String) {
    // The references belong to the caller's layout and are destructured in the order image, title,
    // year, description.
    val (image, title, name, desc) = createRefs()
    // Linking start and end to the parent with fillToConstraints makes the image span the full
    // width. Crop keeps its aspect ratio and trims whatever exceeds the fixed 120dp height.
    Image(
        painter = painterResource(R.drawable.admission_settings_header),
        contentDescription = "",
        modifier = Modifier
            .constrainAs(image) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
            .height(120.dp),
        contentScale = ContentScale.Crop
    )
    // Kotlin's uppercase() does not depend on the locale, so the title reads the same in every
    // device language.
    Text(
        "Admission Settings".uppercase(),
        modifier = Modifier.constrainAs(title) {
            // The text is stacked from the image down: title under the image, year under the
            // title, description under the year. Each one follows the view above it when heights
            // change.
            top.linkTo(image.bottom, margin = dimen.medium)
            start.linkTo(parent.start, margin = dimen.small)
            end.linkTo(parent.end, margin = dimen.small)
            width = Dimension.fillToConstraints
        },
        fontFamily = FontFamily.Serif,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        letterSpacing = 1.sp,
        fontSize = 16.sp,
        style = MaterialTheme.typography.titleLarge
    )
    // The session text is shown as given, centred in a cursive font.
    Text(
        session,
        modifier = Modifier.constrainAs(name) {
            top.linkTo(title.bottom, margin = dimen.small)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        },
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        fontFamily = FontFamily.Cursive,
        style = MaterialTheme.typography.titleLarge
    )
    // maxLines 3 caps the description, and text beyond the third line is cut off.
    Text(
        "Admission window, approval, numbering and acknowledgement for the educational year.",
        modifier = Modifier.constrainAs(desc) {
            top.linkTo(name.bottom, margin = dimen.medium)
            start.linkTo(parent.start, margin = dimen.medium)
            end.linkTo(parent.end, margin = dimen.medium)
            // With the top linked to the year and the bottom to the parent, the description sits
            // between the two. If the layout has extra height, the default bias centres it in that
            // gap.
            bottom.linkTo(parent.bottom, margin = dimen.small)
            width = Dimension.fillToConstraints
        },
        maxLines = 3,
        fontSize = 14.sp,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * Shared frame for every card: a title row with an overflow menu, a 5dp gap, then the caller's
 * rows. The caller keeps the expanded flag and supplies onMenuOpen. This function closes the menu
 * on dismiss and on any pick.
 */
@Composable
private fun AdmissionSettingCard(
    title: String,
    isMenuExpanded: MutableState<Boolean>,
    onMenuOpen: () -> Unit,
    menu: List<Pair<String, () -> Unit>>,
    content: @Composable () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title all the width the icon does not need, which keeps the
                // icon at the end of the row.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = mainColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The Box anchors the DropdownMenu to the icon instead of the whole row.
                Box {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp).clickable(onClick = onMenuOpen),
                        tint = mainColor
                    )
                    DropdownMenu(
                        expanded = isMenuExpanded.value,
                        onDismissRequest = { isMenuExpanded.value = false }
                    ) {
                        // Entries appear in list order. The flag is cleared before the action
                        // runs, so the menu closes whatever the action does.
                        menu.forEach { (label, action) ->
                            DropdownMenuItem(onClick = {
                                isMenuExpanded.value = false
                                action()
                            }) {
                                Text(text = label)
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(5.dp))
            // The caller's rows are composed inside this Column, below the title row and the gap.
            content()
        }
    }
}

/**
 * One row split half and half between label and value. The label is gray and smaller. The value
 * uses color, which defaults to Unspecified and so falls back to the surrounding text color.
 */
@Composable
private fun AdmissionSettingValue(label: String, value: String, color: Color = Color.Unspecified) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(text = label, modifier = Modifier.weight(0.5f), fontSize = 13.sp, color = Color.Gray)
        Text(text = value, modifier = Modifier.weight(0.5f), fontSize = 14.sp, color = color)
    }
}

/**
 * Used for every boolean row, so all cards show Yes or No the same way.
 */
private fun yesNo(value: Boolean) = if (value) "Yes" else "No"
