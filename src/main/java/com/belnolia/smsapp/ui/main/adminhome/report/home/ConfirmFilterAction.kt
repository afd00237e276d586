/*
 * Confirms the report filter dialog: for the class-wise student report it adds class and section
 * fields, narrows the chosen filter to one subfilter, sets the output format, passes the filter to
 * onConfirm, then starts the download and closes the dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.reportfilter.Dependentfield
import com.belnolia.smsapp.data.models.reportfilter.ReportFilterItem
import com.belnolia.smsapp.data.models.reportfilter.Subfilter

internal class ConfirmFilterAction(
    private val depList: ArrayList<Dependentfield>,
    private val data: ArrayList<ReportFilterItem>,
    private val onConfirm: (ReportFilterItem) -> Unit,
    private val viewModel: ReportHomeViewModel,
    private val onDismiss: () -> Unit,
    private val selectedSubFilter: MutableState<Subfilter>,
    private val depClass: MutableState<Dependentfield>,
    private val depSection: MutableState<Dependentfield>,
    private val selectedFilter: MutableState<ReportFilterItem>,
    private val isPdf: MutableState<Boolean>,
    private val isWord: MutableState<Boolean>,
    private val isExcel: MutableState<Boolean>,
    private val isClick: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Only subfilter names containing this text get class and section fields appended to
        // depList.
        if (selectedSubFilter.value.subfiltername.contains("Student Details ClassWise")) {
            depList.add(depClass.value)
            depList.add(depSection.value)
        }

        // If no item of data equals the selected filter, the format and onConfirm steps are
        // skipped, but the download and dismiss still run.
        val selected = data.firstOrNull { selectedFilter.value == it }

        if (selectedSubFilter.value == null) {
            selectedSubFilter.value = selected?.subfilter?.get(0)!!
        } else {
            selected?.subfilter?.find { selectedSubFilter.value == it }?.apply {
                dependentfield = depList
            }
        }

        selected?.subfilter = listOf(selectedSubFilter.value)
        if (selected != null) {
            // With no flag set, pdf is used; if several are set, pdf wins over word and word over
            // excel.
            val format = when {
                isPdf.value -> "pdf"
                isWord.value -> "word"
                isExcel.value -> "excel"
                else -> "pdf"
            }
            selected.reportformat = format
            onConfirm(selected)
        }

        viewModel.downloadReportFile()
        isClick.value = true
        onDismiss()
    }
}
