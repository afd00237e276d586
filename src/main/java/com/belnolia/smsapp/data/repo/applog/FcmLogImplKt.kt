/*
 * Turns an HTTP response into an Exception whose message holds the status code, description and
 * body text.
 */
@file:JvmName("FcmLogImplKt")

package com.belnolia.smsapp.data.repo.applog

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

suspend fun HttpResponse.toException(): Exception {
    return Exception("HTTP Error: ${this.status.value} - ${this.status.description}. Body: ${this.bodyAsText()}")
}
