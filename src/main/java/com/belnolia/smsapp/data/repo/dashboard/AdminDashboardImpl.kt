/*
 * Fetches the admin dashboard through an injected Ktor HttpClient. It makes one GET to a fixed
 * endpoint, reads the body into AdminDashboardInfo and wraps it in Resource.Success. Any thrown
 * exception goes to the injected FcmLog instead.
 */
package com.belnolia.smsapp.data.repo.dashboard

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.admindashboard.AdminDashboardInfo
import com.belnolia.smsapp.data.repo.applog.FcmLog

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.url

import javax.inject.Inject

class AdminDashboardImpl @Inject constructor(
    private val httpClient: HttpClient,private val appLog: FcmLog
) : AdminDashboard {

    override suspend fun AdminDashboardInfo(): Resource<AdminDashboardInfo> {
        // The try is an expression, so whatever appLog.logException returns in either catch branch
        // becomes this method's result in place of a Success.
        return try {
            val response: AdminDashboardInfo = httpClient
                .get {
                    url("https://api.schoolportal.example/api/v1/Admin/mobiledashboard")

                }.body()
            Resource.Success(response)

        } catch (e: ResponseException) {
            appLog.logException(e)
        }catch (e: Exception) {
            appLog.logException(e)
        }
    }
}
