/*
 * Implements Assignments by issuing one GET request through the injected Ktor client and
 * deserializing the body into an assignment list wrapped in Resource.Success. Failures are handed
 * to the injected FcmLog.
 */
package com.belnolia.smsapp.data.repo.assignments

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import javax.inject.Inject

class AssignmentsImpl @Inject constructor(private
                                          val httpClient: HttpClient,
                                          private val appLog : FcmLog
) : Assignments{

    override suspend fun getAssignments(): Resource<ArrayList<AssignmentsItem>> {
        return try {
            val response:ArrayList<AssignmentsItem> = httpClient.get(
                "https://api.school-portal.example/api/v1/" +
                        "Employee/assignment") {
            }.body()

            Resource.Success(response)
        } catch (
            e:ResponseException
        )
        {
            // Whatever logException returns becomes the method's result, since try/catch is used
            // as an expression here; ResponseException is caught first as the narrower type.
            appLog.logException(e)
        }
        catch (
            e:Exception
        ){
            appLog.logException(e)
        }
    }
}
