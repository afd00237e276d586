/*
 * Shows one student's chosen fee structure as a list of month cards, where an admin picks months
 * to apply or removes a month already applied. SelectedStructureDetailsInfo reads the student,
 * class, section, structure, structure ID and admission ID from FeeViewModel flows. It keeps a
 * local copy of the structure's months whose checked flags flip as cards are tapped, and it asks
 * for confirmation before sending the checked months through addOptedOptionalCategory.
 * FeeStructureMonthCard draws each month and passes taps and menu picks back up to the list, and
 * feeInfoTopNameHolder draws the header. When an add or delete request reports success, the screen
 * resets the view model's request state and pops back.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feeapplystructure.FeeSelectedStructure
import com.belnolia.smsapp.data.models.feeapplystructure.StructureMonth
import com.belnolia.smsapp.ui.common.Marker
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.info.FeeInfoAdminMenu
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Screen for applying months of the selected fee structure to one student. The tap, menu and
 * dialog callbacks all edit or read the single local structureMonths list.
 */
@Composable
fun SelectedStructureDetailsInfo(
    viewModel: FeeViewModel,
    navController: NavController
) {

    val studentName by viewModel.studentName.collectAsState()
    val className by viewModel.className.collectAsState()
    val sectionName by viewModel.sectionName.collectAsState()
    val selectedFeeStructure by viewModel.selectedFeeStructure.collectAsState()
    val selectedFeeStructureID by viewModel.selectedFeeStructureID.collectAsState()
    val schoolAdmnID by viewModel.schoolAdmnid.collectAsState()
    val spacing = MaterialTheme.spacing
    // The months are copied into local state once, at first composition, because remember has no
    // key. Later emissions of selectedFeeStructure do not replace this copy, so taps survive
    // recomposition.
    var structureMonths by remember{ mutableStateOf(selectedFeeStructure.items) }
    var alertState = remember { mutableStateOf(false) }
    val addOptedOptionalCategory by viewModel.addOptedOptionalCategory.collectAsState()
    val deleteOptedOptionalCategory by viewModel.deleteOptedOptionalCategory.collectAsState()
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Number of months picked for payment, shown in the confirmation dialog
    var count = structureMonths.count { month -> !month.isalreadyAdded && month.monthCheckedForPayment }

    BackHandler(enabled = false) {
        viewModel.resetOptedOptionalCategory()
        navController.popBackStack()
    }

    // A successful delete resets the request state and leaves the screen. Because LaunchedEffect
    // is keyed on the resource, the reset and pop run once for each new Success value, not on
    // every recomposition.
    if (deleteOptedOptionalCategory is Resource.Success) {
        LaunchedEffect(deleteOptedOptionalCategory) {
            viewModel.resetOptedOptionalCategory()
            navController.popBackStack()
        }
    }

    LazyColumn {

        item {
            feeInfoTopNameHolder(studentName, className, sectionName)
        }


        item{
            // A successful add is handled the same way as a delete. This effect sits inside a list
            // item, so it runs only while that item is composed.
            if (addOptedOptionalCategory is Resource.Success) {
                LaunchedEffect(addOptedOptionalCategory) {
                    viewModel.resetOptedOptionalCategory()
                    navController.popBackStack()
                }
            }

        }

        // Only months that are not yet added and are checked count as pending. For example, months
        // A (added), B (checked) and C (unchecked) give one pending month, so the Apply row
        // appears.
        val itemCheckedMonths =  structureMonths.filter{ month-> !month.isalreadyAdded && month.monthCheckedForPayment}
        if (!itemCheckedMonths.isNullOrEmpty()){
           item {
               count = structureMonths.count { month -> !month.isalreadyAdded && month.monthCheckedForPayment }
               Row(modifier = Modifier.fillMaxWidth().padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)) {
                   // Apply only opens the confirmation dialog; nothing reaches the view model
                   // until Confirm is pressed.
                   Button(onClick = { alertState.value = true }, modifier = Modifier.fillMaxWidth()) {
                       Text(text = "Apply")
                   }
               }
           }
        }

       // One card for each local month. A menu pick sends a delete for that month's category
       // mapping ID and month ID, converted to strings, together with the structure ID and
       // admission ID.
       items(structureMonths.size) { index ->
           FeeStructureMonthCard(
               structureName = selectedFeeStructure.structurename,
               feeStructureMonth = structureMonths[index],
               onClick = {
                   if (!structureMonths[index].isalreadyAdded) {
                       // A new list is built so that the state setter sees a change and
                       // recomposes. Tapping index 1 of three months flips only that entry's
                       // monthCheckedForPayment. Months already added ignore taps.
                       structureMonths = structureMonths.mapIndexed { position, month ->
                           if (position == index) month.copy(monthCheckedForPayment = !month.monthCheckedForPayment) else month
                       }
                   }
               },
               onMenuClick = { _ ->
                   viewModel.deleteOptionalOptedCategory(
                       selectedFeeStructureID,
                       structureMonths[index].categorymappingid.toString(),
                       structureMonths[index].monthid.toString(),
                       schoolAdmnID
                   )
               }
           )
       }

    }


    if (alertState.value) {
        // The dismiss lambda is remembered against alertState so each recomposition reuses the
        // same instance.
        val dismissDialog:()-> Unit = remember (alertState){
            {
                alertState.value = false
            }


        }
        // Confirm closes the dialog and then sends a FeeSelectedStructure built from the stored
        // structure ID and name, holding only the checked, not-yet-added months. Cancel or a tap
        // outside the dialog just closes it.
        AlertDialog(
            onDismissRequest = dismissDialog,
            title = {
                Text(text = "Alert")
            },
            text = {
                Row()
                {
                    // With count 2 and structure name Term Fee, this reads "You have selected 2
                    // month", a line break, then "for  - Term Fee".
                    Text(
                        text = "You have selected " + count + " month" + " \n" + "for  - " + selectedFeeStructure.structurename + "  \n",
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            },
            confirmButton = {
                Button(
                    onClick = {
                        alertState.value = false
                        viewModel.addOptedOptionalCategory(
                            schoolAdmnID,
                            FeeSelectedStructure(
                                structureid = selectedFeeStructureID,
                                structurename = selectedFeeStructure.structurename,
                                items = structureMonths.filter { month -> !month.isalreadyAdded && month.monthCheckedForPayment }
                            )
                        )
                    }) {
                    Text(text = "Confirm")


                }
            },
            dismissButton = {
                Button(onClick = remember(alertState) { { alertState.value = false } }) {
                    Text(text = "Cancel")
                }
            }
        )
    }
}

/**
 * Card for one structure month. It reports whole-card taps through onClick and menu choices
 * through onMenuClick, and it draws the same month differently depending on whether it is already
 * added.
 */
@Composable
fun FeeStructureMonthCard(
    structureName : String,
    feeStructureMonth: StructureMonth,
    onClick: () -> Unit,
    onMenuClick: (FeeInfoAdminMenu) -> Unit
){
    val context = LocalContext.current
    val spacing = MaterialTheme.spacing

    // Whether this card's manage menu is open. Each card keeps its own flag.
    var isExpanded = remember { mutableStateOf(false) }
    Card(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding( start = spacing.medium,
        top = spacing.medium, end = spacing.medium, bottom = 0.dp).clickable( onClick = remember(onClick){{
        onClick()}})) {
        Column(modifier =  Modifier.padding(spacing.medium)) {

            Row(verticalAlignment = Alignment.Top, modifier= Modifier.padding(bottom = spacing.small)){
                Row(modifier = Modifier.weight(0.9f), verticalAlignment = Alignment.Top){
                Text(text = "$structureName", fontWeight = FontWeight.Bold, textAlign = TextAlign.Start, modifier = Modifier.weight(0.8f))}
                // Tapping the top-right area opens the menu flag. The menu is composed only for
                // added months, so for other months the flag has no visible effect.
                Box(Modifier.weight(0.2f).clickable(onClick = remember(isExpanded){
                    {
                        isExpanded.value = true}})){
                    if (feeStructureMonth!!.isalreadyAdded) {
                        Image(
                            Icons.Filled.MoreVert,
                            contentDescription = "ManageSubMenu",
                            modifier = Modifier.align(Alignment.TopEnd)
                        )
                        OptedCatManageMenu(
                            isExpanded.value,
                            true,
                            onMenuClick = remember(onMenuClick ,isExpanded){
                                {
                                    // The menu closes before the choice is passed on, so it does
                                    // not stay open while the delete request runs.
                                    isExpanded.value = false
                                    onMenuClick(it)
                                }
                            },

                            onDismiss = remember(isExpanded){{
                               isExpanded.value = false}}
                        )
                    }
                    else{
                        // A month not yet added shows a check mark only while it is selected for
                        // payment.
                        if (feeStructureMonth.monthCheckedForPayment){
                            Image(
                                Icons.Filled.Check,
                                contentDescription = "ManageSubMenu",
                                modifier = Modifier.align(Alignment.TopEnd)
                            )
                        }
                    }

                }}

            // Structure Month

            Row(verticalAlignment = Alignment.Top){
                Text(text = "For the Month of - "+ " "+feeStructureMonth.monthname, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            }
            Row(verticalAlignment = Alignment.Top){
                // Discount amount in Rupee and Percentage
                val monthAmount = if(feeStructureMonth.isDiscountinPercentage) "${feeStructureMonth.amount} %"
                else "\u20B9 "+ "${feeStructureMonth.amount} "
                // The amount is shown as a percentage or in rupees depending on
                // isDiscountinPercentage. An amount of 500 shows as "500 %" in one case and as the
                // rupee sign followed by "500 " in the other.
                Text(text = monthAmount, textAlign = TextAlign.Start,
                    modifier = Modifier.padding(top = spacing.small).weight(1f), style = MaterialTheme.typography.titleLarge)
            }

            // The status label follows isalreadyAdded, and Marker also receives the flag itself.
            val status = if (feeStructureMonth.isalreadyAdded) "appplied" else "pending"
            Marker(status, feeStructureMonth.isalreadyAdded)

            Row(verticalAlignment = Alignment.Top){
                Text(text = "( Amount in Rupee or % )", modifier = Modifier.weight(1f), textAlign = TextAlign.Start, style = MaterialTheme.typography.titleSmall)
            }

            // The tap hint appears only on months that can still be selected.
            if (!feeStructureMonth.isalreadyAdded){
                Row(verticalAlignment = Alignment.Top){
                Text(text = "*** Tap on card to apply this fee structure " +"for the month of "+feeStructureMonth.monthname, modifier = Modifier.weight(1f).padding(top = 9.dp), style = MaterialTheme.typography.bodyMedium)}

            }


        }
    }

}

/**
 * Header card showing the student, class and section above a short instruction line.
 */
@Composable
fun feeInfoTopNameHolder(studentName: String, className: String, sectionName: String) {

    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(spacing.medium, spacing.medium, spacing.medium, 0.dp)
    ) {

        Column() {

            Row(verticalAlignment = Alignment.Top) {
                // Joins the three values as name ( class - section ), so class 5 and section A
                // give "name ( 5 - A )".
                Text(
                    text = studentName + " ( " + className + " - " + sectionName + " )",
                    modifier = Modifier
                        .padding(top = spacing.small)
                        .weight(1f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                    ,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // Separates the identity line from the instruction text below it.
            Divider(modifier = Modifier.padding(bottom = spacing.small))

            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = "Please tap on month card to apply",
                    modifier = Modifier
                        .padding(top = spacing.small)
                        .weight(1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall
                )
            }


        }
    }
}
