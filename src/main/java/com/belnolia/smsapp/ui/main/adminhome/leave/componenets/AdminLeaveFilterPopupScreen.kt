/*
 * Shows a dialog where an admin picks a leave type and a leave category from lookup lists, then
 * hands the picked ids and a short summary text to the caller. When the dialog first appears it
 * asks the view model for both lookups. On each recomposition it reads the view model's two lookup
 * states and fills the two drop-down lists only from successful results. Selections are kept as
 * ids in remembered state, and Apply maps them back to names, joins them with getFilterMsg, calls
 * onApply and then onDismiss. getStatusMsg separately maps numeric status codes to short labels.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave.componenets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.leave.AdminLeaveViewModel
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.DropDownCategory
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun AdminLeaveFilterPopupScreen(
    viewModel: AdminLeaveViewModel,
    onDismiss: () -> Unit,
    onApply: (String,String,String) -> Unit
) {

    // Turning off the platform default width lets the card below take 95% of the window width
    // instead of the dialog's standard width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(modifier = Modifier.fillMaxWidth(0.95f)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_filter_blue_30),
                        contentDescription = "", tint = mainColor
                    )
                    Text("Leave Filter")
                }
                Divider(
                    modifier = Modifier
                        .fillMaxWidth(0.95f)
                        .height(1.dp),
                    color = Color.Gray
                )
                Column(
                    modifier = Modifier.fillMaxWidth(0.95f),
                    horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top
                ) {
                    // leaveType and leaveCat hold the webappid of the chosen item, not its name,
                    // and start empty, so an untouched drop-down sends an empty id to onApply.
                    var leaveType by remember { mutableStateOf("") }
                    var isLoading by remember {
                        mutableStateOf(0)
                    }
                    var leaveCat by remember{ mutableStateOf("") }
                    // These lists are plain locals rebuilt on every recomposition from the current
                    // lookup states below. They start empty and stay empty unless a Success with a
                    // non-null list is read.
                    var leaveTypes: List<Lookuptype> = mutableListOf()
                    var leaveCats: List<Lookuptype> = mutableListOf()
                    // With a constant key the effect runs once when the dialog enters composition
                    // and is not restarted by later recompositions.
                    LaunchedEffect(key1 = true){
                        viewModel.getAudienceLookUp()
                        viewModel.getLeaveCatLookUp()
                    }

                    // collectAsState recomposes this block whenever the view model's state
                    // changes, so the list is reassigned from the latest value each time. On
                    // Failure, Loading or null it keeps its empty start value.
                    when (val lookupUser = viewModel.audienceLookup.collectAsState().value) {
                        is Resource.Failure -> {

                        }

                        Resource.Loading -> {

                        }

                        is Resource.Success -> {
                            if (lookupUser.result.leavetype != null) {
                                leaveTypes = lookupUser.result.leavetype?.toMutableList()!!
                            }
                        }

                        null -> {

                        }
                    }

                    when (val lookupUser = viewModel.leaveLookup.collectAsState().value) {
                        is Resource.Failure -> {

                        }

                        Resource.Loading -> {

                        }

                        is Resource.Success -> {
                            if (lookupUser.result.leavecategory != null) {
                                leaveCats = lookupUser.result.leavecategory?.toMutableList()!!
                            }
                        }

                        null -> {

                        }
                    }
                    // Each lookup entry becomes an item whose id is its webappid and whose text is
                    // its name. The id is the value onDataSelect stores.
                    DropDownCategory(
                        name = "Leave Type",
                        dataList = leaveTypes.map { DropDownItemData(id = it.webappid, text = it.name!!) },
                        selectedData = DropDownItemData("", ""),
                        onDataSelect = { leaveType = it.id }
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    DropDownCategory(
                        name = "Leave Category",
                        dataList = leaveCats.map { DropDownItemData(id = it.webappid, text = it.name!!) },
                        selectedData = DropDownItemData("", ""),
                        onDataSelect = { leaveCat = it.id }
                    )

                    Spacer(modifier = Modifier.height(10.dp))
                    // The click handler uses the lists captured at the last recomposition to map
                    // the stored ids back to names, and a type id with no match gives an empty
                    // name. Example: type "Sick" and category "Medical" give getFilterMsg("Sick",
                    // "Medic...") = "Sick,Medic...". onApply runs before onDismiss closes the
                    // dialog.
                    Button(
                        onClick = {
                            val selectedLeaveType = leaveType
                            val selectedLeaveCat = leaveCat
                            var selectedLeaveTypeText = leaveTypes.find { it.webappid == leaveType }?.name ?: ""
                            var selectedLeaveCatText = ""
                            // Category label is shortened to its first five characters
                            if(leaveCat!="")
                                selectedLeaveCatText = (leaveCats.find { it.webappid == leaveCat }?.name?.take(5)+"...") ?: ""

                            onApply(selectedLeaveType,selectedLeaveCat,getFilterMsg(selectedLeaveTypeText,selectedLeaveCatText))
                            onDismiss()
                        },
                        modifier = Modifier.fillMaxWidth(0.9f)
                    ) {
                        Text(text = "Apply")
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
    }
}
/**
 * Joins the two labels with a comma only when both are non-empty. Otherwise it returns whichever
 * one is non-empty, or an empty string when neither is; for example, ("", "Medic...") gives
 * "Medic...".
 */
fun getFilterMsg(leaveType:String,leaveCat:String):String{
    return if(leaveType.isNotEmpty() && leaveCat.isNotEmpty())
        "$leaveType,$leaveCat"
    else if(leaveType.isEmpty() && leaveCat.isNotEmpty())
        leaveCat
    else if(leaveType.isNotEmpty() && leaveCat.isEmpty())
        leaveType
    else
       ""
}

/**
 * Maps status codes 1 to 4 to fixed short labels. Any other code, including 0 and negatives, gives
 * an empty string.
 */
fun getStatusMsg(status:Int):String{
    return when(status){
        1-> "Pedng"
        2-> "Aprv"
        3-> "Rejct"
        4-> "Revkd"
        else -> ""
    }
}
