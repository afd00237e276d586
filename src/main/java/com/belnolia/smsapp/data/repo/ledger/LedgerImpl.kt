/*
 * Implements the Ledger contract by calling a remote fee-ledger HTTP API through the injected Ktor
 * client, covering ledger heads, ledger records and dashboard data. Each method builds one GET or
 * POST, decodes the response body into the declared type, and wraps it in Resource.Success, or
 * Result.success for the paginated call. Failures are caught inside each method, so callers get a
 * value instead of an exception. For Resource methods that value is whatever appLog.logException
 * returns. The class holds no state between calls, so the methods can be called in any order.
 */
package com.belnolia.smsapp.data.repo.ledger

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.ledger.LedgerDashBoard
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class LedgerImpl @Inject constructor(private val httpClient: HttpClient, private val appLog: FcmLog): Ledger {
    override suspend fun getLedgerHeadList(): Resource<ArrayList<LedgerHeadItem>> {
       // try is used as an expression, so the method returns either the Success value or the value
       // from logException in a catch branch. A failure in the request or in decoding the list
       // lands in one of the catches.
       return try{
           Resource.Success(
               httpClient.get("https://api.ledger.example/api/v1/Fee/ledgerhead").body<ArrayList<LedgerHeadItem>>()
           )
       }catch (e: ResponseException){
           // ResponseException is listed before Exception because it is a subclass of it; in the
           // reverse order the narrower catch could never be reached.
           appLog.logException(e)
       }catch (e:Exception){
           appLog.logException(e)
       }
    }

    override suspend fun createLedgerHead(item: LedgerHeadItem?): Resource<Boolean> {
        return try{
            Resource.Success(
                httpClient.post("https://api.ledger.example/api/v1/Fee/ledgerhead"){
                    // The item is sent as the request body, and the server's reply is decoded as a
                    // plain Boolean.
                    setBody(item)
                }.body<Boolean>()
            )
        }catch (e:ResponseException){
           appLog.logException(e)
        }catch (e:Exception){
            appLog.logException(e)
        }
    }

    /**
     * Unlike createLedgerHead, this decodes the reply as a String, and it updates through a
     * separate path rather than a different HTTP verb.
     */
    override suspend fun updateLedgerHead(item: LedgerHeadItem?): Resource<String> {
        return try{
            Resource.Success(
                httpClient.post("https://api.ledger.example/api/v1/Fee/updateledgerhead"){
                    setBody(item)
                }.body<String>()
            )
        }catch (e:ResponseException){
            appLog.logException(e)
        }catch (e:Exception){
            appLog.logException(e)
        }
    }

    override suspend fun getExpenseList(): Resource<ArrayList<LedgerRecordItem>> {
        // Records from the first day of the current month up to today
       val fromDate = "${LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM"))}-01"
        // fromDate is formatted as yyyy-MM with -01 appended, which gives the month's first day in
        // the same yyyy-MM-dd form as toDate. For example, on day 15 of a month the range is that
        // month's -01 to -15.
        val toDate = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
     return   try{
            Resource.Success(
                httpClient.get("https://api.ledger.example/api/v1/Fee/ledgerrecord"){
                    // No head filter is sent here, unlike the overload below, which filters by
                    // head and sends no dates.
                    parameter("fromdate",fromDate)
                    parameter("todate",toDate)
                }.body<ArrayList<LedgerRecordItem>>()
            )
        }catch (e:ResponseException){
          appLog.logException(e)
        }catch (e:Exception){
           appLog.logException(e)
        }
    }

    override suspend fun getExpenseList(
        headId: Int
    ): Resource<ArrayList<LedgerRecordItem>> {
        return try {
            Resource.Success(
                httpClient.get("https://api.ledger.example/api/v1/Fee/ledgerrecord"){
                    parameter("ledgerheadid",headId)
                }.body<ArrayList<LedgerRecordItem>>()
            )
        }catch (e:ResponseException){
          appLog.logException(e)
        }catch (e:Exception){
          appLog.logException(e)
        }
    }

    override suspend fun createExpense(
        item: LedgerRecordItem?
    ): Resource<Boolean> {
        return  try {
            Resource.Success(
                httpClient.post("https://api.ledger.example/api/v1/Fee/ledgerrecord"){
                    setBody(item)
                }.body<Boolean>()
            )
        }catch (e:ResponseException){
          appLog.logException(e)
        }catch (e:Exception){
           appLog.logException(e)
        }
    }

    override suspend fun updateExpense(
        item: LedgerRecordItem?
    ): Resource<Boolean> {
        return  try {
            Resource.Success(
                httpClient.post("https://api.ledger.example/api/v1/Fee/updateledgerrecord"){
                    setBody(item)
                }.body<Boolean>()
            )
        }catch (e:ResponseException){
           appLog.logException(e)
        }catch (e:Exception){
           appLog.logException(e)
        }
    }

    override suspend fun deleteExpense(id: Int): Resource<Boolean> {
       return try {
           Resource.Success(
               httpClient.post("https://api.ledger.example/api/v1/Fee/deleteledgerrecord"){
                   // The record id travels as a query parameter on a POST with no request body.
                   parameter("ledgerrecordid",id)
               }.body<Boolean>()
           )
        }catch (e:ResponseException){
           appLog.logException(e)
        }catch (e:Exception){
           appLog.logException(e)
        }
    }

    override suspend fun getLedgerDashboard(
        headId: Int?,
        fromDate: String?,
        toDate: String?
    ): Resource<LedgerDashBoard> {
        return  try{
            Resource.Success(
                httpClient.get("https://api.ledger.example/api/v1/Fee/ledgerdashboard"){
                    // Ktor's parameter skips null values, so a null headId, fromDate or toDate
                    // leaves that filter out of the query string rather than sending it empty.
                    parameter("fromdate",fromDate)
                    parameter("todate",toDate)
                    parameter("ledgerheadid",headId)
                }.body<LedgerDashBoard>()
            )
        }catch (e:ResponseException){
           appLog.logException(e)
        }catch (e:Exception){
            appLog.logException(e)
        }
    }

    /**
     * Unlike the other methods, this one reports failure through kotlin.Result carrying the
     * exception and does not log it, leaving that to the caller.
     */
    override suspend fun getLedgerDashboardPagination(
        headId: Int?,
        fromDate: String?,
        toDate: String?,
        pageNum: Int,
        pageSize: Int
    ): kotlin.Result<List<LedgerRecordItem>> {
        return try{
            Result.success(
                httpClient.get("https://api.ledger.example/api/v1/Fee/ledgerdashboard"){
                    parameter("ledgerheadid",headId)
                    parameter("fromdate",fromDate)
                    parameter("todate",toDate)
                    // pageNum and pageSize are non-null, so they are always sent. With them, the
                    // same dashboard endpoint that getLedgerDashboard decodes as a LedgerDashBoard
                    // is decoded here as a list of records.
                    parameter("pageNum",pageNum)
                    parameter("pageSize",pageSize)
                }.body<List<LedgerRecordItem>>()
            )
        }catch (e:ResponseException){
            Result.failure(e)
        }catch (e:Exception){
            Result.failure(e)
        }
    }

    override suspend fun getLedgerDashboardPDF(
        headId: Int?,
        fromDate: String?,
        toDate: String?
    ): Resource<ByteArray> {
        return try{
            Resource.Success(
                httpClient.get("https://api.ledger.example/api/v1/Fee/ledgerdashboardpdf"){
                    parameter("fromdate",fromDate)
                    parameter("todate",toDate)
                    parameter("ledgerheadid",headId)
                }.body<ByteArray>()
            )
        }catch (e:ResponseException){
           appLog.logException(e)
        }catch (e:Exception){
           appLog.logException(e)
        }
    }
}
