/*
 * Declares one suspend call that returns the admin dashboard summary wrapped in a Resource.
 */
package com.belnolia.smsapp.data.repo.dashboard

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.admindashboard.AdminDashboardInfo

interface AdminDashboard {
    suspend fun AdminDashboardInfo(): Resource<AdminDashboardInfo>
}
