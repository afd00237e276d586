/*
 * Declares suspending calls for ledger heads, expense records, a dashboard and its PDF bytes, so
 * callers must run them in a coroutine. All but the paged dashboard wrap their answer in a
 * Resource that callers check before reading the data.
 */
package com.belnolia.smsapp.data.repo.ledger

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.ledger.LedgerDashBoard
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem

interface Ledger {
    suspend fun getLedgerHeadList(): Resource<ArrayList<LedgerHeadItem>>
    suspend fun getExpenseList(headId: Int): Resource<ArrayList<LedgerRecordItem>>
    suspend fun getExpenseList(): Resource<ArrayList<LedgerRecordItem>>
    /**
     * Unlike the other writes here, which give a Boolean, updating a head yields a String in its
     * Resource.
     */
    suspend fun updateLedgerHead(item: LedgerHeadItem?): Resource<String>
    suspend fun createLedgerHead(item: LedgerHeadItem?): Resource<Boolean>
    suspend fun createExpense(item: LedgerRecordItem?): Resource<Boolean>
    suspend fun updateExpense(item: LedgerRecordItem?): Resource<Boolean>
    suspend fun deleteExpense(id: Int): Resource<Boolean>
    /**
     * headId has a default but comes before required parameters, so callers can omit it only by
     * naming the date arguments that follow.
     */
    suspend fun getLedgerDashboard(
        headId: Int? = null,
        fromDate: String?,
        toDate: String?
    ): Resource<LedgerDashBoard>

    /**
     * Unlike the other calls this returns a Kotlin Result rather than a Resource.
     */
    suspend fun getLedgerDashboardPagination(
        headId: Int? = null,
        fromDate: String?,
        toDate: String?,
        pageNum: Int,
        pageSize: Int
    ): Result<List<LedgerRecordItem>>

    suspend fun getLedgerDashboardPDF(
        headId: Int? = null,
        fromDate: String?,
        toDate: String?
    ): Resource<ByteArray>

}
