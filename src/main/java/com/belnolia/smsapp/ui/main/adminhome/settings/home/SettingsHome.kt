/*
 * Builds the admin settings screen as a scrollable list of titled sections whose rows each open a
 * settings route when tapped. SettingsHome lays out the sections, using SettingsTitleRow for each
 * heading and SettingsRow for each entry. It asks getRandomIconBg for most row icon backgrounds.
 * getRandomIconBg keeps its state in the top-level availableColors and colorOccurrences, which
 * persist across calls and compositions, so within one cycle no color of the six-color palette is
 * handed out more than twice.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Each row's onClick hands a route to the NavController passed in, so every route used here must
 * be registered in that controller's graph, or navigate throws when the row is tapped.
 */
@Composable
fun SettingsHome(viewModel: SettingAdminViewModel, navController: NavController) {
    val spacing = MaterialTheme.spacing
    AppTheme {
        // verticalScroll lets the column grow past the screen height, and fillMaxSize gives it the
        // viewport to scroll within.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()))
        {
            Spacer(modifier = Modifier.height(spacing.small))
            SettingsTitleRow("Device Settings")
            // A 0.5dp gray line across the full width, separating the heading from its rows; the
            // same divider follows every section heading below.
            Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth().background(Color.Gray).padding(vertical = 3.dp))
            Spacer(modifier = Modifier.height(spacing.small))
            // getRandomIconBg runs during composition, so each recomposition draws new colors and
            // advances the shared counts. With 16 such calls on this page, one pass spans more
            // than one 12-pick palette cycle.
            SettingsRow(color=getRandomIconBg(), title = "App Permissions", description = "Configure Your Permission for app", icon = R.drawable.ic_permissions, onClick = {
                navController.navigate(AdminAppScreen.AppPermissionSetting.Home.route)
            })
            Spacer(modifier = Modifier.height(4.dp))
            SettingsRow(color=getRandomIconBg(), title = "Printer", description = "Configure Thermal Printer and BT", icon = R.drawable.ic_baseline_print_blue_50, onClick = {
               navController.navigate(AdminAppScreen.PrinterAndBluetoothSetting.Home.route)
            })
            Spacer(modifier = Modifier.height(spacing.small))

            SettingsTitleRow("Master Settings")
            Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth().background(Color.Gray).padding(vertical = 3.dp))
            Spacer(modifier = Modifier.height(spacing.small))
            SettingsRow(color=getRandomIconBg(), title = "Campus Info", description = "Campus Info and Master description", icon = R.drawable.ic_new_admission, onClick = {
                navController.navigate(AdminAppScreen.SchoolInfo.Home.route)
            })
            Spacer(modifier = Modifier.height(spacing.small))
            SettingsRow(color=getRandomIconBg(), title = "Admission", description = "Admission master configuration", icon = R.drawable.ic_new_admission, onClick = {
                navController.navigate(AdminAppScreen.AdmissionSetting.Home.route)
            })
            Spacer(modifier = Modifier.height(2.dp))
            SettingsRow(color=getRandomIconBg(), title = "Fee", description = "Fee master configuration", icon = R.drawable.ic_fee, onClick = {
                navController.navigate(AdminAppScreen.FeeSetting.Home.route)
            })
            Spacer(modifier = Modifier.height(2.dp))
            SettingsRow(color=getRandomIconBg(), title = "Religion Master", description = "Religion master configuration", icon = R.drawable.ic_religion, onClick = {
                navController.navigate(AdminAppScreen.AdminSettingReligionMaster.Home.route)
            })
            Spacer(modifier = Modifier.height(2.dp))
            // Titled Category Master, but this row opens the AdminSettingCasteMaster route.
            SettingsRow(color=getRandomIconBg(), title = "Category Master", description = "Category master configuration", icon = R.drawable.ic_group, onClick = {
                navController.navigate(AdminAppScreen.AdminSettingCasteMaster.Home.route)
            })
            Spacer(modifier = Modifier.height(2.dp))
            SettingsRow(color=getRandomIconBg(), title = "Class and Section", description = "Class and Section configuration", icon = R.drawable.classroom_icon, onClick = {
                navController.navigate(AdminAppScreen.ClassSettings.Home.route)
            })
            Spacer(modifier = Modifier.height(2.dp))
            SettingsRow(color=getRandomIconBg(), title = "Class Capacity", description = "Class Capacity Information", icon = R.drawable.ic_chair_blue, onClick = {
                navController.navigate(AdminAppScreen.CapacityInfo.Capacity.route)
            })
            Spacer(modifier = Modifier.height(spacing.small))
            SettingsRow(color=getRandomIconBg(), title = "Transport Route", description = "Transport Route Information", icon = R.drawable.ic_taxi_black_24, onClick = {
                navController.navigate(AdminAppScreen.TransportHome.Home.route)
            })
            Spacer(modifier = Modifier.height(spacing.small))

            SettingsTitleRow("Api Settings")
            Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth().background(Color.Gray).padding(vertical = 3.dp))
            Spacer(modifier = Modifier.height(spacing.small))
            // A fixed green is used here instead of getRandomIconBg, so this row takes no pick
            // from the shared palette. Its route is the screen object's own route rather than a
            // nested Home.
            SettingsRow(color=Color(0xff4EC95C), title = "Whatsapp Business", description = "Configure account for messaging automation", icon =R.drawable.img_whatsapp, onClick = {
                navController.navigate(AdminAppScreen.WhatsAppCloudMsgSetting.route)
            })
            Spacer(modifier = Modifier.height(2.dp))
            Spacer(modifier = Modifier.height(spacing.small))

            SettingsTitleRow("Fee Structure")
            Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth().background(Color.Gray).padding(vertical = 3.dp))
            Spacer(modifier = Modifier.height(spacing.small))
            // The modifier passed in reaches only the icon inside SettingsRow. scale(1.2f)
            // therefore draws the 20dp icon at about 24dp, and the row and its 40dp card keep
            // their size; 1.4f below gives about 28dp.
            SettingsRow(modifier=Modifier.scale(1.2f),color=getRandomIconBg(), title = "Fee Header", description = "this is description in settings", icon = R.drawable.ic_fee_header_50, onClick = {
                navController.navigate(AdminAppScreen.FeeCategory.Home.route)
            })
            Spacer(modifier = Modifier.height(2.dp))
            SettingsRow(color=getRandomIconBg(), title = "Fee Structure", description = "Fee Header/Category", icon = R.drawable.img_fee_structure_settings, onClick = {
                navController.navigate(AdminAppScreen.FeeStructure.Home.route)
            })
            Spacer(modifier = Modifier.height(2.dp))
            SettingsRow(modifier=Modifier.scale(1.4f),color=getRandomIconBg(), title = "Fee Preview", description = "Fee Preview Class and Section Wise", icon = R.drawable.img_settings_fee_preview, onClick = {
                navController.navigate(AdminAppScreen.FeePreview.Home.route)
            })
            Spacer(modifier = Modifier.height(2.dp))
            SettingsRow(color=getRandomIconBg(), title = "Others", description = "Others settings", icon = R.drawable.ic_menu_drawer, onClick = {

            })
            Spacer(modifier = Modifier.height(2.dp))
            Spacer(modifier = Modifier.height(spacing.small))

            SettingsTitleRow("Attendance Configuration")
            Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth().background(Color.Gray).padding(vertical = 3.dp))
            Spacer(modifier = Modifier.height(spacing.small))
            SettingsRow(color=getRandomIconBg(), title = "Attendance Settings", description = "this is description in settings", icon = R.drawable.img_qr_attendence, onClick = {
                navController.navigate(AdminAppScreen.AttendanceSettings.MasterSettings.route)
            })
            Spacer(modifier = Modifier.height(2.dp))
            SettingsRow(modifier=Modifier.scale(1.4f),color=getRandomIconBg(), title = "Registered QR Device", description = "this is description in settings", icon = R.drawable.ic_qr_scanner, onClick = {
                navController.navigate(AdminAppScreen.AttendanceSettings.RegisteredDevice.route)
            })
            Spacer(modifier = Modifier.height(2.dp))

        }
    }
}

