/*
 * Contract for loading a keyed, paged list one page per call, restartable through reset.
 */
package com.belnolia.smsapp.data.repo

interface Paginator<K,T> {

    suspend fun loadNextItems()
    fun reset()
}
