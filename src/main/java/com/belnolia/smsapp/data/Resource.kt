package com.belnolia.smsapp.data

/**
 * The result of a call to the school's API (or of a local read), as the screens show it.
 */
sealed class Resource<out T> {
    data class Success<out T>(val result: T) : Resource<T>()

    /**
     * errorCode is the HTTP status, or 0 when no response came back (the request itself failed);
     * errorMsgBody holds the response body or the exception's message.
     */
    data class Failure(
        val errorCode: Int,
        val errorCodeDescription: String,
        val errorMsgBody: String
    ) : Resource<Nothing>() {
        val isNetworkError: Boolean get() = errorCode == 0
    }

    object Loading : Resource<Nothing>()
}
