package com.belnolia.smsapp.data.repo.fee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.feepay.PGFeeStatus
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

// Fee repository backed by the Ktor HTTP client; any failure is logged through the app logger.
class FeeImpl(
    private val httpClient: HttpClient,
    private val appLog: FcmLog,
) : Fee {

    override suspend fun PGFeeStatusUpdate(feeStatus: PGFeeStatus): Resource<Boolean> {
        return try {
            val response = httpClient.post(
                "https://api.schoolfees.example/api/v1/Fee/updatetransaction"
            ) {
                setBody(feeStatus)
            }
            // Decoding the reply as Boolean can itself throw; that goes to the catch blocks below,
            // never into a Success.
            Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            // The logger's return value is the function's result, so every failure, whether an
            // HTTP error or anything else, comes back as a Resource instead of propagating to the
            // caller.
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun DeleteFeePayTransaction(
        transactionId: String,
        studentAdmissionId: String
    ): Resource<Boolean> {
        return try {
            val response = httpClient.post(
                "https://api.schoolfees.example/api/v1/Fee/reversepaidfee"
            ) {
                // Both ids travel in the query string; this POST sends no body.
                parameter("transactionid", transactionId)
                parameter("admissionid", studentAdmissionId)
            }
            Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun getFeeMonth(): Resource<LookupInfo> {
        return try {
            val response = httpClient.get(
                "https://api.schoolfees.example/api/v1/Fee/feemonth/"
            ) {
            }
            // A reply that does not decode as LookupInfo is handled like a network failure.
            Resource.Success(response.body<LookupInfo>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }


}
