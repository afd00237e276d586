/*
 * Declares two suspending fetches for dashboard data, the settings summary and today's figures,
 * each wrapped in a Resource.
 */
package com.belnolia.smsapp.data.repo.adminsettings

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.dashboard.SettingsDashBoardInfo
import com.belnolia.smsapp.data.models.adminsettings.dashboard.TodaysDashBoardInfo

interface SettingsDashBoard {

    suspend fun dashBoardInfo() : Resource<SettingsDashBoardInfo>

    suspend fun todaysdashBoardInfo() : Resource<TodaysDashBoardInfo>
}
