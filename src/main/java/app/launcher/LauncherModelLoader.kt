package app.launcher

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import dralalio.launcher.weather.location.ExpectedNoLocationException
import java.util.Locale
import kotlin.coroutines.suspendCoroutine

/** Finds the device's location and the address of a place, for the weather. */
class LauncherModelLoader(@JvmField val context: Context, @JvmField val resourceProvider: ResourceProvider) : ModelLoader {

    /** The address at the given coordinates, or null when the geocoder knows none. */
    fun lookupCoordinates(coords: CoordinatePair): Address? =
        Geocoder(context, Locale.getDefault())
            .getFromLocation(coords.latitude.toDouble(), coords.longitude.toDouble(), 1)
            ?.firstOrNull()

    /**
     * The last known location of the provider (the best enabled one when null); with [refresh], or
     * when none is known, a current fix. No fix fails with ExpectedNoLocationException.
     */
    @Throws(SecurityException::class)
    suspend fun getLocation(provider: String?, refresh: Boolean): Location {
        val manager = context.getSystemService(LocationManager::class.java)
        val name = provider ?: manager.getBestProvider(android.location.Criteria(), true)
            ?: throw ExpectedNoLocationException(0, IllegalStateException("no location provider"))
        if (!refresh) {
            manager.getLastKnownLocation(name)?.let { return it }
        }
        return suspendCoroutine<Location> { continuation ->
            @Suppress("UNCHECKED_CAST")
            manager.getCurrentLocation(name, null, context.mainExecutor,
                ConsumerAdapter(0, BlockingCoroutine(continuation)) as java.util.function.Consumer<Location>)
        }
    }
}
