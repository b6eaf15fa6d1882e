package dralalio.launcher

import android.content.SharedPreferences
import android.os.Looper
import app.launcher.HostState
import app.launcher.PremiumRepository
import app.launcher.PremiumSource
import app.launcher.PremiumStatus
import app.launcher.Requirement
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J14: the weather card is a pro card; without a known place it asks the user to enter a location. */
@RunWith(RobolectricTestRunner::class)
class J14WeatherTest {
    @Test
    fun theWeatherCardComesWithProAndWaitsForALocation() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val koin = GlobalContext.get()
        val presenter = koin.get<HostState>().homeFragment.presenter
        koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit()
        // locked: no pro, no weather card
        assertNull(presenter.weatherCard)

        (koin.get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val card = presenter.weatherCard
        assertNotNull(card)
        // no location permission, so no place: the card waits on the enter-location requirement
        val deadline = System.currentTimeMillis() + 5000
        while (!card.requirements.isPending(Requirement.ENTER_LOCATION) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(card.requirements.isPending(Requirement.ENTER_LOCATION))
    }

    @Test
    fun aKnownPlaceNeedsNoLocationEntry() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = android.location.Location(android.location.LocationManager.NETWORK_PROVIDER).apply { latitude = 48.2; longitude = 16.4 }
        shadowOf(app.getSystemService(android.location.LocationManager::class.java))
            .setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, location)
        Host.startProviders(app)
        val koin = GlobalContext.get()
        val presenter = koin.get<HostState>().homeFragment.presenter
        koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit()
        (koin.get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val card = presenter.weatherCard
        val deadline = System.currentTimeMillis() + 5000
        while (card.job?.job?.isCompleted != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(card.job!!.job.isCompleted)
        assertFalse(card.requirements.isPending(Requirement.ENTER_LOCATION))
    }
}
