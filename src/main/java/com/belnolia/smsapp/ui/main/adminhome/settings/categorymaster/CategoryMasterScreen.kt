/*
 * Shows the caste (category) master list from the casteList flow of SettingAdminViewModel. The
 * screen holds one filter index and passes it, together with the Success result, to
 * CategoryMasterLazyContent, which builds the list body. The filter labels, the header card and
 * the item cards here are pieces that content uses. Castes are split by status: 1 counts as active
 * and 0 as inactive.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.categorymaster

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol

/**
 * Caste (category) master list from SettingAdminViewModel, with Active/Inactive filters.
 */
@Composable
fun categoryMasterScreen(viewModel: SettingAdminViewModel, navController: NavController) {
    // 0 shows every caste; 1 active ones, 2 inactive ones.
    val selectedFilterState = remember { mutableStateOf(0) }
    // Collecting as state recomposes the screen whenever the view model emits a new Resource.
    val casteList = viewModel.casteList.collectAsState()
    AppTheme {
        Scaffold(modifier = Modifier.fillMaxSize()) {
            // A null value means nothing has loaded yet, and nothing is drawn.
            casteList.value?.let {
                when (it) {
                    is Resource.Failure -> {
                        // HTTP 204 (no content) means no caste is configured yet
                        if (it.errorMsgBody.contains("204")) {
                            onAPIFailed("No data for category", false)
                        } else {
                            onAPIFailed("Category Info (${it.errorCodeDescription}-${it.errorCode})")
                        }
                    }
                    Resource.Loading -> FullScreenProgressbar()
                    is Resource.Success -> {
                        // The filter state object itself is passed, not its value, so the filter
                        // cards and the list read and change the same selection.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = CategoryMasterLazyContent(it, selectedFilterState)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Header card with the number of active and inactive castes.
 */
@Composable
fun CategoryMasterTopCard(activeCastes: Int, inActiveCastes: Int) {
    // Total is computed as the sum of the two counts given, not from the list size. For example, 7
    // active and 3 inactive show "Total : 10".
    Card(
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFE3EDF9)),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_category),
                contentDescription = "",
                modifier = Modifier.size(60.dp)
            )
            Spacer(modifier = Modifier.width(15.dp))
            Column {
                Text(
                    text = "Category Master",
                    color = mainColor,
                    fontWeight = FontWeight.Bold,
                    fontSize = 19.sp,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(text = "Total : ${activeCastes + inActiveCastes}", fontSize = 14.sp)
                Text(text = "Active : $activeCastes", color = greenCol, fontSize = 13.sp)
                Text(text = "Inactive : $inActiveCastes", color = redCol, fontSize = 13.sp)
            }
        }
    }
}

/**
 * Label of the Active filter card; white on the highlighted (selected) card.
 */
@Composable
fun CategoryMasterTopFirstValue(selectedFilter: Int, castes: Resource<List<CasteInfoItem>>) {
    // Precondition: castes must be a Resource.Success, otherwise the cast throws. The count covers
    // only status 1, and the "\n" puts it on a second line, as in "Active" over "(4)".
    CategoryMasterFilterText(
        "Active \n(${(castes as Resource.Success).result.filter { it.status == 1 }.size})",
        selectedFilter == 1
    )
}

/**
 * Label of the Inactive filter card; white on the highlighted (selected) card.
 */
@Composable
fun CategoryMasterTopSecondValue(selectedFilter: Int, castes: Resource<List<CasteInfoItem>>) {
    // Counts only status 0. A caste with any other status value appears in neither filter count.
    CategoryMasterFilterText(
        "Inactive \n(${(castes as Resource.Success).result.filter { it.status == 0 }.size})",
        selectedFilter == 2
    )
}

@Composable
private fun CategoryMasterFilterText(text: String, isSelected: Boolean) {
    // Selection changes only the text colour, white when selected and black otherwise; the filter
    // cards themselves supply any background change.
    Text(
        text,
        color = if (isSelected) Color.White else Color.Black,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        textAlign = TextAlign.Center,
        fontSize = 18.sp
    )
}

/**
 * One caste: its name, priority and whether it carries reservation, with an active (green) or
 * inactive (red) mark.
 */
@Composable
fun CategoryMasterCommonItem(casteInfoItem: CasteInfoItem) {
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .padding(vertical = 4.dp)
            .clickable(onClick = CategoryMasterCommonItemEmptyAction),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // Only status 1 gets the check icon; any other value gets the remove icon.
            Image(
                painter = painterResource(if (casteInfoItem.status == 1) R.drawable.ic_check_circle else R.drawable.remove_circle),
                contentDescription = "",
                modifier = Modifier.size(25.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = casteInfoItem.castename, style = MaterialTheme.typography.titleSmall)
                // The comparison with true shows the label only for a true value, so both null and
                // false hide it.
                if (casteInfoItem.reservation == true) {
                    Text(text = "Reservation", fontSize = 11.sp, color = mainColor)
                }
            }
            // The priority is shown exactly as stored.
            Text(text = "Priority ${casteInfoItem.priority}", fontSize = 12.sp)
        }
    }
}
