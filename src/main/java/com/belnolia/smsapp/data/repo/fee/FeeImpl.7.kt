package com.belnolia.smsapp.data.repo.fee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feepay.FeePay
import com.belnolia.smsapp.data.models.feepay.FeePayMeta
import com.belnolia.smsapp.data.models.feeprevsessionbal.FeePrevBalResponse
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

// Suspend calls that post or fetch fee data over HTTP and log any failure through the app log.
class FeeImpl(private val httpClient: HttpClient, private val appLog: FcmLog) : Fee {

    override suspend fun AddFeePrevSessionBal(paydto: FeePay): Resource<FeePrevBalResponse> {
        return try {
            val responseData =
                httpClient.post("https://prodapi.feeportal.example/api/v1/Fee/addprevsessionbal/") {
                    setBody(paydto)

                }

            // body() takes its type from the declared return, so the response is decoded as
            // FeePrevBalResponse; a decoding error falls to the generic Exception branch.
            Resource.Success(data = responseData.body())
        } catch (e: ResponseException) {
            // logException yields the Resource used as the try-expression result, so failures come
            // back as a value instead of propagating.
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun GetFeePaidMetaInfoOfSingleTransaction(
        feetransactoionguid: String?,
        isOtherFeeItems: Boolean,
        isBalancePay: Boolean
    ): Resource<FeePayMeta> {
        try {
            val responseData =
                httpClient.get("https://prodapi.feeportal.example/api/v1/Fee/feepaidmetainfo") {

                    // Ktor's parameter() skips null values, so a null guid omits the
                    // feetransactoionguid key entirely.
                    parameter("feetransactoionguid", feetransactoionguid)
                    // Query keys differ from the Kotlin names and must match the server; booleans
                    // are sent as "true"/"false".
                    parameter("isotherpayments", isOtherFeeItems)
                    parameter("isbalancepayments", isBalancePay)

                }

            return Resource.Success(data = responseData.body())
        } catch (e: ResponseException) {

            return appLog.logException(e)
        } catch (e: Exception) {

            return appLog.logException(e)
        }
    }

    override suspend fun GetFeePaidMetaInfoOfSingleTransactionPDF(
        feetransactoionguid: String?,
        isOtherFeeItems: Boolean,
        isBalancePay: Boolean
    ): Resource<ByteArray> {
        try {
            val responseData =
                httpClient.get("https://prodapi.feeportal.example/api/v1/Fee/feepaidmetainfopdf") {

                    parameter("feetransactoionguid", feetransactoionguid)
                    parameter("isotherpayments", isOtherFeeItems)
                    parameter("isbalancepayments", isBalancePay)

                }


            // With ByteArray as the target, the raw response bytes are returned undecoded.
            return Resource.Success(data = responseData.body())
        } catch (e: ResponseException) {

            return appLog.logException(e)
        } catch (e: Exception) {

            return appLog.logException(e)
        }
    }
}