/**
 * Draws a section heading: a 24dp gear icon followed by the title at 16sp, centered vertically,
 * with spacing.small padding above and below.
 */
@Composable
fun SettingsTitleRow( title: String) {
    val spacing = MaterialTheme.spacing
    Row(Modifier.fillMaxWidth().padding(vertical = spacing.small), verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(5.dp))
        Icon(Icons.Filled.Settings,"",modifier = Modifier.size(24.dp))
        Text(text = title, fontSize =16.sp, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 3.dp,top = 4.dp))
    }
}
/**
 * Draws one tappable entry. It shows a 40dp rounded card filled with color that holds the icon,
 * the title and description stacked beside it, and a trailing arrow. icon must be a drawable
 * resource id, because painterResource loads it directly. modifier is applied to the icon only,
 * not to the row.
 */
@Composable
fun SettingsRow(modifier: Modifier=Modifier,color:Color,title:String,description:String,icon:Int,onClick:()->Unit) {

    // clickable comes before padding, so the 8dp vertical padding lies inside the touch target and
    // the full row height responds to taps.
    Row(Modifier.fillMaxWidth().clickable {
        onClick()

    }.padding(vertical =8.dp), verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(10.dp))
        Card(modifier = Modifier.size(40.dp), shape = RoundedCornerShape(15.dp),

            colors = CardDefaults.cardColors(
                containerColor = color
            ),

           elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)

        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center)
            {
            // The caller's modifier is chained first, so a scale from the caller enlarges the
            // fixed 20dp icon when drawn. The white tint replaces the drawable's own colors.
            Icon(painter = painterResource(id = icon), contentDescription = null, modifier = modifier.size(20.dp).fillMaxSize(), tint =  Color.White)
            }
        }

        // This column is the only weighted child, so it takes all the width left after the card,
        // the spacers and the arrow. That keeps the arrow at the right edge whatever the text
        // length.
        Column(modifier = Modifier.weight(0.7f)) {
            // The fixed 22dp height keeps titles on the same baseline from row to row.
            Text(text = title, modifier=Modifier.padding(start = 10.dp).height(22.dp), style = MaterialTheme.typography.titleMedium)
            Text(text = description, modifier = Modifier.padding(start = 10.dp), style = MaterialTheme.typography.bodySmall)
        }

        Icon(Icons.Filled.KeyboardArrowRight,"",modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(10.dp))
    }

}
/**
 * Pool of colors still eligible in the current cycle. getRandomIconBg removes a color only when
 * that color is drawn after reaching two uses, and it restores all six once the pool is empty.
 */
