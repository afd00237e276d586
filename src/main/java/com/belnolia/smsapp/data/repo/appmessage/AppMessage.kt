/*
 * Declares suspend operations for app messages: creating one, reading them by message ID for staff
 * or students, updating a message's class mapping and reading insights. The reads that take only a
 * message ID return Resource, while the paged overloads return Result, so callers handle two
 * wrapper types.
 */
package com.belnolia.smsapp.data.repo.appmessage

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.data.models.notificationhistory.NotificationHistoryItem

interface AppMessage {
    suspend fun createAppMessage(appMessageItem: AppMessageItem): Resource<Int>

    suspend fun getAppMessages(messageID:Int):Resource<List<AppMessageItem>>

    suspend fun msgClassMappingUpdate(messageid: Int, keyname: String, item:AppMessageItem):Resource<Boolean>

    suspend fun getStudentAppMessages(messageID: Int): Resource<List<AppMessageItem>>

    /**
     * Overrides cannot redeclare defaults, so tagID is 8 for every implementation whenever a
     * caller omits it.
     */
    suspend fun appMessageInsights(
        pageNo: Int,
        pageSize: Int,
        tagID:Int = 8,
        generatedbyId:Int,
        isRead:Int
    ): Result<List<NotificationHistoryItem>>

    suspend fun getAppMessages(
        pageNum:Int,
        pageSize: Int,
        messageID:Int,
        composedTypeId:Int,
        classId:Int,
        sectionId:Int,
        stdadmissionid:Int):Result<List<AppMessageItem>>

    suspend fun getStudentAppMessages(
        pageNum:Int,
        pageSize: Int,
        messageID:Int):Result<List<AppMessageItem>>
}
