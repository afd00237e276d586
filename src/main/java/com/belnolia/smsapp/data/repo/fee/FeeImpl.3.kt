package com.belnolia.smsapp.data.repo.fee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feepay.FeePay
import com.belnolia.smsapp.data.models.feepay.PaymentResponse
import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

// FeeImpl: suspend calls that fetch the student's fee information, pay a fee and
// create payment-gateway transactions over HTTP, logging any failure through the app log.
class FeeImpl(
    private val httpClient: HttpClient,
    private val appLog:FcmLog
):Fee
{
    override suspend fun getMyFeeAllInfoForStudentOnly(): Resource<FeePreview> {
        try {
            val res= httpClient.get {
                url("https://api.fees-service.example/api/v1/Fee/myfeeinfo")
            }
            // A body that cannot be read as FeePreview throws here and is returned through the
            // catches, not as Success.
            return Resource.Success(res.body<FeePreview>())
        }
        catch (e: ResponseException){
            return appLog.logException(e)
        }
        catch (e:Exception )
        {
            return appLog.logException(e)
        }
    }

    override suspend fun PayFee(feeData: FeePay?): Resource<PaymentResponse> {
        try {
            val res= httpClient.post {
                url("https://api.fees-service.example/api/v1/Fee/payfee")
                setBody(feeData)
            }
            return Resource.Success(res.body<PaymentResponse>())
        }
        catch (e: ResponseException){
            return appLog.logException(e)
        }
        catch (e:Exception ){
            return appLog.logException(e)
        }
    }

    // This takes the same FeePay body as PayFee but posts it to the payment-order endpoint.
    override suspend fun CreateTransactionForPGPayments(feeData: FeePay?): Resource<PaymentResponse> {
        try {
            val res= httpClient.post {
                url("https://api.fees-service.example/api/v1/Fee/createpaymentorder")
                setBody(feeData)
            }
            return Resource.Success(res.body<PaymentResponse>())
        }
        catch (e: ResponseException){
            return appLog.logException(e)
        }
        catch (e:Exception )
        {
            return appLog.logException(e)
        }
    }
}
