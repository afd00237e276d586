/*
 * Wraps the school notification REST API in suspend functions. Each method sends one GET or POST
 * to a fixed URL under the Notification path, adds query parameters or a serialized body, and
 * decodes the reply into a model type. Twenty methods return Resource. They wrap the decoded value
 * in Resource.Success, or hand any thrown exception to the injected FcmLog and return its
 * logException result instead. The two methods ending in Result return kotlin.Result and pass the
 * exception through without logging. No state is kept between calls apart from the injected client
 * and logger, so the methods can be called in any order.
 */
package com.belnolia.smsapp.data.repo.notification

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.smstemplate.SMSTemplateItem
import com.belnolia.smsapp.data.models.calender.CalenderInfoItem
import com.belnolia.smsapp.data.models.leave.LeaveDashboard
import com.belnolia.smsapp.data.models.leave.LeaveInfoItem
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.models.notice.NoticeDashBoard
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.data.models.notificationhistory.NotificationHistoryItem
import com.belnolia.smsapp.data.models.smsreport.SMSTransaction
import com.belnolia.smsapp.data.repo.applog.FcmLog

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import java.util.ArrayList

import javax.inject.Inject

/**
 * Nothing here sets headers, content type or status validation. Every request relies on the
 * injected HttpClient's own configuration for these and adds only its URL, parameters or body.
 */
