/*
 * Runs a key-driven paged load that reports loading state, results and errors through the supplied
 * callbacks. Each loadNextItems call requests the page for currentKey, derives the next key from
 * the returned items and hands both to onSuccess, so successive calls walk forward page by page.
 */
package com.belnolia.smsapp.data.repo

class PaginatorImp<K, T>(
    private val initialKey: K,
    private  val onLoadUpdated: (Boolean) -> Unit,
    private  val onRequest: suspend (nextKey: K) -> Result<List<T>>,
    private  val getNextKey: suspend (List<T>) -> K,
    private  val onError: suspend (Throwable?) -> Unit,
    private  val onSuccess: suspend (items: List<T>,newKey: K) -> Unit
) : Paginator<K, T> {

    /**
     * Set before the request and cleared on both exits, so a second loadNextItems call during the
     * request returns at once.
     */
    private var isMakingRequest = false
    private var currentKey = initialKey
    override suspend fun loadNextItems() {

        // Ignore calls while a request is still in flight
        if(isMakingRequest){
            return
        }
        isMakingRequest = true
        onLoadUpdated(true)
        val result = onRequest(currentKey)

        // On failure currentKey stays unchanged, so the next call retries the same page.
        result.exceptionOrNull()?.let{ex->
             onError.invoke(ex)
            isMakingRequest = false
            onLoadUpdated(false)
            return
        }
        val items = result.getOrThrow()
        currentKey = getNextKey(items)
        onSuccess(items, currentKey)
        isMakingRequest = false
        onLoadUpdated(false)


    }

    /**
     * Only rewinds the key and does not clear isMakingRequest.
     */
    override fun reset() {
        currentKey = initialKey
    }


}
