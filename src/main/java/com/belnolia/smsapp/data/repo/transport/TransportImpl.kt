/*
 * Fetches transport routes over HTTP with the injected Ktor client and decodes each response into
 * a route list. Each method sends one GET with query parameters and wraps the decoded body in
 * Resource.Success. On any exception it passes the exception to the injected log, and whatever
 * that call returns becomes the method's result.
 */
package com.belnolia.smsapp.data.repo.transport

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.transport.TransportRoute
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import javax.inject.Inject

class TransportImpl @Inject constructor(
    private val httpClient: HttpClient,

    private val appLog: FcmLog
) : Transport {

    override suspend fun getRoute(routeId: String): Resource<ArrayList<TransportRoute>> {
        return try {
            val response = httpClient.get("https://prodapi.app.example/api/v1/Transport/route/") {
                parameter("routeId", routeId)
            }
            // body() decodes to ArrayList<TransportRoute>, a type inferred from the declared
            // return type; a decoding failure is caught below like a request failure.
            Resource.Success(response.body())

        } catch (e: ResponseException) {
            appLog.logException(e)

        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun getRouteWithVehicle(
        routeId: String?, vehicleId: String?
    ): Resource<ArrayList<TransportRoute>> {
        return try {
            val response = httpClient.get("https://prodapi.app.example/api/v1/Transport/routewithvehicle/") {
                // Ktor omits parameters whose value is null, so a null id is left out of the
                // query.
                parameter("routeId", routeId)
                parameter("vehicleid", vehicleId)
            }
            Resource.Success(response.body())

        } catch (e: ResponseException) {
            appLog.logException(e)

        } catch (e: Exception) {
            appLog.logException(e)
        }
    }
}
