/*
 * Fetches report data from a fixed REST host over the injected Ktor client and wraps each outcome
 * in a Resource. Each method issues one GET and decodes the body into its declared return type.
 * Any thrown exception is passed to FcmLog, and whatever logException returns becomes the method's
 * result.
 */
package com.belnolia.smsapp.data.repo.report

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.reportfilter.ReportFilterItem
import com.belnolia.smsapp.data.models.reportfilter.ReportHistoryItem
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import javax.inject.Inject

class ReportImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : Report {


    override suspend fun getReportFilter(): Resource<out ArrayList<ReportFilterItem>> {
        return try {

            val response = httpClient.get {
                url("https://api.reports.example/api/v1/Report/filter")
            }
            // The explicit ArrayList type fixes the type argument of the reified body() call, so
            // the JSON is decoded as a list of filter items.
            val model: ArrayList<ReportFilterItem> = response.body()

            Resource.Success(model)
        } catch (e: ResponseException) {
            appLog.logException(e)

        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun downloadReportFile(): Resource<ByteArray> {
        return try {
            val response = httpClient.get {
                url("https://api.reports.example/api/v1/Report/classsection")

            }
            // Decoding to ByteArray reads the raw response bytes with no parsing.
            val byteArray: ByteArray = response.body()
            Resource.Success(byteArray)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun getReportHistoryList(status: Int): Resource<out ArrayList<ReportHistoryItem>> {
        return try {

            val response = httpClient.get {
                url("https://api.reports.example/api/v1/Report/reporthistory")
                // The status value is added as a query parameter, so status 2 requests
                // reporthistory?status=2.
                parameter("status", status)
            }
            val model: ArrayList<ReportHistoryItem> = response.body()

            Resource.Success(model)
        } catch (e: ResponseException) {
            appLog.logException(e)

        } catch (e: Exception) {
            appLog.logException(e)
        }
    }


}
