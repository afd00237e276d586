/*
 * Describes the admin dashboard payload for kotlinx.serialization as one object holding school
 * details, counts, collections, expense, analytics and news.
 */
package com.belnolia.smsapp.data.models.admindashboard

import com.belnolia.smsapp.data.models.adminsettings.schoolinfo.SchoolDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys "empsubcount" and "todayscollection" map to empcount and feeCollectionInfo, while the
 * other keys match their property names; today's and total collections share the FeeCollectionInfo
 * shape.
 */
@Serializable
data class AdminDashboardInfo(
    @SerialName("empsubcount")
    val empcount : EmpSubjectcount,
    val schoolinfo : SchoolDetails,
    val studentcount : Studentcount,
    @SerialName("todayscollection")
    val feeCollectionInfo: FeeCollectionInfo,
    val todayshighlight : Todayshighlight,
    val totalcollection : FeeCollectionInfo,
    val totalexpense: Int,
    val studentanalytics: List<Studentanalytic>,
    val appnews: AppNews
)
