package com.belnolia.smsapp.data.repo.fee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feebareport.FeeBAReportItem
import com.belnolia.smsapp.data.models.feereceiptsearch.ReceiptSearchItem
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter

// Fee repository: network calls for fee reports and receipt search, each logging failures to the app log.
class FeeImpl(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : Fee {
    /**
     * GET /api/v1/Fee/feebareport
     */

    override suspend fun getFeeBAReport(
        classid: String,
        sectionid: String,
        isEWS: Boolean,
        excludecurrentmonth: Int
    ): Resource<ArrayList<FeeBAReportItem>> {
        try {
            return Resource.Success(httpClient.get("https://api.app-backend.example/api/v1/Fee/feebareport") {
                parameter("classid",classid)
                parameter("sectionid",sectionid)
                // The Boolean goes out as its toString text, "true" or "false", under the
                // lowercase key "isews".
                parameter("isews",isEWS)
                parameter("excludecurrentmonth",excludecurrentmonth)
            }.body<ArrayList<FeeBAReportItem>>())
        } catch (cause: ResponseException) {
            // Failures never propagate from these calls. Any exception, including a failed body
            // parse, becomes the Resource returned by logException.
            return appLog.logException(cause)
        } catch (cause: Exception) {
            return appLog.logException(cause)
        }
    }

    override suspend fun getFeeBAReportPDFFile(
        classid: String,
        sectionid: String,
        isEWS: Boolean,
        excludecurrentmonth: Int
    ): Resource<ByteArray> {
        try {
            // Takes the same four query parameters as feebareport, so both calls must change
            // together. The whole PDF response is read into memory as one byte array.
            return Resource.Success(httpClient.get("https://api.app-backend.example/api/v1/Fee/feebareportpdf") {
                parameter("classid", classid)
                parameter("sectionid", sectionid)
                parameter("isews", isEWS)
                parameter("excludecurrentmonth", excludecurrentmonth)
            }.body<ByteArray>())
        } catch (cause: ResponseException) {
            return appLog.logException(cause)
        } catch (cause: Exception) {
            return appLog.logException(cause)
        }
    }
    /**
     * GET /api/v1/Fee/feereceiptsearch
     */

    override suspend fun searchReceipt(receiptNumber: Int): Resource<List<ReceiptSearchItem>> {
        try {
            return Resource.Success(httpClient.get("https://api.app-backend.example/api/v1/Fee/feereceiptsearch") {
                // The receipt number goes out under the generic "searchText" key, as its decimal
                // text.
                parameter("searchText", receiptNumber)
            }.body<List<ReceiptSearchItem>>())
        } catch (cause: ResponseException) {
            return appLog.logException(cause)
        } catch (cause: Exception) {
            return appLog.logException(cause)
        }
    }
}
