/*
 * Declares suspending calls for calendar events, lookups, notices with attachments, SMS
 * transactions and templates, notification history, leave requests and a notice dashboard. Most
 * calls return a Resource, while the two paged Result variants let callers handle failure through
 * Kotlin's Result instead. Write calls take nullable payload objects and answer with a Boolean.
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

interface Notification {
    /**
     * ispublished defaults to null, so callers may omit it, but the two id strings must still be
     * passed, even if null.
     */
    suspend fun getCalenderEvents(
        eventid: String?,
        eventtypeid: String?,
        ispublished: Boolean? = null
    ): Resource<ArrayList<CalenderInfoItem>>

    /**
     * Update and create take the same CalenderInfoItem type and both answer with a Boolean, so one
     * event object can feed either call.
     */
    suspend fun updateCalendarEvent(event: CalenderInfoItem?): Resource<Boolean>
    suspend fun createCalendarEvent(event: CalenderInfoItem?): Resource<Boolean>
    suspend fun getLookUp(filterName: String? = null): Resource<LookupInfo>
    /**
     * Only the first four arguments are required; showonwebsite and notifyuser default to false,
     * so a caller that omits them asks for neither.
     */
    suspend fun publishUnpublish(
        uniqueID: Int,
        actionFlag: Boolean,
        actionType: String?,
        isAudioType: Boolean,
        showonwebsite: Boolean = false,
        notifyuser: Boolean = false
    ): Resource<Boolean>

    suspend fun eventdeletecommon(
        id: String?,
        eventname: String?
    ): Resource<Boolean>

    suspend fun getNotice(
        noticeid: String?,
        targettedaudience: String?,
        ispublished: Boolean,
        isAudioType: Boolean
    ): Resource<ArrayList<NoticeItem>>

    /**
     * Notice and attachment creation each take one nullable payload object and return only a
     * Boolean, not the created record.
     */
    suspend fun createNotice(noticePayload: NoticeItem?): Resource<Boolean>
    suspend fun createAttachment(attachmentPayload: Attachment?): Resource<Boolean>
    suspend fun deletAttachment(attachmentID: String?, action: String?): Resource<Boolean>
    suspend fun addSMSTransaction(transactionPayload: SMSTransaction?): Resource<Boolean>
    suspend fun getSMSTransList(status: Int): Resource<ArrayList<SMSTransaction>>
    suspend fun getSMSTemplate(
        templateID: String?,
        targettedAudinec: String?
    ): Resource<ArrayList<SMSTemplateItem>>

    /**
     * Callers using named arguments must write pageno and pagsize exactly as they are spelled
     * here.
     */
    suspend fun getNotificationHistory(
        pageno: Int,
        pagsize: Int
    ): Resource<ArrayList<NotificationHistoryItem>>

    /**
     * This is the Result-based twin of getNotificationHistory, with the same paging arguments.
     */
    suspend fun getNotificationHistoryResult(
        pageno: Int,
        pagsize: Int
    ): Result<ArrayList<NotificationHistoryItem>>

    suspend fun getLeaveDashboard(leaveType: String?, status: Int): Resource<LeaveDashboard>

    suspend fun getLeaveInfo(
        startdate: String?,
        enddate: String?
    ): Resource<ArrayList<LeaveInfoItem>>

    suspend fun applyLeave(leaveInfoItem: LeaveInfoItem?): Resource<Boolean>
    /**
     * Takes the record id and a numeric status; unlike applyLeave, it sends no payload object.
     */
    suspend fun approveRejectLeave(id: Int, status: Int): Resource<Boolean>
    /**
     * This also returns a Result. All six filters are required arguments.
     */
    suspend fun getLeaveResult(
        pageNum: Int,
        pageSize: Int,
        leaveId: Int,
        leaveType: String?,
        status: Int,
        leaveCatid: String?
    ): Result<ArrayList<LeaveInfoItem>>

    /**
     * Takes no arguments and reports only a Boolean in its Resource.
     */
    suspend fun notificationHistoryReaded(): Resource<Boolean>
    suspend fun dashBoardInfo(): Resource<NoticeDashBoard>

}
