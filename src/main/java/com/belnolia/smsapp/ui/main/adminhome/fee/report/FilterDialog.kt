/*
 * Shows a wide filter dialog for the fee reports and turns the user's picks into the arguments of
 * one of several confirm handlers. Three flags set the mode: onlyClassSection gives the
 * class-and-section balance filter with EWS and month switches, isPaidUnpaidReport adds a month
 * list, and isDetailedReport adds a date picker. The class and section lists appear in every mode.
 * Month and class lists come from view-model flows, and picking a class asks the view model for
 * that class's sections, which then fill the section list. Each pick is held in remembered state
 * here and handed, as state objects, to the handler factory chosen for the Filter and PDF buttons,
 * while DropDownSample is the read-only picker used for every list.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.ui.theme.ColorBlue
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Where more than one flag is set, onlyClassSection wins over the others for the title and both
 * buttons, and isPaidUnpaidReport wins over isDetailedReport for the Filter button, although the
 * date picker is still shown.
 */
@Composable
fun FilterDialog(
    viewModel: FeeReportViewModel,
    onDismiss: () -> Unit,
    onConfirm: (FiltersData) -> Unit,
    isPaidUnpaidReport: Boolean,
    isDetailedReport: Boolean = false,
    onlyClassSection:Boolean=false
){
    val context = LocalContext.current
    // Each list is read through a cast to Resource.Success, so any other state, such as loading or
    // an error, gives an empty list rather than an exception, and the dropdown has no items until
    // data arrives.
    var feeMonthList = viewModel.feeMonthList.collectAsState()
    var classDetailsList = viewModel.classList.collectAsState()
    // The sections of the picked class, loaded by getSingleClassDetails.
    val singleClassDetails = viewModel.singleClass.collectAsState()
    // Remembered, so a pick survives the recomposition that the id and name states cause.
    val selectedClass = remember { mutableStateOf<ClassInfoItem?>(null) }
    val selectedSection = remember { mutableStateOf<Section?>(null) }
    val selectedLookup = remember { mutableStateOf<Lookuptype?>(null) }
    var classListDTO = arrayListOf<ClassInfoItem>()
    var sectionListDTO: List<Section> = arrayListOf<Section>()
    // Ids and names are strings, and an empty string means nothing is picked; all start empty each
    // time the dialog enters composition, and a class pick clears both section strings.
    val selecteClassId = remember { mutableStateOf("")}
    val selecteClassName = remember { mutableStateOf("")}
    val selecteSectionId = remember { mutableStateOf("")}
    val selecteSectionName = remember { mutableStateOf("")}
    val selecteMonthId = remember { mutableStateOf("")}
    val selecteMonthName = remember { mutableStateOf("")}
    // date holds day-month-year and datetobepassed holds year-month-day, both built from one
    // picker callback; only the detailed report shows the picker, so in other modes both stay
    // empty.
    val date = remember { mutableStateOf("")}

    val datetobepassed = remember { mutableStateOf("")}

    // Balance report only: EWS students alone, and the current month left out (1) or not (0).
    val isEwsSelected = remember { mutableStateOf(false) }
    val isSkipThisMonthSelected = remember { mutableIntStateOf(0) }

    // usePlatformDefaultWidth is false so the platform's default dialog width does not cap the
    // card, letting fillMaxWidth(.95f) below take 95 percent of the window width.
    Dialog(onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val spacing = MaterialTheme.spacing
        val elevetion = 5.dp
        val radius = 15.dp



        // The border uses the same rounded shape as the card, so its outline follows the 15 dp
        // corners instead of a square edge.
        Card(
            modifier = Modifier
                .fillMaxWidth(.95f)
                .border(2.dp, Color.DarkGray, RoundedCornerShape(radius)),
            shape = RoundedCornerShape(radius),
            elevation = elevetion) {

            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title checks onlyClassSection before isDetailedReport, so a dialog opened
                // with both flags reads Class Section List.
                Text(
                    text = if (onlyClassSection)"Class Section List" else if (isDetailedReport)"Detail Report" else "Report Filter",
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.poppins)),
                        color = Color.Black),
                    modifier = Modifier
                        .padding(top = spacing.small),
                )

                if (isPaidUnpaidReport) {
                    // Month names are the only items, so the callback gets back just the chosen
                    // name and maps it to an id below.
                    DropDownSample(
                        label = "Month",
                        placeHolder = "Select Month",
                        list = (feeMonthList.value as? Resource.Success)?.result?.feecollectionmonth
                            ?.map { it.name.toString() } ?: listOf()
                    ) {
                        Log.d("onset", it.toString())

                        // Months are matched by display text, and forEach never stops early, so if
                        // two entries share a name, the last one sets the id.
                        (feeMonthList.value as? Resource.Success)?.result?.feecollectionmonth?.forEach { data ->
                            if (data.name.equals(it)) {
                                selecteMonthId.value = data.id.toString()
                                selecteMonthName.value = data.name.toString()
                                // selectedLookup keeps the whole month entry, but the buttons
                                // below are given only the id and name strings.
                                selectedLookup.value = data
                                Log.d(
                                    "onset",
                                    data.name.toString() + "  -  " + data.id
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.size(16.dp))
                }

                if (isDetailedReport)
                {
                    // Day, month and year are placed into the two strings as given, in two orders,
                    // with no padding added here, so the exact text depends on the values
                    // DatePickerScreen passes.
                    DatePickerScreen(LocalContext.current,
                        onDateSelected = { day, month, year ->

                            Log.d("Date","SELECTED DATE $day $month $year");

                            datetobepassed.value = "$year-$month-$day"
                            date.value="$day-$month-$year"
                        })
                    Spacer(modifier = Modifier.size(16.dp))
                }

                // Classes are matched by classname text, as with months; with duplicate names each
                // match runs the body and sends its own getSingleClassDetails request, and the
                // last match's id stays selected.
                DropDownSample(label = "Select Class", placeHolder = "Select Class", list = (classDetailsList.value as? Resource.Success)?.result?.map { it.classname.toString() } ?: listOf()){
                
                    (classDetailsList.value as? Resource.Success)?.result?.forEach { data ->
                        if (data.classname.equals(it)) {
                            selecteClassId.value = data.id.toString()
                            selecteClassName.value = data.classname.toString()
                            selectedClass.value = data
                            // Clearing the section here stops a section chosen for the former
                            // class from being kept alongside the new class id.
                            selecteSectionId.value = ""
                            selecteSectionName.value = ""
                            selectedSection.value = null
                            // Picking a class requests its sections; the Section dropdown reads
                            // viewModel.singleClass for its items.
                            viewModel.getSingleClassDetails(data.id.toString())
                            Log.d("onset",data.classname.toString() +"  -  "+data.id)
                        }
                    }
                }

                Spacer(modifier = Modifier.size(16.dp))

                // Only the first element of the singleClass result is read for sections, and the
                // list stays empty until that request succeeds.
                DropDownSample(label = "Section", placeHolder = "Select Section", list = (singleClassDetails.value as? Resource.Success)?.result?.firstOrNull()?.section?.map { it.sectionname.toString()} ?: listOf()){
                    // The guard tests selectedClass rather than the list, so sections already held
                    // in viewModel.singleClass when the dialog opens cannot be picked before a
                    // class is chosen here.
                    if(selectedClass.value == null){
                        Toast.makeText(context,"Please select class",Toast.LENGTH_SHORT).show()
                    }
                    else {
                        (singleClassDetails.value as? Resource.Success)?.result?.firstOrNull()?.section?.forEach { data ->
                            if (data.sectionname.equals(it)) {
                                selecteSectionId.value = data.id.toString()
                                selecteSectionName.value = data.sectionname.toString()
                                selectedSection.value = data
                            }
                        }
                    }

                }

                // The two switches are shown only for the balance filter; their state is created
                // in every mode but is passed only to the balance handlers.
                if (onlyClassSection) {
                    Spacer(modifier = Modifier.size(16.dp))
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "EWS Students Only", modifier = Modifier.weight(1f))
                        // The change handler comes from EwsSelectionChanged, which is given the
                        // state holder itself rather than its current value.
                        Switch(
                            checked = isEwsSelected.value,
                            onCheckedChange = EwsSelectionChanged(isEwsSelected)
                        )
                    }
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "Exclude Current Month", modifier = Modifier.weight(1f))
                        Switch(
                            checked = isSkipThisMonthSelected.intValue == 1,
                            onCheckedChange = SkipMonthSelectionChanged(isSkipThisMonthSelected)
                        )
                    }
                }

                Spacer(modifier = Modifier.size(spacing.large))

                // Submit and Cancel Button in one row
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel only closes the dialog; onConfirm is not called, so no picks reach
                    // the caller.
                    DefaultButton(
                        modifier= Modifier
                            .width(150.dp),
                        text = "Cancel",
                        onClick = {
                            onDismiss()
                        },
                        color = ColorBlue,
                        buttonColor = ColorBlue,
                        gradientBackground = mapOf(Pair(0.0f, Color.White), Pair(1f,ColorBlue)))

                    // Each report hands the picks to the caller, closes the dialog and then loads
                    // itself: the balance report, the paid/unpaid report, or the transaction list.
                    // onConfirm runs before onDismiss, so the caller gets the data before the
                    // dialog closes.
                    DefaultButton(
                        modifier= Modifier
                            .width(150.dp),
                        text = "Filter",
                        onClick = if (onlyClassSection) {
                            // The handler factories run during composition and return the click
                            // handler; they receive the MutableState holders rather than their
                            // values.
                            FilterBAReportAction(onConfirm, onDismiss, viewModel, selecteClassId, selecteClassName,
                                selecteSectionId, selecteSectionName, isEwsSelected, isSkipThisMonthSelected)
                        } else if (isPaidUnpaidReport) {
                            FilterConfirmAction(onConfirm, onDismiss, viewModel, selecteMonthId, selecteMonthName,
                                selecteClassId, selecteClassName, selecteSectionId, selecteSectionName)
                        } else {
                            // The transaction handler also gets isDetailedReport; in any other
                            // mode its two date strings are still empty, since only the detailed
                            // report shows the picker.
                            FeeTransactionListConfirm(onConfirm, date, onDismiss, viewModel, datetobepassed,
                                isDetailedReport, selecteMonthId, selecteMonthName, selecteClassId,
                                selecteClassName, selecteSectionId, selecteSectionName)
                        },
                        text_color = Color.White,
                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
                    )

                }

                // The balance and transaction reports can also be had as a PDF of the same picks.
                if (!isPaidUnpaidReport) {
                    // The PDF button is left out in paid/unpaid mode, and its handler follows the
                    // Filter button's choice between the balance and transaction cases.
                    Button(
                        onClick = if (onlyClassSection) {
                            FeeBaReportPdfConfirm(onConfirm, onDismiss, viewModel, selecteClassId, selecteClassName,
                                selecteSectionId, selecteSectionName, isEwsSelected, isSkipThisMonthSelected)
                        } else {
                            FeeTransactionListPdfConfirm(onConfirm, date, onDismiss, viewModel, datetobepassed,
                                isDetailedReport, selecteMonthId, selecteMonthName, selecteClassId,
                                selecteClassName, selecteSectionId, selecteSectionName)
                        },
                        modifier = Modifier.padding(bottom = 16.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ColorBlue),
                        content = ComposableSingletonsFilterDialog.downloadPdfButtonContent
                    )
                }

            }
        }
    }
}

