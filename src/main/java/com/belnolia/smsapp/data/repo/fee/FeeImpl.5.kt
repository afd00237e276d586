package com.belnolia.smsapp.data.repo.fee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feecommitment.FeeCommitmentItem
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.content.NullBody
import io.ktor.util.reflect.typeInfo
import java.util.ArrayList

/**
 * Fee repository backed by the HTTP API; request failures are reported through appLog.
 */
class FeeImpl(
     private val httpClient : HttpClient,
     private val appLog: FcmLog
) : Fee {


    override suspend fun getFeePaidReport(
        monthid: String?,
        classid: String?,
        sectionid: String?,
    ): Resource<ArrayList<StudentSearchInfoItem>> {

        return try {
            val response = httpClient.get("https://api.schoolhub.example/api/v1/Fee/feereport/"){
                // Ktor's parameter adds nothing for a null value, so a null id is left out of the
                // query rather than sent as text.
                parameter("monthid", monthid)
                parameter("classid", classid)
                parameter("sectionid", sectionid)
            }
            // A body that does not decode into this list throws, and the Exception catch below
            // reports it.
            Resource.Success(response.body<ArrayList<StudentSearchInfoItem>>())
        } catch (e: ResponseException) {
            // The try is an expression, so whatever logException returns becomes the result. This
            // catch comes before the general Exception catch, which would otherwise also take it.
            appLog.logException(e)
        }catch (e:Exception){
            appLog.logException(e)
        }

    }

    override suspend fun GetFeeCommitment(studentAdmissionid: String?): Resource<ArrayList<FeeCommitmentItem>> {
        return try {
            val response = httpClient.get("https://api.schoolhub.example/api/v1/Fee/commitment/"){
                parameter("admissionID",studentAdmissionid)
            }
            Resource.Success(response.body<ArrayList<FeeCommitmentItem>>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        }catch (e:Exception){
            appLog.logException(e)
        }
    }

    override suspend fun AddFeeCommitment(commitmentInfo: FeeCommitmentItem?, studentAdmissionid: String?): Resource<Boolean> {
        return try {
            val response = httpClient.post("https://api.schoolhub.example/api/v1/Fee/commitment/"){
                parameter("admissionID",studentAdmissionid)
                if (commitmentInfo!=null) {
                   setBody(commitmentInfo)
                }else{
                    // Empty body, still typed as a commitment
                    body = NullBody
                    bodyType = typeInfo<FeeCommitmentItem>()
                }
            }

            // The reply must decode as a boolean. Any other payload throws and is handled by the
            // catches.
            Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        }catch (e:Exception){
            appLog.logException(e)
        }
    }

}
