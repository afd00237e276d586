/*
 * Declares a single unpaged fetch of all assignments, wrapped in a Resource.
 */
package com.belnolia.smsapp.data.repo.assignments

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem

interface Assignments {
    suspend fun getAssignments():Resource<ArrayList<AssignmentsItem>>
}