/**
 * Labelled read-only field with a dropdown; it keeps the shown text itself and reports a pick only
 * as text through onSelect, so each caller maps that text back to its own data.
 */
@Composable
fun DropDownSample(label:String, placeHolder:String,list: List<String>, onSelect: (String) -> Unit){

    // expanded, selectedText and the measured field size live in this call's remembered state, so
    // each DropDownSample in the dialog opens and shows its text on its own.
    var expanded by remember { mutableStateOf(false) }
    var selectedText by remember { mutableStateOf("") }
    var textfieldSize by remember { mutableStateOf(Size.Zero)}
    // The arrow points up while the menu is open and down while it is closed.
    val icon = if (expanded)
    Icons.Default.KeyboardArrowUp
else
    Icons.Filled.KeyboardArrowDown

    Column(

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because the field is read-only, typing cannot change it; a click on the field or the
        // arrow toggles the menu, and the text and onSelect call come from a menu item.
        OutlinedTextField(
            value = selectedText,
            onValueChange = {
                selectedText = it
                onSelect(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    textfieldSize = coordinates.size.toSize()
                }
                .clickable(onClick = { expanded=!expanded }),
            readOnly = true,
            label = { Text(label)},
            placeholder = { Text(placeHolder)},
            trailingIcon = {
            Icon(icon, "contentDescription",
                Modifier.clickable { expanded = !expanded })
        },
        )
        // onDismissRequest, raised by a tap outside the menu, closes it without changing the text
        // or calling onSelect.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
        ) {
            // Inside this loop label is the item's text and shadows the field's label parameter;
            // each item click shows that text, flips expanded back to false since the menu is
            // open, and passes the text to onSelect, even when it equals the current pick.
            list.forEach { label ->

                DropdownMenuItem(onClick = {
                    selectedText = label
                    expanded = !expanded
                    onSelect(label)
                }) {
                    Text(text = label)
                }
            }
        }
    }

}
