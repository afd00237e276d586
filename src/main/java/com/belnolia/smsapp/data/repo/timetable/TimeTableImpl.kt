/*
 * Sends timetable requests to a fixed remote API using the injected Ktor HttpClient. Each method
 * builds one request, decodes the response body into its declared type and wraps it in
 * Resource.Success. Any thrown exception goes to appLog.logException, and that call's result
 * becomes the method's return value. The methods share only the client and the logger, so they can
 * be called in any order.
 */
package com.belnolia.smsapp.data.repo.timetable

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

class TimeTableImpl @Inject constructor(private val httpClient: HttpClient,
                                        private val appLog: FcmLog):TimeTable{
    override suspend fun getTimeTable(
        timetableid: Int?,
        classid: Int?,
        sectionid: Int?,
        ispublished: Boolean?
    ): Resource<ArrayList<TimeTableInfoItem>> {
        return try{

            val response=httpClient.get(  "https://api.school.example/api/v1/Notification/timetable"){
                // Ktor's parameter() skips null values, so only the filters that are given reach
                // the query string; with classid = 3 and the rest null, the URL ends in
                // ?classid=3.
                parameter("timetableid" ,  timetableid)
                parameter("classid" ,  classid)
                parameter("sectionid" ,  sectionid)
                parameter("ispublished" ,  ispublished)
            }
            // A body that cannot be decoded throws here and is handled by the generic Exception
            // branch.
            val  data=response.body<ArrayList<TimeTableInfoItem>>()
            Resource.Success(data)

        }catch (e: ResponseException){
            appLog.logException(e)
        }catch (e:Exception){
            appLog.logException(e)
        }


    }

    override suspend fun getTimeTableStudent(
        timetableid: Int?
    ): Resource<ArrayList<TimeTableInfoItem>> {
        return try{

            val response=httpClient.get(  "https://api.school.example/api/v1/Notification/timetablestudents"){
                // A null timetableid is left out of the query entirely.
                parameter("timetableid" ,  timetableid)
            }
            val  data=response.body<ArrayList<TimeTableInfoItem>>()

            Resource.Success(data)

        }catch (e: ResponseException){
            appLog.logException(e)
        }catch (e:Exception){
            appLog.logException(e)
        }
    }

    override suspend fun createTimeTable(item: TimeTableInfoItem?): Resource<Boolean> {
        return try{

            val response=httpClient.post("https://api.school.example/api/v1/Notification/timetable" ){
                // The item is sent as it is; its encoding depends on how the client is configured.
                setBody(item)
            }
            // The response is read as one Boolean and passed on unchanged.
            val  data=response.body<Boolean>()

            Resource.Success(data)

        }catch (e: ResponseException){
            appLog.logException(e)
        }catch (e:Exception){
            appLog.logException(e)
        }
    }


}
