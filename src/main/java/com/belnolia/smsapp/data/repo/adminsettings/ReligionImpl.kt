/*
 * Implements Religion by requesting the admin religion endpoint and decoding the body as an
 * ArrayList of ReligionInfoItem, returned in Resource.Success.
 */
package com.belnolia.smsapp.data.repo.adminsettings

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import javax.inject.Inject

class ReligionImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : Religion {

    override suspend fun getReligionInfo(): Resource<ArrayList<ReligionInfoItem>> {
        return  try {
            Resource.Success(httpClient.get(urlString = "https://api.schoolportal.example/api/v1/Admin/religion")
                .body<ArrayList<ReligionInfoItem>>())
        } catch (e : ResponseException) {
            // ResponseException is caught ahead of the general Exception because it is a subclass;
            // both branches log the exception and return what logException gives.
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }
}
