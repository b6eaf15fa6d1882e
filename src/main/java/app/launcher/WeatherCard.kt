package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.LocationManager
import dralalio.launcher.weather.NoWeatherDataException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The weather at a glance: the forecast for the manual location the user entered, else the
 * device's last known place, loaded again on every
 * clock tick while demo mode is off; in demo mode it steps through the demo samples instead. With no
 * place known it waits on the location requirement and shows no weather. When the weather server
 * gives no weather the card holds the [error] and shows no weather; the next clock tick asks again
 * (the retry).
 */
class WeatherCard(
	@JvmField val context: Context,
	@JvmField val preferences: SharedPreferences,
	@JvmField val clock: TimeSource,
	@JvmField val demoMode: DemoMode,
	@JvmField val weatherApi: WeatherSource,
	@JvmField val locationProvider: LocationManager,
	@JvmField val permissions: PermissionChecker,
	@JvmField val requirements: Requirements,
	@JvmField val scope: CoroutineScope,
	@JvmField val dispatcher: CoroutineDispatcher,
	@JvmField val dateTimeTexts: DateTimeTexts,
	@JvmField val units: TemperatureUnit,
	@JvmField val geocoder: Geocoder,
	@JvmField val weatherSource: DemoWeatherSource,
) : CardUpdateListener, SharedPreferences.OnSharedPreferenceChangeListener {
	@JvmField var demoIndex = 0
	@JvmField var current: EventIcon? = null
	@JvmField var listener: CardUpdateListener? = null
	@JvmField var job: RunningTask? = null
	@JvmField var error: NoWeatherDataException? = null

	init {
		(clock as TickingTimeSource).listeners.add(this)
		preferences.registerOnSharedPreferenceChangeListener(this)
		load()
	}

	override fun onChanged() {
		if ((demoMode as DemoModeController).enabled) {
			demoIndex++
			listener?.onChanged()
		} else {
			load()
		}
	}

	override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
		// A new unit or a new manual location: the forecast is asked again (a load still running asks for the old one).
		if (key == "dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT" || key == WeatherSettingsImpl.KEY_TIMESTAMP) { job?.cancel(null); load() }
	}

	/** Loads the forecast for the last known place, unless a load is still running. */
	fun load() {
		if (job?.job?.isActive == true) return
		job = RunningTask(scope.launch {
			val place = withContext(dispatcher) { lastPlace() }
			if (place == null) {
				requirements.register(Requirement.ENTER_LOCATION, this@WeatherCard)
				current = null
				listener?.onChanged()
				return@launch
			}
			requirements.unregister(Requirement.ENTER_LOCATION, this@WeatherCard)
			val unit = if (preferences.getInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT", units.caseIndex) == 1) "imperial" else "metric"
			try {
				weatherApi.loadWeather(place, unit).collect { value ->
					error = null
					if (value is EventIcon && value != current) {
						current = value
						listener?.onChanged()
					}
				}
			} catch (e: NoWeatherDataException) {
				error = e
				current = null
				listener?.onChanged()
			}
		})
	}

	/**
	 * The locality of the manual location the user entered (the weather settings' location), else
	 * of the last known position; null when none is entered, known or allowed.
	 */
	private fun lastPlace(): String? {
		val fixed = WeatherSettingsImpl(preferences).fixedLocation
		if (fixed != null) return placeOf(fixed.latitude.toDouble(), fixed.longitude.toDouble(), "${fixed.latitude},${fixed.longitude}")
		if (!permissions.isGranted("android.permission.ACCESS_COARSE_LOCATION")) return null
		val location = try {
			locationProvider.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
		} catch (e: SecurityException) {
			null
		} ?: return null
		return placeOf(location.latitude, location.longitude, "${location.latitude},${location.longitude}")
	}

	/** The geocoder's locality at the coordinates, or [coordinates] when it knows none (or refuses them: out of range). */
	private fun placeOf(latitude: Double, longitude: Double, coordinates: String): String {
		@Suppress("DEPRECATION")
		val address = try {
			geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()
		} catch (e: java.io.IOException) {
			null
		} catch (e: IllegalArgumentException) {
			null
		}
		return address?.locality ?: coordinates
	}
}
