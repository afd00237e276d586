/*
 * Builds the content of a report filter popup: a filter dropdown, an optional subfilter dropdown,
 * widgets for the chosen subfilter's dependent fields, export format radio buttons and a "Get
 * Report" button. All selections live in MutableState objects owned by the caller. Each dropdown
 * or radio handler writes into that shared state, and recomposition redraws the parts that depend
 * on it. The Class dropdown starts a class-list load through the view model and draws itself from
 * the Resource state of viewModel.classList. The Section dropdown appears only once a class has
 * been chosen and reads viewModel.sectionList. The button passes every piece of state to
 * ConfirmFilterAction.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.reportfilter.Dependentfield
import com.belnolia.smsapp.data.models.reportfilter.ReportFilterItem
import com.belnolia.smsapp.data.models.reportfilter.Subfilter
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.common.studentprofile.DropDownString
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Declared on ColumnScope, so it must be called inside a Column. The caller supplies and keeps all
 * the state, so selections survive as long as the caller keeps those MutableState objects.
 */
@Composable
internal fun ColumnScope.FilterReportPopupContent(
    data: ArrayList<ReportFilterItem>, selectedFilter: MutableState<ReportFilterItem>,
    selectedSubFilter: MutableState<Subfilter>,
    depList: ArrayList<Dependentfield>,
    viewModel : ReportHomeViewModel,
    selectedClass : MutableState<ClassInfoItem>,
    depClass : MutableState<Dependentfield>,
    depSection: MutableState<Dependentfield>,
    isPDF: MutableState<Boolean>,
    isWord: MutableState<Boolean>,
    isExcel: MutableState<Boolean>,
    onConfirm: (ReportFilterItem) -> Unit,
    onDismiss: () -> Unit,
    isClick: MutableState<Boolean>
){
    // Outer white column that holds the header, the filter controls, the export choices and the
    // button, all centred horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White), horizontalAlignment = Alignment.CenterHorizontally
    ){
        Spacer(modifier = Modifier.height(15.dp))
        // Header row with the filter icon tinted in mainColor, followed by the popup title.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_filter_blue_30), contentDescription = "",
                tint = mainColor
            )
            Text(text = "Report Filter")
        }
        // The divider is 95% wide to match the width of the inner filter column below it.
        Divider(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .height(1.dp),
            color = Color.Gray
        )
        Spacer(modifier = Modifier.height(5.dp))
        Column(
            modifier = Modifier.fillMaxWidth(0.95f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // data[0] is passed as the item shown at first, so data must hold at least one filter
            // or this call throws IndexOutOfBoundsException. The value returned by
            // FilterReportPopupFilterSelect is passed as the selection handler, and it receives
            // both the filter and subfilter state.
            DropDownReportFilter(
                label = "Filter",
                data[0],
                items = data,
                FilterReportPopupFilterSelect(selectedFilter,selectedSubFilter)
            )
            //SubFilter
            if(!selectedFilter.value.subfilter.isNullOrEmpty()) {
                // Shown only when the current filter has a non-empty subfilter list. Because
                // selectedFilter is read here, picking another filter recomposes this block.
                DropDownReportSubFilter(
                    label = "Subfilter",
                    items = selectedFilter.value.subfilter,
                    FilterReportPopupSubFilterSelect(
                        depList, selectedSubFilter
                    )
                )
            //End SubFilter
            //Start DepedantField
                if(!selectedSubFilter.value.dependentfield.isNullOrEmpty()) {
                    // Each dependent field of the chosen subfilter picks its widget by widgettype.
                    // Any type other than "date" or "dropdown" draws nothing.
                    selectedSubFilter.value.dependentfield!!.forEach {
                        if (it.widgettype == "date") {
                            // Date fields start at the field's defaultvalue, and the date handler
                            // is given depList together with the field.
                            DatePickerDialogCustom(
                                it.defaultvalue, it.widgetlabel, FilterReportPopupDateSelect(
                                    depList, it
                                )
                            )
                        }
                        else if (it.widgettype == "dropdown") {
                                    // Only dropdowns labelled exactly "Class" or "Section" are
                                    // drawn. Other dropdown labels produce no widget.
                                    if (it.widgetlabel == "Class") {
                                        // The key is a constant string, so the load runs once
                                        // while this composable stays in composition. It does not
                                        // run again when the dependent field changes.
                                        LaunchedEffect(key1 = "oninitload"){
                                            filterReportPopupLoadClassList(viewModel, it)
                                        }
                                        // Collecting classList as state makes this block recompose
                                        // each time the view model emits a new Resource.
                                        when (val result = viewModel.classList.collectAsState().value) {
                                            // Nothing is drawn before the first load result
                                            // exists.
                                            null -> {
                                            }

                                            is Resource.Loading -> {
                                                Spacer(Modifier.height(5.dp))
                                                CircularProgressIndicator()
                                                Spacer(Modifier.height(5.dp))
                                            }

                                            is Resource.Success -> {
                                                // Each class becomes a DropDownItemData whose two
                                                // fields are both the class name. For example, a
                                                // class named "5" gives DropDownItemData("5", "5").
                                                val classlist = ArrayList<DropDownItemData>()
                                                val res = result.result
                                                res.forEach {
                                                    classlist.add(
                                                        DropDownItemData(
                                                            it.classname, it.classname
                                                        ))
                                                }
                                                    // classlist[0] is the initial item, so a successful
                                                    // load that returns no classes throws here. The
                                                    // class handler receives the whole result, so it can
                                                    // update both selectedClass and depClass.
                                                    DropDownString(it.widgetlabel,
                                                        classlist[0],
                                                        classlist,
                                                        FilterReportPopupClassSelect(result, it,selectedClass,depClass))
                                            }

                                            else -> {
                                                // Any other Resource state only writes a debug log
                                                // with an empty message, and the user sees no class
                                                // dropdown.
                                                Log.d("Error loading class", "")

                                            }
                                        }
                                    }
                            else if (it.widgetlabel == "Section") {
                                // The section widget stays hidden while selectedClass equals a
                                // freshly built ClassInfoItem(), which is the value compared
                                // against before a class is chosen.
                                if (selectedClass.value != ClassInfoItem()) {
                                    // Unlike the class list, the section list has no Loading
                                    // branch here, so any state other than null or Success falls
                                    // to the log branch.
                                    when (val sectionResult = viewModel.sectionList.collectAsState().value) {
                                        null -> {
                                        }
                                        is Resource.Success -> {
                                            val sectionlist = ArrayList<DropDownItemData>()
                                            val classesWithSections = sectionResult.result
                                            // The selected class is matched against the loaded
                                            // list by equality on the whole ClassInfoItem, not by
                                            // name. If nothing matches, sections is null and the
                                            // list below stays empty.
                                            val sections = classesWithSections.firstOrNull { classItem ->
                                                classItem == selectedClass.value
                                            }?.section
                                            if(sections != null){
                                                sections!!.forEach {
                                                    sectionlist.add(
                                                        DropDownItemData(
                                                            it.sectionname, it.sectionname
                                                        )
                                                    )
                                                }
                                            }
                                            // sectionlist[0] needs at least one section for the
                                            // selected class. An empty list shows no dropdown.
                                            if (sectionlist.isNotEmpty()) {
                                                // Picking a section writes only to depSection,
                                                // through the handler built for this dependent
                                                // field.
                                                DropDownString(it.widgetlabel,
                                                    sectionlist[0],
                                                    sectionlist,
                                                    FilterReportPopupDepSectionSelect(it, depSection)
                                                )
                                            }
                                        }
                                        else -> Log.d("Error loading class", "")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //<editor-fold desc="ExportType Selection">
        Row(modifier = Modifier
            .fillMaxWidth()
        , verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Center
        ) {
            // Export format choices: each radio button reads its own flag, and each click handler
            // receives all three flags.
            Row(horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = isPDF.value,
                    onClick =PdfFormatClick(isPDF, isWord, isExcel))
                Text("PDF", modifier = Modifier.padding(top = 3.dp),
                    fontWeight = FontWeight.Black,
                    style = MaterialTheme.typography.titleSmall)
            }
            Row(horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = isWord.value,
                    onClick = WordFormatClick(isPDF, isWord, isExcel))
                Text("Word", modifier = Modifier.padding(top = 3.dp),
                    fontWeight = FontWeight.Black,
                    style = MaterialTheme.typography.titleSmall)
            }
            Row(horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = isExcel.value,
                    onClick = ExcelFormatClick(isPDF, isWord, isExcel))
                Text("Excel", modifier = Modifier.padding(top = 3.dp),
                    style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Black)
            }
        }
        //</editor-fold>
        Spacer(modifier = Modifier.height(5.dp))
        // The button's action gets the full selection state (filter, subfilter, dependent values,
        // class, section and format flags) plus the confirm and dismiss callbacks and isClick.
        // ConfirmFilterAction turns that state into the report request.
        Button(
            onClick = ConfirmFilterAction(
                depList, data, onConfirm, viewModel, onDismiss, selectedSubFilter, depClass, depSection,
                selectedFilter, isPDF, isWord, isExcel, isClick
            ), modifier = Modifier
                .fillMaxWidth(0.9f)
        ){
            Text(text = "Get Report")
        }
        Spacer(modifier = Modifier.height(15.dp))
        // Reading isClick makes this popup recompose when it turns true. The flag is set back to
        // false in the same pass, so this branch runs once per change to true.
        if (isClick.value == true){
            isClick.value = false
            if(isPDF.value || isExcel.value || isWord.value){

            }
        }
    }
}
