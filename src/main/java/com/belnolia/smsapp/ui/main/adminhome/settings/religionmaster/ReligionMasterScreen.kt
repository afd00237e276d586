/*
 * Collects religionList from SettingAdminViewModel as Compose state and draws it by Resource case.
 * A failure shows a message, loading shows a full-screen progress bar, and success shows a
 * LazyColumn whose content comes from ReligionMasterListContent. ReligionMasterTopCard shows the
 * active, inactive and total counts, and ReligionMasterCommonItem draws a single religion. The
 * filter index is remembered at screen level and passed into the list content, so it survives
 * recompositions caused by new list values.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.religionmaster

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol

/**
 * Religion master list from SettingAdminViewModel, with Active/Inactive filters.
 */
@Composable
fun religionMasterScreen(viewModel: SettingAdminViewModel, navController: NavController) {
    // 0 shows every religion; 1 active ones, 2 inactive ones.
    val selectedFilter = remember { mutableStateOf(0) }
    // collectAsState recomposes this screen on every new value. While the value is null, nothing
    // is drawn inside the Scaffold.
    val religionList = viewModel.religionList.collectAsState()
    AppTheme {
        Scaffold(modifier = Modifier.fillMaxSize()) {
            religionList.value?.let {
                when (it) {
                    is Resource.Failure -> {
                        // HTTP 204 (no content) means no religion is configured yet
                        if (it.errorMsgBody.contains("204")) {
                            // The false argument is passed only in the no-data case; the other
                            // failure path relies on onAPIFailed's default for that parameter.
                            onAPIFailed("No data for religion", false)
                        } else {
                            // Example: a failure with description "Not Found" and code 404 shows
                            // "Religion Info (Not Found-404)".
                            onAPIFailed("Religion Info (${it.errorCodeDescription}-${it.errorCode})")
                        }
                    }
                    Resource.Loading -> FullScreenProgressbar()
                    is Resource.Success -> {
                        // content is the LazyListScope lambda returned by
                        // ReligionMasterListContent. That function receives the whole Success
                        // value and the shared filter state.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = ReligionMasterListContent(it, selectedFilter)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Header card with the number of active and inactive religions.
 */
@Composable
fun ReligionMasterTopCard(activeReligions: Int, inActiveReligions: Int) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFE3EDF9)),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_religion),
                contentDescription = "",
                modifier = Modifier.size(60.dp)
            )
            Spacer(modifier = Modifier.width(15.dp))
            Column {
                Text(
                    text = "Religion Master",
                    color = mainColor,
                    fontWeight = FontWeight.Bold,
                    fontSize = 19.sp,
                    style = MaterialTheme.typography.titleMedium
                )
                // The total is not passed in but summed here: 7 active and 2 inactive show "Total
                // : 9".
                Text(text = "Total : ${activeReligions + inActiveReligions}", fontSize = 14.sp)
                Text(text = "Active : $activeReligions", color = greenCol, fontSize = 13.sp)
                Text(text = "Inactive : $inActiveReligions", color = redCol, fontSize = 13.sp)
            }
        }
    }
}

/**
 * One religion: its name and priority, with an active (green) or inactive (red) mark.
 */
@Composable
fun ReligionMasterCommonItem(data: ReligionInfoItem) {
    // fillMaxWidth(0.95f) leaves a margin on both sides, because the LazyColumn centres its items
    // horizontally.
    Card(
        modifier = Modifier.fillMaxWidth(0.95f).padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // Only status 1 counts as active. Any other status, including 0 or an unknown code,
            // shows the remove icon.
            Image(
                painter = painterResource(if (data.status == 1) R.drawable.ic_check_circle else R.drawable.remove_circle),
                contentDescription = "",
                modifier = Modifier.size(25.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the name all the leftover width, which pushes the priority text to
            // the row's end.
            Text(
                text = data.religionname,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleSmall
            )
            // Priority is nullable. When it is null, no priority text is drawn and the name takes
            // the full width.
            data.priority?.let { Text(text = "Priority $it", fontSize = 12.sp) }
        }
    }
}
