/*
 * Contract for reporting an HTTP response or an exception as a failure, each returning a
 * Resource.Failure.
 */
package com.belnolia.smsapp.data.repo.applog

import com.belnolia.smsapp.data.Resource

import io.ktor.client.statement.HttpResponse

interface FcmLog {

    suspend fun logException(response: HttpResponse): Resource.Failure

    suspend fun logException(throwable: Exception): Resource.Failure
}
