/*
 * Declares two suspending lookups of transport routes, by route id or by optional route and
 * vehicle ids, each giving a Resource-wrapped route list.
 */
package com.belnolia.smsapp.data.repo.transport

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.transport.TransportRoute

interface Transport {
    suspend fun getRoute(routeId: String): Resource<ArrayList<TransportRoute>>
    suspend fun getRouteWithVehicle(
        routeId: String?, vehicleId: String?
    ): Resource<ArrayList<TransportRoute>>
}
