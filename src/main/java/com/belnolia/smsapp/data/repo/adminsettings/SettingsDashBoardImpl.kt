/*
 * Fetches admin dashboard data over HTTP with the injected Ktor client and wraps each outcome in a
 * Resource. Each method sends a GET, decodes the response body into its model and returns
 * Resource.Success. Any thrown exception goes to the logger, and what the logger returns becomes
 * the result. The two methods share only the client and the logger, and they can be called in any
 * order.
 */
package com.belnolia.smsapp.data.repo.adminsettings

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.dashboard.SettingsDashBoardInfo
import com.belnolia.smsapp.data.models.adminsettings.dashboard.TodaysDashBoardInfo
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import javax.inject.Inject

class SettingsDashBoardImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : SettingsDashBoard {
    override suspend fun dashBoardInfo(): Resource<SettingsDashBoardInfo> {
        try {
            val httpResponse =
                httpClient.get("https://api.school-portal.example/api/v1/Admin/dashboard") {
                }
            // If the body can't be decoded into the model, this throws and falls to the generic
            // Exception branch.
            val dashBoardInfo = httpResponse.body<SettingsDashBoardInfo>()
            return Resource.Success(dashBoardInfo)
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    override suspend fun todaysdashBoardInfo(): Resource<TodaysDashBoardInfo> {
        try {
            val httpResponse =
                httpClient.get("https://api.school-portal.example/api/v1/Admin/todaysactivity") {
                }
            // Decoding works the same way as in dashBoardInfo, here into TodaysDashBoardInfo.
            val dashBoardInfo = httpResponse.body<TodaysDashBoardInfo>()
            return Resource.Success(dashBoardInfo)
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }
}
