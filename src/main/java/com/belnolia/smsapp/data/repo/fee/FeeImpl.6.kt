package com.belnolia.smsapp.data.repo.fee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feeprevsessionbal.FeePrevBalResponse
import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class FeeImpl (
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : Fee {

    override suspend fun GetFeeTransactionList(
        studentAdmissionid : String? ,
        forstudent : Boolean ,
        classid : String? ,
        sectionid : String? ,
        monthid : String? ,
        todaysOnly : Int ,
        filterDate : String? ,
        isDetailsRequired : Boolean
    ): Resource<FeeTransactionInfo> {
      // The try is an expression, so the value of the catch branch is what the caller gets. That
      // means logException must return a Resource that fits this function's result type.
      return try {

          val response = httpClient.get("https://api.school-portal.example/api/v1/Fee/transactionstlist/") {
              // Ktor's parameter() skips null values, so a null filter is left out of the query
              // rather than sent empty. Booleans and todaysOnly are sent as their toString() text.
              parameter("admissionID", studentAdmissionid)
              parameter("forstudent",forstudent)
              parameter("classid", classid)
              parameter("sectionid", sectionid)
              parameter("monthid", monthid)
              parameter("todaysonly", todaysOnly)
              parameter("date", filterDate)
              parameter("isdetailedreport",isDetailsRequired)
          }
            .body<FeeTransactionInfo>()
          Resource.Success(response)

      } catch (e: ResponseException) {
          // ResponseException is caught before Exception because it is a subclass and would
          // otherwise never be reached. Both branches are handled the same way.
          appLog.logException(e)
      }catch (e: Exception) {
          appLog.logException(e)
      }
    }

    override suspend fun GetFeeTransactionListPDF(
        studentAdmissionid : String? ,
        forstudent : Boolean ,
        classid : String? ,
        sectionid : String? ,
        monthid : String? ,
        todaysOnly : Int ,
        filterDate : String? ,
        isDetailsRequired : Boolean
    ): Resource<ByteArray> {
        return try {

            // The whole PDF body is read into memory as a single ByteArray.
            val response = httpClient.get("https://api.school-portal.example/api/v1/Fee/transactionstlistpdf/") {
                parameter("admissionID", studentAdmissionid)
                parameter("forstudent",forstudent)
                parameter("classid", classid)
                parameter("sectionid", sectionid)
                parameter("monthid", monthid)
                parameter("todaysonly", todaysOnly)
                parameter("date", filterDate)
                parameter("isdetailedreport",isDetailsRequired)
            }
                .body<ByteArray>()
            Resource.Success(response)

        } catch (e: ResponseException) {
            appLog.logException(e)
        }catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun GetFeePrevSessionBal(studentAdmissionid: String?): Resource<FeePrevBalResponse> {
        return try {

            // This endpoint takes the lowercase key "admissionid".
            val response = httpClient.get("https://api.school-portal.example/api/v1/Fee/addprevsessionbal/") {
                parameter("admissionid", studentAdmissionid)
            }
                .body<FeePrevBalResponse>()
            Resource.Success(response)

        } catch (e: ResponseException) {
            appLog.logException(e)
        }catch (e: Exception) {
            appLog.logException(e)
        }
    }
}
