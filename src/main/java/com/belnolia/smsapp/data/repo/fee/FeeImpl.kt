package com.belnolia.smsapp.data.repo.fee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.fee.FeeSettings
import com.belnolia.smsapp.data.models.feestructure.FeeStructureItem
import com.belnolia.smsapp.data.models.feestructure.Feecategory
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import javax.inject.Inject

// Fee-related network calls: fee settings, fee categories and fee structures.
// Any failure is handed to the app log, whose result is returned instead.
class FeeImpl @Inject constructor(private val httpClient: HttpClient, private val appLog: FcmLog) : Fee {
    override suspend fun getFeeSettings(): Resource<FeeSettings> {
        return try {
            val response = httpClient.get("https://api.schoolhub.example/api/v1/Fee/feesetting")
            // body() takes its target type from the declared return type, so changing that type
            // changes how the JSON is parsed.
            return Resource.Success(data = response.body())
        } catch (e: Exception) {
            // The catch branch's value becomes the function's result, so logException must return
            // a Resource of the same type.
            appLog.logException(e)
        }
    }

    override suspend fun getFeeCategory(categoryId: String): Resource<ArrayList<Feecategory>> {
        try {
            val response = httpClient.get("https://api.schoolhub.example/api/v1/Fee/feecategory") {
                parameter("categoryId", categoryId)
            }
            // Parsing errors thrown by body() are caught below as well and go to the log.
            return Resource.Success(data = response.body())
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    override suspend fun getFeeStructure(
        structureid: String,
        classid: String,
        sectionid: String,
        onlyheader: Boolean
    ): Resource<ArrayList<FeeStructureItem>> {
        try {
            val response = httpClient.get("https://api.schoolhub.example/api/v1/Fee/feestructure") {
                parameter("structureid", structureid)
                parameter("classid", classid)
                parameter("sectionid", sectionid)
                // The Boolean is sent in the query string as the text "true" or "false".
                parameter("onlyheader", onlyheader)
            }
            return Resource.Success(data = response.body())
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

}
