package com.belnolia.smsapp.data.repo.fee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feeapplystructure.FeeSelectedStructure
import com.belnolia.smsapp.data.models.feepay.FeePay
import com.belnolia.smsapp.data.models.feepay.PaymentResponse
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * Each call returns a Resource and does not throw; any caught exception goes to appLog.
 */
class FeeImpl (private val httpClient: HttpClient,
                private val appLog: FcmLog
): Fee {

    override suspend fun AddFeeStructureOptedCategory(admissionID: String, feeOptedStructure: FeeSelectedStructure?): Resource<Boolean> {
        try {
            // body() decodes the reply as Boolean, and a reply that fails to decode throws into
            // the Exception branch.
            val feeResponse: Boolean =
                httpClient.post("https://prodapi.school-portal.example/api/v1/Fee/optedcatmap/") {
                    parameter("admissionID", admissionID)
                    setBody(feeOptedStructure)
                }.body()
            return Resource.Success(feeResponse)
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    override suspend fun DeleteFeeStructureOptedCategory(fsid: String,id:String,monthid:String,admissionID:String): Resource<Boolean> {
        try{
            // All four identifiers go as query parameters; this request sends no body.
            val convertresponse : Boolean = httpClient.post("https://prodapi.school-portal.example/api/v1/Fee/optedcatmapdelete") {
                parameter("fsid",fsid)
                parameter("id",id)
                parameter("monthid",monthid)
                parameter("admissionID",admissionID)

            }.body()
            return Resource.Success(convertresponse)
        }catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    override suspend fun PayInMidBalanceFee(feeData: FeePay?): Resource<PaymentResponse> {
        try {
            val feeResponse: PaymentResponse =
                httpClient.post("https://prodapi.school-portal.example/api/v1/Fee/payinmidbal") {
                    setBody(feeData)
                }.body()
            return Resource.Success(feeResponse)
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }


}
