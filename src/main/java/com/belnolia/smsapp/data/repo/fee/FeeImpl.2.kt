package com.belnolia.smsapp.data.repo.fee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.data.models.feestructure.FeeStructureItem
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse

// Fee requests: each builds the HTTP call, decodes the response body,
// and logs any failure through the app log.
class FeeImpl(private val httpClient: HttpClient, private val appLog: FcmLog) : Fee {
    /**
     * Ids are not checked here, so an empty id goes out as an empty query value, e.g. classid=.
     */
    override suspend fun getFeeStructureWithOpted(structureid:String, classid: String, sectionid: String, admissionid: String): Resource<ArrayList<FeeStructureItem>> {
        try {
            val response: HttpResponse = httpClient.get ("https://prodapi.schoolhub.example/api/v1/Fee/withoptedfeestructure"){
                parameter ("structureid", structureid )
                parameter ("classid", classid)
                parameter ("sectionid", sectionid)
                parameter ("admissionid", admissionid)
            }
            // body() decodes into the type from the declared return, ArrayList<FeeStructureItem>.
            // A body that doesn't match throws and lands in the general catch, so callers get the
            // logged result instead of an exception.
            return Resource.Success(response.body())

        }
        catch (ex: ResponseException) {
            // ResponseException is also an Exception, so it must be caught first. Both branches
            // currently return the same logged result.
            return appLog.logException(ex)
        }
        catch (ex:Exception){
            return appLog.logException(ex)
        }
    }
    override suspend fun getFeePreview(
        classid: String,
        sectionid: String
    ): Resource<FeePreview> {
        try {
            val response: HttpResponse = httpClient.get ("https://prodapi.schoolhub.example/api/v1/Fee/feepreview"){
                parameter ("classid", classid)
                parameter ("sectionid", sectionid)
            }
            return Resource.Success(response.body())

        }
        catch (ex: ResponseException) {
            return appLog.logException(ex)
        }
        catch (ex:Exception){
            return appLog.logException(ex)
        }
    }

    override suspend fun getStudentFeeAllInfo(
        studentid: String,
        classid: String,
        sectionid: String,
        isAdmin:Int
    ): Resource<FeePreview> {
        try {
            val response: HttpResponse = httpClient.get ("https://prodapi.schoolhub.example/api/v1/Fee/studentfeeinfo"){
                parameter ("studentid", studentid)
                parameter ("classid", classid)
                parameter ("sectionid", sectionid)
                // The Int is sent as decimal text, so 1 becomes isAdmin=1.
                parameter ("isAdmin", isAdmin)
            }
            return Resource.Success(response.body())

        }
        catch (ex: ResponseException) {
            return appLog.logException(ex)
        }
        catch (ex:Exception){
            return appLog.logException(ex)
        }
    }
}
