/*
 * Declares suspending calls for report filters, report history by an integer status, and a report
 * file's raw bytes, each wrapped in a Resource.
 */
package com.belnolia.smsapp.data.repo.report

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.reportfilter.ReportFilterItem
import com.belnolia.smsapp.data.models.reportfilter.ReportHistoryItem

interface Report {
    suspend fun getReportFilter(): Resource<ArrayList<ReportFilterItem>>

    suspend fun getReportHistoryList(status: Int): Resource<ArrayList<ReportHistoryItem>>

    suspend fun downloadReportFile(): Resource<ByteArray>
}
