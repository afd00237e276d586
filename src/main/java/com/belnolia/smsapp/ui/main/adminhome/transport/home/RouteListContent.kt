/*
 * Builds lazy-list rows: one RouteCard for each route in transportList, in list order, then a
 * single trailing spacer item.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.lazy.LazyListScope
import com.belnolia.smsapp.data.models.transport.TransportRoute

internal class RouteListContent(private val transportList: ArrayList<TransportRoute>) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // With key set to null, rows are keyed by position, so inserting a route shifts remembered
        // state onto later rows.
        lazyColumn.items(
            count = transportList.size,
            key = null,
            contentType = { null },
            itemContent = { index ->
                RouteCard(transportList[index])
            }
        )
        lazyColumn.item(content = routeListBottomSpacer)
    }
}
