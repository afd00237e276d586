package com.belnolia.smsapp

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * Where the device is, for the app's location code under Robolectric. The app asks Play services'
 * fused location provider, which needs Google Play services on the device; Robolectric has none.
 * [ShadowLocationServices] hands the app a fused client that answers with the location
 * Robolectric's location manager holds, and [ShadowPlaceGeocoder] answers address look-ups with
 * [place]'s address (Robolectric's own geocoder finds none). A test class names both:
 *
 *     @Config(shadows = [ShadowLocationServices::class, ShadowPlaceGeocoder::class],
 *         instrumentedPackages = ["com.google.android.gms.location"])
 */
object DeviceLocation {
    /**
     * Grants the app location access, turns GPS on and puts the device at [latitude], [longitude];
     * the geocoder then finds [addressLine] there (none when null).
     */
    fun place(context: Application, latitude: Double, longitude: Double, addressLine: String?) {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
        })
        ShadowPlaceGeocoder.addresses = listOfNotNull(addressLine?.let { line ->
            Address(Locale.getDefault()).apply {
                setAddressLine(0, line)
                this.latitude = latitude
                this.longitude = longitude
                locality = "Jayanagar"
                postalCode = "560041"
                countryCode = "IN"
                countryName = "India"
            }
        })
    }
}

/** Play services' entry point: its fused client reads the location manager's last GPS fix. */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return Proxy.newProxyInstance(
                FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java),
            ) { proxy, method, args ->
                when (method.name) {
                    "getCurrentLocation", "getLastLocation" ->
                        Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                    "toString" -> "FusedLocationProviderClient(location manager)"
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.firstOrNull()
                    else -> throw UnsupportedOperationException(method.name)
                }
            } as FusedLocationProviderClient
        }
    }
}

/** A geocoder that finds [addresses] wherever it looks. */
@Implements(Geocoder::class)
class ShadowPlaceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = addresses.take(maxResults)

    companion object {
        @JvmStatic
        var addresses: List<Address> = emptyList()

        @JvmStatic
        @Resetter
        fun reset() {
            addresses = emptyList()
        }
    }
}