val availableColors = mutableListOf(
    Color(0xff01D06D), Color(0xff0798FE), Color(0xffF07738),
    Color(0xffE52768), Color(0xff0294A5), Color(0xffFEBE3F)
)
/**
 * Use count for each color in the current cycle. Colors not drawn yet are absent and read as zero.
 */
val colorOccurrences = mutableMapOf<Color, Int>()

/**
 * Returns a background color so that no color is returned more than twice within a cycle. Example:
 * after 12 calls, each of the six colors has a count of 2. On the 13th call every draw hits a
 * count of 2 and removes that color, until the pool is empty. The counts are then cleared and the
 * six colors restored, and the returned color starts the new cycle with a count of 1.
 */
fun getRandomIconBg(): Color {
    if (availableColors.isEmpty()) {
        // Reset available colors if all colors have been used twice
        colorOccurrences.clear()
        availableColors.addAll(
            colorOccurrences.filterValues { it < 2 }.keys
        )
    }

    // random() draws uniformly from the pool, so a color used once is as likely to be picked as
    // one not used yet.
    var selectedColor = availableColors.random()
    var occurrences = colorOccurrences.getOrDefault(selectedColor, 0)

    // A color at its limit is dropped from the pool and another draw is made. Each pass shrinks
    // the pool by one, so the loop ends within six draws or at the refill.
    while (occurrences >= 2) {
        availableColors.remove(selectedColor)
        if (availableColors.isEmpty()) {
            colorOccurrences.clear()
            availableColors.addAll(
                colorOccurrences.filterValues { it < 2 }.keys
            )
            // If still empty, reset fully
            if (availableColors.isEmpty()) {
                // Restores the six base colors. The counts were cleared just above, so the next
                // draw reads zero and the loop ends.
                availableColors.addAll(
                    listOf(
                        Color(0xff01D06D), Color(0xff0798FE), Color(0xffF07738),
                        Color(0xffE52768), Color(0xff0294A5), Color(0xffFEBE3F)
                    )
                )
            }
        }
        selectedColor = availableColors.random()
        occurrences = colorOccurrences.getOrDefault(selectedColor, 0)
    }

    // Increase the occurrence count
    colorOccurrences[selectedColor] = occurrences + 1

    return selectedColor
}