class NotificationImpl @Inject constructor(private val httpClient: HttpClient,
                                           private val appLog: FcmLog) : Notification{


    override suspend fun getSMSTemplate(
        templateID: String?,
        targettedAudinec: String?
    ): Resource<ArrayList<SMSTemplateItem>> {
        // parameter() leaves out a key whose value is null. A null templateID or targettedAudinec
        // therefore sends the request without that filter rather than with an empty value.
        try {
            val httpResponse = httpClient.get("https://api.school.example/api/v1/Notification/smstemplate") {
                parameter("templateId",templateID)
                parameter("targettedaudience",targettedAudinec)
            }.body<ArrayList<SMSTemplateItem>>()
            return Resource.Success(httpResponse)
        }catch (rc: ResponseException) {
            return appLog.logException(rc)
        } catch (e:Exception){
            return appLog.logException(e)
        }
    }

    override suspend fun getLookUp(filterName: String?): Resource<LookupInfo> {
        try {
            // filterName goes into the URL path, not the query string. The empty configuration
            // block adds nothing to the request.
            val httpResponse = httpClient.get("https://api.school.example/api/v1/Notification/lookup/$filterName") {
            }.body<LookupInfo>()
            return Resource.Success(httpResponse)
        }catch (rc: ResponseException) {
            return appLog.logException(rc)
        } catch (e:Exception){
            return appLog.logException(e)
        }
    }

    override suspend fun getSMSTransList(status: Int): Resource<ArrayList<SMSTransaction>> {
        try{
            // status is an Int, so it is always sent; for example, status = 1 requests
            // smstransaction?status=1.
            val httpResponse = httpClient.get("https://api.school.example/api/v1/Notification/smstransaction"){
                parameter("status",status)
            }.body<ArrayList<SMSTransaction>>()
            return Resource.Success(httpResponse)
        } catch (rc: ResponseException) {
            return appLog.logException(rc)
        } catch (e:Exception){
            return appLog.logException(e)
        }
    }

    override suspend fun addSMSTransaction(transactionPayload: SMSTransaction?): Resource<Boolean> {
        try{
            // Uses the same path as getSMSTransList, and only the HTTP method separates creating
            // from listing. The server's Boolean reply becomes the success value, so
            // Success(false) is possible and callers must check the value, not just the type.
            val httpResponse = httpClient.post("https://api.school.example/api/v1/Notification/smstransaction"){
                setBody(transactionPayload)
            }.body<Boolean>()
            return Resource.Success(httpResponse)
        } catch (rc: ResponseException) {
            return appLog.logException(rc)
        } catch (e:Exception){
            return appLog.logException(e)
        }
    }

    override suspend fun createNotice(noticePayload: NoticeItem?): Resource<Boolean> {
        try{
            val httpResponse = httpClient.post("https://api.school.example/api/v1/Notification/notice"){
                setBody(noticePayload)
            }.body<Boolean>()
            return Resource.Success(httpResponse)
        }catch (rc: ResponseException) {
            return appLog.logException(rc)
        } catch (e:Exception){
            return appLog.logException(e)
        }
    }

    /**
     * The nullable id and audience are dropped from the query when null. The two Boolean flags are
     * always sent as true or false, so this call always filters by publish state and audio type.
     */
    override suspend fun getNotice(noticeid:String?, targettedaudience: String?, ispublished: Boolean, isAudioType: Boolean):Resource<ArrayList<NoticeItem>>{
        try{
            val httpResponse = httpClient.get("https://api.school.example/api/v1/Notification/notice"){
                parameter("noticeid",noticeid)
                parameter("targettedaudience",targettedaudience)
                parameter("ispublished",ispublished)
                parameter("isaudiotype",isAudioType)
            }.body<ArrayList<NoticeItem>>()
            return Resource.Success(httpResponse)
        }catch (rc: ResponseException) {
            return appLog.logException(rc)
        } catch (e:Exception){
            return appLog.logException(e)
        }
    }


    override suspend fun deletAttachment(attachmentid: String?, action: String?): Resource<Boolean> {
        try{
            // Unlike the create calls, this POST carries no body. Both values travel in the query
            // string and are omitted when null.
            val httpResponse = httpClient.post("https://api.school.example/api/v1/Notification/attachmentdelete"){
            parameter("attachmentid",attachmentid)
            parameter("action", action)
             }.body<Boolean>()
            return Resource.Success(httpResponse)
        }catch (rc: ResponseException) {
            return appLog.logException(rc)
        } catch (e:Exception){
            return appLog.logException(e)
        }
    }

    override suspend fun createAttachment(attachmentPayload: Attachment?): Resource<Boolean> {

        try {
            val httpResponse = httpClient.post("https://api.school.example/api/v1/Notification/attachment") {
                setBody(attachmentPayload)
            }.body<Boolean>()
            return Resource.Success(httpResponse)
        }catch (rc: ResponseException) {
            return appLog.logException(rc)
        } catch (e:Exception){
            return appLog.logException(e)
        }
    }

    /**
     * ispublished is a nullable Boolean here, unlike in getNotice. Passing null leaves it out of
     * the query, while true or false is sent as that text.
     */
    override suspend fun getCalenderEvents(eventid: String?, eventtypeid: String?, ispublished: Boolean?): Resource<ArrayList<CalenderInfoItem>> {

        try {
            val httpResponse = httpClient.get("https://api.school.example/api/v1/Notification/calendar") {
                parameter("eventid",eventid)
                parameter("eventtypeid",eventtypeid)
                parameter("ispublished", ispublished)
            }.body<ArrayList<CalenderInfoItem>>()
            return Resource.Success(httpResponse)
        }catch (rc: ResponseException) {
            return appLog.logException(rc)
        } catch (e:Exception){
            return appLog.logException(e)
        }

    }


    /**
     * Shares the leave path with getLeaveResult and applyLeave. This GET filters only by the two
     * date strings, which are sent as given with no parsing or checking here.
     */
    override suspend fun getLeaveInfo(startdate: String?,enddate: String?): Resource<ArrayList<LeaveInfoItem>> {
        try {
            val httpResponse = httpClient.get("https://api.school.example/api/v1/Notification/leave"){
                parameter("startdate", startdate)
                parameter("enddate",enddate)
            }.body<ArrayList<LeaveInfoItem>>()
            return Resource.Success(httpResponse)
        }catch (rc: ResponseException) {
            return appLog.logException(rc)
        } catch (e:Exception){
            return appLog.logException(e)
        }

    }



    override suspend fun dashBoardInfo(): Resource<NoticeDashBoard> {
        try {
            // Takes no arguments; the whole reply is decoded as one NoticeDashBoard.
            val httpResponse = httpClient.get("https://api.school.example/api/v1/Notification/dashboard").body<NoticeDashBoard>()
            return Resource.Success(httpResponse)
        }catch (rc: ResponseException) {
            return appLog.logException(rc)
        } catch (e:Exception){
            return appLog.logException(e)
        }
    }



    /**
     * The argument names differ from the query keys: actionFlag becomes publishflag and actionType
     * becomes publishaction. Only actionType can be omitted, when null. For example, uniqueID = 7
     * and actionFlag = true put uniqueid=7&publishflag=true in the query, alongside the four other
     * keys.
     */
    override suspend fun publishUnpublish(uniqueID: Int, actionFlag: Boolean, actionType: String?, isAudioType: Boolean, showonwebsite: Boolean, notifyuser:Boolean): Resource<Boolean> {
        try{
            val httpResponse = httpClient.post("https://api.school.example/api/v1/Notification/publish"){
                parameter("uniqueid", uniqueID)
                parameter("publishflag", actionFlag)
                parameter("publishaction", actionType)
                parameter("isaudiotype", isAudioType)
                parameter("showonwebsite",showonwebsite)
                parameter("notifyuser",notifyuser)
            }.body<Boolean>()
            return Resource.Success(httpResponse)
        }catch (rc: ResponseException) {
            return appLog.logException(rc)
        } catch (e:Exception){
            return appLog.logException(e)
        }
    }


    /**
     * Paging values are passed straight through, e.g. pageno = 2 and pagsize = 20 give
     * ?pageNum=2&pageSize=20. No bounds are checked here.
     */
    override suspend fun getNotificationHistory(
        pageno: Int,
        pagsize: Int
    ): Resource<ArrayList<NotificationHistoryItem>> {
        try {
            val httpResponse= httpClient.get("https://api.school.example/api/v1/Notification/notificationshistory"){
                parameter("pageNum",pageno)
                parameter("pageSize",pagsize)
            }.body<ArrayList<NotificationHistoryItem>>()
            return Resource.Success(httpResponse)
        }catch (rc: ResponseException){
            return appLog.logException(rc)
        }catch (e:Exception){
            return appLog.logException(e)
        }
    }

    override suspend fun notificationHistoryReaded(): Resource<Boolean> {
        try {
            // Sends a POST with neither body nor parameters and returns the server's Boolean
            // reply.
            val httpResponse=  httpClient.post("https://api.school.example/api/v1/Notification/notificationshistoryreaded").body<Boolean>()
            return Resource.Success(httpResponse)
        }catch (rc: ResponseException){
            return appLog.logException(rc)
        }catch (e:Exception){
            return appLog.logException(e)
        }
    }

          /**
           * Queries the same endpoint with the same keys as getNotificationHistory but returns
           * kotlin.Result. A failure becomes Result.failure holding the original exception and is
           * never passed to appLog, so any logging is up to the caller.
           */
          override suspend fun getNotificationHistoryResult(pageno: Int, pagsize: Int): Result<ArrayList<NotificationHistoryItem>> {
        return try {
            val httpResponse = httpClient.get("https://api.school.example/api/v1/Notification/notificationshistory"){
                parameter("pageNum",pageno)
                parameter("pageSize",pagsize)
            }
            // The response is decoded in a separate step. A decode error thrown here falls to the
            // general Exception branch.
            val result = httpResponse.body<ArrayList<NotificationHistoryItem>>()
            Result.success(result)
        } catch (rc: ResponseException){
            Result.failure(rc)
        } catch (e:Exception){
            Result.failure(e)
        }
    }

    /**
     * Creating an event posts to calendar, while updateCalendarEvent posts to calendarupdate. Both
     * send the whole item as the body with no extra parameters.
     */
    override suspend fun createCalendarEvent(event: CalenderInfoItem?): Resource<Boolean> {
        // try is used as an expression, so the last value of the branch that runs is returned.
        // This matches the explicit returns in the methods above.
        return  try {
            val response   = httpClient.post("https://api.school.example/api/v1/Notification/calendar"){
               setBody(event)
            }.body<Boolean>()
            Resource.Success(response)
        } catch (res:ResponseException){
            appLog.logException(res)
        } catch (e: Exception){
            appLog.logException(e)
        }
    }

    override suspend fun updateCalendarEvent(event: CalenderInfoItem?): Resource<Boolean> {
        return  try {
            val response   = httpClient.post("https://api.school.example/api/v1/Notification/calendarupdate"){
                setBody(event)
            }.body<Boolean>()
            Resource.Success(response)
        } catch (res:ResponseException){
            appLog.logException(res)
        } catch (e: Exception){
            appLog.logException(e)
        }
    }

    /**
     * leaveType is dropped from the query when null; status is an Int and is always sent.
     */
    override suspend fun getLeaveDashboard(
        leaveType: String?,
        status: Int
    ): Resource<LeaveDashboard> {
        return  try {
            val response  = httpClient.get("https://api.school.example/api/v1/Notification/leavedashboard"){
                parameter("leaveType",leaveType)
                parameter("status",status)
            }.body<LeaveDashboard>()
            Resource.Success(response)
        } catch (res:ResponseException){
            appLog.logException(res)
        } catch (e: Exception){
            appLog.logException(e)
        }
    }

    /**
     * Builds the widest leave query. pageNum, pageSize, leaveId and status are always sent, while
     * leaveType and leaveCatid are dropped when null. The key spellings leaveID and leaveCatid are
     * sent exactly as written. Errors come back as Result.failure without logging, as in
     * getNotificationHistoryResult.
     */
    override suspend fun getLeaveResult(pageNum: Int,pageSize: Int,leaveId: Int,leaveType: String?,status: Int,leaveCatid: String?): Result<ArrayList<LeaveInfoItem>> {
        return  try {
            val response = httpClient.get("https://api.school.example/api/v1/Notification/leave"){
                parameter("pageNum",pageNum)
                parameter("pageSize",pageSize)
                parameter("leaveID",leaveId)
                parameter("leaveType",leaveType)
                parameter("leaveCatid",leaveCatid)
                parameter("status",status)
            }
            val result = response.body<ArrayList<LeaveInfoItem>>()
            Result.success(result)
        } catch (res:ResponseException){
            Result.failure(res)
        } catch (e: Exception){
            Result.failure(e)
        }
    }

    /**
     * Both Ints go in the query string of a POST with no body, so they are always present.
     */
    override suspend fun approveRejectLeave(id: Int, status: Int): Resource<Boolean> {
        return  try {
            val response = httpClient.post("https://api.school.example/api/v1/Notification/leavestatusupdate"){
                parameter("id",id)
                parameter("status",status)
            }.body<Boolean>()
            Resource.Success(response)
        } catch (res:ResponseException){
            appLog.logException(res)
        } catch (e: Exception){
            appLog.logException(e)
        }
    }

    /**
     * Uses the same path as the leave GETs, but here the item is serialized as a POST body.
     */
    override suspend fun applyLeave(leaveInfoItem: LeaveInfoItem?): Resource<Boolean> {
        return  try {
            val response = httpClient.post("https://api.school.example/api/v1/Notification/leave"){
                setBody(leaveInfoItem)
            }.body<Boolean>()
            Resource.Success(response)
        } catch (res:ResponseException){
            appLog.logException(res)
        } catch (e: Exception){
            appLog.logException(e)
        }
    }

    /**
     * id is sent under the key primaryid and eventname under action. The request therefore names
     * what to delete through those two values rather than through the path.
     */
    override suspend fun eventdeletecommon(id: String?, eventname: String?): Resource<Boolean> {
        return  try {
            val response = httpClient.post("https://api.school.example/api/v1/Notification/eventdelete")
            {
                parameter("primaryid",id)
                parameter("action",eventname)
            }.body<Boolean>()
            Resource.Success(response)
        } catch (res:ResponseException){
            appLog.logException(res)
        } catch (e: Exception){
            appLog.logException(e)
        }
    }


}
